package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/item_calendar_cell_details_events: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class ItemCalendarCellDetailsEventsBinding extends RootViewBinding {

    public ItemCalendarCellDetailsEventsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
