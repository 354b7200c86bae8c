package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_almanac: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class ActivityAlmanacBinding extends RootViewBinding {

    public ActivityAlmanacBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
