/*
 * Binds the year actions screen to a YearActionsPresenter. The constructor maps four child views,
 * and executeBindings registers the presenter's five observables in slots 0 to 4 so that their
 * changes reach onFieldChange. Each change, setViewModel or invalidateAll sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears the bits and refills the
 * grid adapter only when the items, the variable or a full rebind is pending. It rewrites the
 * progress row's visibility, bar limits and date text on every pass.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.mainscreen.yearactions.YearActionsPresenter;
import app.calendar.mainscreen.yearactions.items.ActionItemAdapter;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.MainScreenActionItem;

import java.util.ArrayList;

/**
 * Binding of layout/fragment_year_action_item: the grid shows viewModel.items, the progress row
 * follows the progress observables.
 */
public class FragmentYearActionsBinding extends ViewDataBinding {

    /**
     * Ids of the four child views and their slots in the mapped array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_progress, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.text_view_progress_date, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    /**
     * Bits 0x1 to 0x10 track the observables in slots 0 to 4 (items, progressVisible,
     * progressValue, maxValue, displayDate), 0x20 the variable, 0x40 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final LinearLayout linearLayoutProgress;
    public final ProgressBar progressBar;
    public final TextView textViewProgressDate;
    public final RecyclerView recyclerView;

    public YearActionsPresenter viewModel;

    public FragmentYearActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentYearActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, matching the registrations in executeBindings and the bound
        // checked in onFieldChange.
        super(bindingComponent, root, 5);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayoutProgress = (LinearLayout) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.textViewProgressDate = (TextView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial all-ones flags with the full-rebind bit 0x40 and schedules the
        // first bind.
        invalidateAll();
    }

    public void setViewModel(YearActionsPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 alone makes the next pass refill the grid, since it is part of mask 0x61.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any pending bits are dropped. 0x40 already forces the
            // grid refill, and the other views are rewritten on every pass anyway.
            mDirtyFlags = 0x40L;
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
            setViewModel((YearActionsPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (fieldId BR._all) count; for example, a change in slot
        // 2, progressValue, sets bit 1 << 2 = 0x4.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so changes arriving during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YearActionsPresenter vm = viewModel;
        ObservableList<MainScreenActionItem> items = vm != null ? vm.items : null;
        ObservableBoolean progressVisible = vm != null ? vm.progressVisible : null;
        ObservableInt progressValue = vm != null ? vm.progressValue : null;
        ObservableInt maxValue = vm != null ? vm.maxValue : null;
        ObservableField<String> displayDate = vm != null ? vm.displayDate : null;
        // Registering null when there is no presenter drops the listener held in that slot.
        updateRegistration(0, items);
        updateRegistration(1, progressVisible);
        updateRegistration(2, progressValue);
        updateRegistration(3, maxValue);
        updateRegistration(4, displayDate);
        // Without a presenter the views keep their last values.
        if (vm == null) {
            return;
        }
        // 0x61 combines items (0x1), the variable (0x20) and a full rebind (0x40). For example,
        // flags of 0x10 from displayDate alone give 0 here, so the adapter is left as is while the
        // progress row below is still rewritten.
        if ((dirtyFlags & 0x61L) != 0) {
            setActionItems(recyclerView, items);
        }
        linearLayoutProgress.setVisibility(progressVisible.get() ? View.VISIBLE : View.GONE);
        // The maximum is set before the progress, so the bar clamps the value against the new
        // limit.
        progressBar.setMax(maxValue.get());
        progressBar.setProgress(progressValue.get());
        textViewProgressDate.setText(displayDate.get());
    }

    /**
     * The grid's items binding: the action adapter's list becomes a copy of the items. Until the
     * screen has set its adapter there is nothing to fill.
     */
    public static void setActionItems(RecyclerView recyclerView, ObservableList<MainScreenActionItem> items) {
        if (recyclerView.getAdapter() instanceof ActionItemAdapter) {
            ((ActionItemAdapter) recyclerView.getAdapter()).items = new ArrayList<>(items);
            // Every row is redrawn, since the list was swapped as a whole.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
