package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/list_item_empty_view: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class ListItemEmptyViewBinding extends RootViewBinding {

    public ListItemEmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
