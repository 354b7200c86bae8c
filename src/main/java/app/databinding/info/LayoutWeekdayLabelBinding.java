package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_weekday_label: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class LayoutWeekdayLabelBinding extends RootViewBinding {

    public LayoutWeekdayLabelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
