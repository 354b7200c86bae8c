package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_month_calendar: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class LayoutMonthCalendarBinding extends RootViewBinding {

    public LayoutMonthCalendarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
