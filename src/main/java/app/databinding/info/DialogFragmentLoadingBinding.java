package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_fragment_loading: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class DialogFragmentLoadingBinding extends RootViewBinding {

    public DialogFragmentLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
