/*
 * Binds the zone picker layout to a RegionAdditionalInfoZonePickerPresenter, whose zoneNames list
 * is observed in slot 0. The dirty bits follow the same scheme as the other list screens: 0x1 for
 * a list change, 0x2 for a new presenter and 0x4 for a full rebind. executeBindings clears them
 * under the lock, registers zoneNames again and hands the list to the region picker binding's
 * static setStringItems. This screen therefore needs a PageListAdapter on its recycler view before
 * any names appear.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.calendar.screens.ui.regionadditionalinfo.zonepicker.RegionAdditionalInfoZonePickerPresenter;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/activity_region_additional_info_zone_picker: the list shows
 * viewModel.zoneNames and follows its changes.
 */
public class ActivityRegionAdditionalInfoZonePickerBinding extends ViewDataBinding {

    /**
     * Views with ids and no binding expression, at slots 1 to 3 after the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.relative_layout_adview, 3);
    }

    /**
     * Bit 0x1 tracks viewModel.zoneNames (observable slot 0), 0x2 the viewModel variable, 0x4 a full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayoutAdview;

    public RegionAdditionalInfoZonePickerPresenter viewModel;

    public ActivityRegionAdditionalInfoZonePickerBinding(DataBindingComponent bindingComponent, View root) {
        // Four entries: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityRegionAdditionalInfoZonePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for zoneNames.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.relativeLayoutAdview = (RelativeLayout) bindings[3];
        // Makes this binding retrievable from its root view through DataBindingUtil.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The first bind is scheduled with 0x4; with no presenter yet it only clears the flags.
        invalidateAll();
    }

    public static ActivityRegionAdditionalInfoZonePickerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_region_additional_info_zone_picker, null, false);
    }

    public void setViewModel(RegionAdditionalInfoZonePickerPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed so an unprocessed zoneNames change stays pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits, since 0x4 alone is enough for the 0x7 test.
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
            setViewModel((RegionAdditionalInfoZonePickerPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change in slot 0 reported with BR._all marks 0x1; the return value tells the base
        // class whether to rebind.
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
            // Snapshot and reset under the same lock that the setters hold.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, a new presenter alone leaves 0x2, which passes the mask.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableList<String> items = viewModel != null ? viewModel.zoneNames : null;
            // Null unregisters slot 0, so a replaced presenter's zoneNames is no longer observed.
            updateRegistration(0, items);
            if (items != null) {
                // The shared helper replaces the page adapter's list in place; without that
                // adapter nothing changes.
                ActivityRegionAdditionalInfoBrateTixBinding.setStringItems(this.recyclerView, items);
            }
        }
    }
}
