package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/item_calendar_notes_2_header: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class ItemCalendarNotes2HeaderBinding extends RootViewBinding {

    public ItemCalendarNotes2HeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
