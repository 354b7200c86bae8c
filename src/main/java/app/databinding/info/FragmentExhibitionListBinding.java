package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_exhibition_list: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class FragmentExhibitionListBinding extends RootViewBinding {

    public FragmentExhibitionListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
