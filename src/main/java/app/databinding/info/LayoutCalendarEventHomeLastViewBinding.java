package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_calendar_event_home_last_view: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class LayoutCalendarEventHomeLastViewBinding extends RootViewBinding {

    public LayoutCalendarEventHomeLastViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
