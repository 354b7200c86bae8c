package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_week_number: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class LayoutWeekNumberBinding extends RootViewBinding {

    public LayoutWeekNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
