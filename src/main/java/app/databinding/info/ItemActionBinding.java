/*
 * Binds one square action tile. setViewModel, or setVariable with BR.viewModel, stores the tile
 * model and requests a rebind, and executeBindings copies its icon, background and title into the
 * views. No observable is registered, so changes inside the model reach the views only through
 * another setViewModel or invalidateAll. A tap hands the model's item and position to its
 * listener.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.calendar.mainscreen.yearactions.items.ActionItemViewModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/layout_square_action_item: one action tile (icon, background, title of
 * viewModel); a tap goes to the tile's listener.
 */
public class ItemActionBinding extends ViewDataBinding {

    /**
     * Slots 1 and 2 hold the icon and title. The LinearLayout root fills slot 0, giving the 3
     * slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_icon, 1);
        sViewsWithIds.put(R.id.text_view_title, 2);
    }

    /** Bit 0x1 the viewModel variable, 0x2 a full rebind. */
    public long mDirtyFlags = -1L;

    public final LinearLayout linearLayoutActionItem;
    public final ImageView imageViewIcon;
    public final TextView textViewTitle;

    public ActionItemViewModel viewModel;

    public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching onFieldChange, which never asks for a rebind.
        super(bindingComponent, root, 0);
        this.linearLayoutActionItem = (LinearLayout) bindings[0];
        this.linearLayoutActionItem.setTag(null);
        this.imageViewIcon = (ImageView) bindings[1];
        this.textViewTitle = (TextView) bindings[2];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The model is read at tap time, so a reused tile reports the item bound last. With no
        // model or no listener the tap is ignored.
        this.linearLayoutActionItem.setOnClickListener(v -> {
            if (viewModel != null && viewModel.listener != null) {
                viewModel.listener.onItemClick(viewModel.item, viewModel.position);
            }
        });
        invalidateAll();
    }

    public static ItemActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_square_action_item, root, attachToRoot);
    }

    public void setViewModel(ActionItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel variable changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            // The cast throws ClassCastException if the value is not an ActionItemViewModel.
            setViewModel((ActionItemViewModel) variable);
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
        synchronized (this) {
            // The flags are only cleared, never tested: every pass rebinds all three views. With a
            // null model the views keep what they last showed.
            mDirtyFlags = 0;
        }
        if (viewModel == null) {
            return;
        }
        imageViewIcon.setImageResource(viewModel.iconRes.get());
        linearLayoutActionItem.setBackground(viewModel.backgroundDrawable.get());
        textViewTitle.setText(viewModel.displayText.get());
    }
}
