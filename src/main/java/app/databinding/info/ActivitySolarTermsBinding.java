/*
 * Shows a SolarTermsPresenter's solar-term list in the RecyclerView and swaps that list for an
 * empty-state text. setViewModel and the two observables set bits in mDirtyFlags, and
 * executeBindings splits the work into two groups. The list group hands a copy of the items to a
 * SolarTermsAdapter already installed on the RecyclerView. The empty group toggles the visibility
 * of the text and the list. The screen must set the adapter before a bind for the items to reach
 * it.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import b.apps.calendar.revamp.ui.solarterm.SolarTermsPresenter;
import b.apps.calendar.revamp.ui.solarterm.adapter.SolarTermsAdapter;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;

import java.util.ArrayList;

/**
 * Binding of layout/activity_solar_terms: the list shows viewModel.solarTerms and the empty text
 * follows viewModel.empty.
 */
public class ActivitySolarTermsBinding extends ViewDataBinding {

    /**
     * Maps view ids to the bindings[] slots 1 to 4 that the private constructor casts; the root
     * takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_view_empty, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.relative_layout_adview, 4);
    }

    /**
     * Bit 0x1 tracks viewModel.solarTerms (observable slot 0), 0x2 viewModel.empty (slot 1), 0x4
     * the viewModel variable, 0x8 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView textViewEmpty;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayoutAdview;

    public SolarTermsPresenter viewModel;

    public ActivitySolarTermsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivitySolarTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for solarTerms and 1 for empty.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.toolbar = (Toolbar) bindings[1];
        this.textViewEmpty = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.relativeLayoutAdview = (RelativeLayout) bindings[4];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ActivitySolarTermsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_solar_terms, null, false);
    }

    public void setViewModel(SolarTermsPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((SolarTermsPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized (this) {
                // Slot 0 maps to 0x1 and slot 1 to 0x2; other slots or field ids return false.
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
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
        // 0xD = 0x1 | 0x4 | 0x8: the list is redone when the list changed, the view model changed
        // or a full rebind was asked; a change of empty alone (0x2) skips this group.
        if ((dirtyFlags & 0xDL) != 0) {
            ObservableList<SolarTerm> items = viewModel != null ? viewModel.solarTerms : null;
            updateRegistration(0, items);
            // A null list, or a missing or different adapter, leaves the adapter's data unchanged.
            // The ArrayList copy means the adapter holds a snapshot and sees later list changes
            // only through another bind.
            if (items != null && recyclerView.getAdapter() instanceof SolarTermsAdapter) {
                ((SolarTermsAdapter) recyclerView.getAdapter()).setSolarTerms(new ArrayList<>(items));
            }
        }
        // 0xE = 0x2 | 0x4 | 0x8, the same rule applied to the empty flag.
        if ((dirtyFlags & 0xEL) != 0) {
            ObservableBoolean empty = viewModel != null ? viewModel.empty : null;
            updateRegistration(1, empty);
            // A null view model or field counts as not empty, so the list is shown and the text
            // hidden.
            boolean isEmpty = empty != null && empty.get();
            textViewEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }
}
