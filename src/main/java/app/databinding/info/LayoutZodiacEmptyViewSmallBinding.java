package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_zodiac_empty_view_small: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class LayoutZodiacEmptyViewSmallBinding extends RootViewBinding {

    public LayoutZodiacEmptyViewSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
