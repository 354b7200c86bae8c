package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_main_year_action_items: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class FragmentMainYearActionItemsBinding extends RootViewBinding {

    public FragmentMainYearActionItemsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
