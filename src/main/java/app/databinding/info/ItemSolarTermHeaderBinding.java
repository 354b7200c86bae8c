package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/item_solar_term_header: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class ItemSolarTermHeaderBinding extends RootViewBinding {

    public ItemSolarTermHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
