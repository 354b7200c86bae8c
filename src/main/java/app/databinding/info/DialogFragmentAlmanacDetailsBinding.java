package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_fragment_almanac_details: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class DialogFragmentAlmanacDetailsBinding extends RootViewBinding {

    public DialogFragmentAlmanacDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
