package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_gallery_item: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class LayoutGalleryItemBinding extends RootViewBinding {

    public LayoutGalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
