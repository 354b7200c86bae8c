package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/list_item_empty_view_small: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class ListItemEmptyViewSmallBinding extends RootViewBinding {

    public ListItemEmptyViewSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
