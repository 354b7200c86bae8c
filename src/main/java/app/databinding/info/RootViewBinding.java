package app.databinding.info;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Common part of the bindings of layouts whose code looks up no view and binds no variable: the
 * binding holds the root view and has nothing to bind.
 */
public abstract class RootViewBinding extends ViewDataBinding {
    public final View rootView;

    protected RootViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        rootView = root;
        rootView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
