/*
 * Data binding for the detail row. A single dirty bit, set by invalidateAll, makes executeBindings
 * attach the click listener to the root view. The listener reads viewModel when the row is tapped,
 * not when it is bound, so setViewModel needs no rebind and a newly set model takes effect at
 * once. No observable fields are tracked, so onFieldChange never requests a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.page.detail.PageDetailModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/item_detail: a tap on the row reports a change to viewModel.listener.
 */
public class ItemDetailBinding extends ViewDataBinding {

    /**
     * All bits are set until invalidateAll in the constructor narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    public PageDetailModel viewModel;

    public final View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PageDetailModel model = viewModel;
            if (model != null && model.listener != null) {
                model.listener.onChanged();
            }
        }
    };

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is observed.
        super(bindingComponent, root, 0);
        // Tags the root so the data-binding library can find this binding from its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_detail, root, attachToRoot);
    }

    public void setViewModel(PageDetailModel viewModel) {
        this.viewModel = viewModel;
        // Tells observers only; no dirty bit is set, because the listener reads viewModel when
        // tapped.
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this binding's lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PageDetailModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared in one step, so a change made during the bind sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only after invalidateAll; it never needs replacing.
        if ((dirtyFlags & 0x1L) != 0) {
            getRoot().setOnClickListener(rowClickListener);
        }
    }
}
