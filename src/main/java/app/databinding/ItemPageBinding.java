/*
 * Data binding for a page-list row whose root view is the title TextView itself. setViewModel and
 * invalidateAll set dirty bits and request a rebind. executeBindings then moves the observation in
 * slot 0 to the current item's titleLive and copies its value. Later changes to that field arrive
 * through onFieldChange and redraw the text. The click listener is attached only on a full rebind
 * and reads viewModel when the row is tapped.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.page.list.PageItem;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/item_page: the row shows viewModel.titleLive, and a tap reports the row's
 * title and position to viewModel.callback.
 */
public class ItemPageBinding extends ViewDataBinding {

    /**
     * Bit 0x1 tracks titleLive (observable slot 0), 0x2 the viewModel variable, 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final TextView textViewTitle;

    public PageItem viewModel;

    public final View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PageItem item = viewModel;
            if (item != null && item.callback != null) {
                item.callback.onPageLoaded(item.title, item.position);
            }
        }
    };

    public ItemPageBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for titleLive.
        super(bindingComponent, root, 1);
        // The layout's root must be a TextView; any other root type fails this cast.
        this.textViewTitle = (TextView) root;
        this.textViewTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_page, root, attachToRoot);
    }

    public void setViewModel(PageItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks the variable as changed so the next pass re-reads titleLive from the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which executeBindings treats as
            // covering all of them.
            mDirtyFlags = 0x4L;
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
            setViewModel((PageItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An ObservableField's set notifies with BR._all. So titleLive.set("X") sets bit 0x1, and
        // returning true schedules a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageItem item = this.viewModel;
        // Any of the three bits re-reads the title. A title change alone gives 0x1, and 0x1 & 0x7
        // is not 0.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> titleLive = item != null ? item.titleLive : null;
            // Stops observing the previous item's field and observes the new one, or nothing when
            // there is no item.
            updateRegistration(0, titleLive);
            // With no item or no field, the text is set to null, which shows as empty.
            textViewTitle.setText(titleLive != null ? titleLive.get() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, since the listener reads viewModel when the row is
            // tapped.
            textViewTitle.setOnClickListener(rowClickListener);
        }
    }
}
