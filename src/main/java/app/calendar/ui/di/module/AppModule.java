/*
 * Wires the app-wide objects into the Dagger graph. Only the calendar settings and the data
 * manager are marked @Singleton, so each component holds one of each. The data manager is built on
 * top of that same settings instance. Every other provider is unscoped, so each injection gets a
 * new adapter with its own empty list. The settings provider also builds the local, preference,
 * asset, solar term and airport sources the repository reads from.
 */
package app.calendar.ui.di.module;

import android.app.Application;

import app.calendar.core.data.repository.local.db.notes.LocalCalendarDataSource;
import app.calendar.repository.CalendarRepository;
import app.calendar.repository.CalendarSettings;
import app.calendar.repository.remote.AirportApiClient;
import app.calendar.repository.remote.ApiKey;
import app.notes.ui.adapter.NotesAdapter;
import app.page.list.PageListAdapter;
import app.prefs.AppPrefsImpl;
import app.remote.sync.HttpAssetDownloader;
import app.remote.sync.SolarTermRepository;
import app.ui.binder.BinderAdapter;
import app.ui.binder.DefaultBinderAdapter;

import calendar.data.source.CalendarDataSourceImpl;

import com.google.gson.Gson;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiPrefix;
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiRequestBody;

import java.util.ArrayList;

import javax.inject.Singleton;

import app.calendar.datamanager.DataManager;
import app.calendar.datamanager.DataManagerImpl;
import app.data.room.RoomDbHelperImpl;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide objects the screens and presenters are built with.
 */
@Module
public class AppModule {

    /**
     * Unscoped, so each injection site gets its own DefaultBinderAdapter.
     */
    @Provides
    public static BinderAdapter provideBinderAdapter() {
        // Returned as the BinderAdapter interface, so callers see only that type and not the
        // default implementation.
        return new DefaultBinderAdapter();
    }

    /**
     * A new adapter per injection; items added to one screen's list are not seen by another.
     */
    @Provides
    public static PageListAdapter providePageListAdapter() {
        // Starts empty; the owning screen fills the list after injection.
        return new PageListAdapter(new ArrayList<>());
    }

    /** The data manager the presenters read through: one CalendarRepository for the app. */
    @Provides
    @Singleton
    public static CalendarSettings provideCalendarSettings(Application application) {
        // This one Gson instance is passed to the preferences, the repository and the calendar
        // data source, so all three read and write JSON with the same setup.
        Gson gson = new Gson();
        // Exposed as CalendarSettings, so anything injecting CalendarSettings gets this
        // repository. Because of @Singleton, its sources are created once per component and not on
        // every injection. The arguments are positional and must follow the CalendarRepository
        // constructor's order.
        return new CalendarRepository(application,
                new LocalCalendarDataSource(AppRoomDatabase.create(application)),
                new AppPrefsImpl(application, gson),
                gson,
                new CalendarDataSourceImpl(application, gson),
                new HttpAssetDownloader(application),
                new SolarTermRepository(application),
                new AirportApiClient(application, new ApiKey(""), new ApiRequestBody(new ApiRequestBody.RequiredRequestBody("")), new ApiPrefix("")));
    }

    // --- notes
    @Provides
    public static NotesAdapter provideNotesAdapter() {
        // Unscoped; each notes screen gets a separate empty adapter.
        return new NotesAdapter(new ArrayList<>());
    }

    // --- the Compose screens' data manager (compose area)
    @Provides
    @Singleton
    public static DataManager provideDataManager(Application application, CalendarSettings calendarSettings) {
        // Takes the singleton CalendarSettings from the graph, so the data manager and the
        // presenters share the same repository. It calls AppRoomDatabase.create again, separately
        // from the repository's call.
        return new DataManagerImpl(application, calendarSettings, new RoomDbHelperImpl(application, AppRoomDatabase.create(application)));
    }

    // --- home: the day-details dialog's lists
    @Provides
    public static app.calendar.ui.screens.month.cells.CalCellAdapter provideCalCellAdapter(CalendarSettings calendarSettings) {
        return app.billing.purchase.CalendarHelper.provideCalCellAdapter(new app.calendar.ui.screens.month.CalendarModule(), calendarSettings);
    }

    /**
     * Unscoped; each day-details dialog gets its own adapter.
     */
    @Provides
    public static app.calendar.ui.screens.home.lists.TextItemsAdapter provideTextItemsAdapter() {
        // The list starts empty and is filled by the dialog.
        return new app.calendar.ui.screens.home.lists.TextItemsAdapter(new ArrayList<>());
    }

    /**
     * Same pattern as the text items adapter: unscoped and starting with an empty list.
     */
    @Provides
    public static app.calendar.ui.screens.home.lists.TextRowsAdapter provideTextRowsAdapter() {
        // The backing list is the adapter's own, so rows change only when the caller edits it and
        // notifies.
        return new app.calendar.ui.screens.home.lists.TextRowsAdapter(new ArrayList<>());
    }
}
