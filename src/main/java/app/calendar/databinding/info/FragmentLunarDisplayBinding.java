package app.calendar.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.info.RootViewBinding;

/**
 * Binding of layout/fragment_yuno_lunar_display: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class FragmentLunarDisplayBinding extends RootViewBinding {

    public FragmentLunarDisplayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
