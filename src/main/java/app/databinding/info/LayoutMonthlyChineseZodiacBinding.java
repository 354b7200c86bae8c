package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_monthly_chinese_zodiac: the root view only (no code in the build looks up its views or binds
 * its variables).
 */
public class LayoutMonthlyChineseZodiacBinding extends RootViewBinding {

    public LayoutMonthlyChineseZodiacBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
