package app.calendar.ui.di.module;

import app.notes.ui.adapter.NotesAdapter;
import app.page.list.PageListAdapter;
import app.ui.binder.BinderAdapter;
import app.ui.binder.DefaultBinderAdapter;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide objects the screens and presenters are built with.
 */
@Module
public class AppModule {

    @Provides
    public static BinderAdapter provideBinderAdapter() {
        return new DefaultBinderAdapter();
    }

    @Provides
    public static PageListAdapter providePageListAdapter() {
        return new PageListAdapter(new ArrayList<>());
    }

    // --- notes
    @Provides
    public static NotesAdapter provideNotesAdapter() {
        return new NotesAdapter(new ArrayList<>());
    }
}
