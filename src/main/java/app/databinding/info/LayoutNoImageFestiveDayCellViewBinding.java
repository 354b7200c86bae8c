package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_no_image_festive_day_cell_view: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class LayoutNoImageFestiveDayCellViewBinding extends RootViewBinding {

    public LayoutNoImageFestiveDayCellViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
