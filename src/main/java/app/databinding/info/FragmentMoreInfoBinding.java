package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_more_info: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class FragmentMoreInfoBinding extends RootViewBinding {

    public FragmentMoreInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
