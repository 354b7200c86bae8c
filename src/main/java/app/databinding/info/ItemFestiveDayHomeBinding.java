package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/item_festive_day_home: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class ItemFestiveDayHomeBinding extends RootViewBinding {

    public ItemFestiveDayHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
