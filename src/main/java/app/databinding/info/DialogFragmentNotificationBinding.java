package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_fragment_notification: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class DialogFragmentNotificationBinding extends RootViewBinding {

    public DialogFragmentNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
