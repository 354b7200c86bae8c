/*
 * Binds one airport row: on each rebind it copies the view model's title and subtitle into the two
 * text views and points the row's click at that view model. No observables are registered, so
 * later changes to those fields reach the views only after setViewModel or invalidateAll schedules
 * another rebind.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ralbelia.adapter.AirportItemViewModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/item_cometari_airport: the row shows viewModel.title and viewModel.subtitle, and a tap
 * calls viewModel.onClick().
 */
public class CometariAirportItemBinding extends ViewDataBinding {

    /**
     * Maps the two child view ids to binding slots 1 and 2; slot 0 is the root, which is why
     * mapBindings is asked for 3 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_title, 1);
        sViewsWithIds.put(R.id.text_view_subtitle, 2);
    }

    /**
     * Bit 0x1 means the view model must be bound again; it starts as all ones so the first
     * executeBindings binds, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public final TextView textViewTitle;
    public final TextView textViewSubtitle;

    public AirportItemViewModel viewModel;

    public CometariAirportItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CometariAirportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots means nothing is ever registered, which is why onFieldChange
        // simply returns false.
        super(bindingComponent, root, 0);
        this.textViewTitle = (TextView) bindings[1];
        this.textViewSubtitle = (TextView) bindings[2];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static CometariAirportItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_cometari_airport, root, attachToRoot);
    }

    public void setViewModel(AirportItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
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
            setViewModel((AirportItemViewModel) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model nothing is touched, so the views keep whatever the previous model
        // showed.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            final AirportItemViewModel item = viewModel;
            textViewTitle.setText(item.title.get());
            textViewSubtitle.setText(item.subtitle.get());
            // The lambda holds the model read in this pass; each later rebind installs a new
            // listener for the current model.
            getRoot().setOnClickListener(view -> item.onClick());
        }
    }
}
