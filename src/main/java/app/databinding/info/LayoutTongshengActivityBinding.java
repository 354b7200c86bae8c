package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_tongsheng_activity: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class LayoutTongshengActivityBinding extends RootViewBinding {

    public LayoutTongshengActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
