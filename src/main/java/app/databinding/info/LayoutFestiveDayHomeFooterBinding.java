package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_festive_day_home_footer: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class LayoutFestiveDayHomeFooterBinding extends RootViewBinding {

    public LayoutFestiveDayHomeFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
