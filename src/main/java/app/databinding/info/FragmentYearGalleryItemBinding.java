package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_year_gallery_item: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class FragmentYearGalleryItemBinding extends RootViewBinding {

    public FragmentYearGalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
