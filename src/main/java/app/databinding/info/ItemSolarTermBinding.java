package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/item_solar_term: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class ItemSolarTermBinding extends RootViewBinding {

    public ItemSolarTermBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
