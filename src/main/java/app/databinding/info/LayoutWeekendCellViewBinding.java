package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_weekend_cell_view: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class LayoutWeekendCellViewBinding extends RootViewBinding {

    public LayoutWeekendCellViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
