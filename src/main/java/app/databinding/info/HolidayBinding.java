/*
 * Binds the holiday list screen to a HolidayListViewModel. The constructor maps six child views,
 * and executeBindings registers the model's six observables in slots 0 to 5. Changes to them set
 * bits in mDirtyFlags through onFieldChange, setViewModel sets 0x40 and invalidateAll sets 0x80,
 * each followed by a rebind request. executeBindings takes and clears the bits and hands the days
 * to the holiday adapter only when festDays, the variable or a full rebind is pending. On every
 * pass it rewrites the empty text's visibility and the progress row. The month spinner is mapped
 * but not bound here.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.holiday.list.adapter.HolidayListAdapter;
import app.holiday.list.HolidayListViewModel;

import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

import java.util.ArrayList;

/**
 * Binding of layout/fragment_holiday: the list shows viewModel.festDays (through the holiday
 * adapter's replaceItems), the empty text follows emptyVisible and the progress row the
 * progress observables.
 */
public class HolidayBinding extends ViewDataBinding {

    /**
     * Six child ids take slots 1 to 6 after the root in slot 0, hence 7 entries for mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.month_spinner, 1);
        sViewsWithIds.put(R.id.linear_layout_progress, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.text_view_progress_date, 4);
        sViewsWithIds.put(R.id.text_view_empty, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    /**
     * Bits 0x1 to 0x20 track the observables in slots 0 to 5 (festDays, emptyVisible,
     * progressVisible, progressValue, maxProgress, progressDate), 0x40 the variable, 0x80 a full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final Spinner monthSpinner;
    public final LinearLayout linearLayoutProgress;
    public final ProgressBar progressBar;
    public final TextView textViewProgressDate;
    public final TextView textViewEmpty;
    public final RecyclerView recyclerView;

    public HolidayListViewModel viewModel;

    public HolidayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HolidayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, matching the registrations in executeBindings and the bound
        // checked in onFieldChange.
        super(bindingComponent, root, 6);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthSpinner = (Spinner) bindings[1];
        this.linearLayoutProgress = (LinearLayout) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.textViewProgressDate = (TextView) bindings[4];
        this.textViewEmpty = (TextView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit 0x80 over the initial all-ones flags and schedules the first
        // bind.
        invalidateAll();
    }

    public void setViewModel(HolidayListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is in mask 0xc1, so a new model always refills the list on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops other pending bits. 0x80 already forces the list refill, and
            // everything else is rewritten on each pass.
            mDirtyFlags = 0x80L;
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
            setViewModel((HolidayListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications count; for example, emptyVisible in slot 1 sets 1 << 1 =
        // 0x2, and maxProgress in slot 4 sets 0x10.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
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
            // Snapshot and reset happen in one locked step, so a change arriving mid-pass sets a
            // fresh bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HolidayListViewModel vm = viewModel;
        ObservableList<FestDay> festDays = vm != null ? vm.festDays : null;
        ObservableBoolean emptyVisible = vm != null ? vm.emptyVisible : null;
        ObservableBoolean progressVisible = vm != null ? vm.progressVisible : null;
        ObservableInt progressValue = vm != null ? vm.progressValue : null;
        ObservableInt maxProgress = vm != null ? vm.maxProgress : null;
        ObservableField<String> progressDate = vm != null ? vm.progressDate : null;
        // With no model these register null, releasing the listener in each slot.
        updateRegistration(0, festDays);
        updateRegistration(1, emptyVisible);
        updateRegistration(2, progressVisible);
        updateRegistration(3, progressValue);
        updateRegistration(4, maxProgress);
        updateRegistration(5, progressDate);
        // Without a model the views keep what they last showed.
        if (vm == null) {
            return;
        }
        // 0xc1 combines festDays (0x1), the variable (0x40) and a full rebind (0x80). For example,
        // flags of 0x2 from emptyVisible alone give 0, so the adapter keeps its rows while the
        // empty text is updated below.
        if ((dirtyFlags & 0xc1L) != 0) {
            setHolidayItems(recyclerView, festDays);
        }
        textViewEmpty.setVisibility(emptyVisible.get() ? View.VISIBLE : View.GONE);
        linearLayoutProgress.setVisibility(progressVisible.get() ? View.VISIBLE : View.GONE);
        // The maximum is set first, so the progress value is clamped against the new limit.
        progressBar.setMax(maxProgress.get());
        progressBar.setProgress(progressValue.get());
        textViewProgressDate.setText(progressDate.get());
    }

    /**
     * The list's items binding: hands a copy of the days to the holiday adapter, which replaces
     * its rows (and asks for ads when they are on). Until the screen has set its adapter there is
     * nothing to fill.
     */
    public static void setHolidayItems(RecyclerView recyclerView, ObservableList<FestDay> days) {
        // The adapter gets its own list, so later edits to the observable list reach it only when
        // the next bind passes them on.
        if (recyclerView.getAdapter() instanceof HolidayListAdapter) {
            ((HolidayListAdapter) recyclerView.getAdapter()).replaceItems(new ArrayList<>(days));
        }
    }
}
