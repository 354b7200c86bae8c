package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/item_exhibition: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class ItemExhibitionBinding extends RootViewBinding {

    public ItemExhibitionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
