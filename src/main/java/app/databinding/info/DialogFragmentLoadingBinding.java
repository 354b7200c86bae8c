/*
 * Shows load progress from a LoadingViewModel: each rebind registers its max, progress, message
 * and progressVisible fields in slots 0 to 3, then copies them into the progress bar and the
 * message text. A whole-object change notification from any of those fields sets the dirty flag
 * and schedules the next pass.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.ui.loading.LoadingViewModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/dialog_fragment_loading: the load's progress bar (out of its maximum, shown
 * while viewModel.progressVisible is true) and the day reached.
 */
public class DialogFragmentLoadingBinding extends ViewDataBinding {

    /** Views with ids, at slots 1 and 2 after the root in slot 0. */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_loading, 1);
        sViewsWithIds.put(R.id.text_view_loading_message, 2);
    }

    /**
     * Matches the four fields registered in executeBindings; onFieldChange accepts only local ids
     * below it.
     */
    private static final int OBSERVED = 4;

    /** Set when an observed field or the viewModel variable changed: everything is bound again. */
    public boolean dirty = true;

    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView textViewMessage;

    public LoadingViewModel viewModel;

    public DialogFragmentLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogFragmentLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, OBSERVED);
        // Slot 0 of the mapped bindings is the root LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.textViewMessage = (TextView) bindings[2];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(LoadingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LoadingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field's set sends BR._all; notifications for a named property are ignored.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < OBSERVED) {
            synchronized (this) {
                dirty = true;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change during this pass schedules another
            // one.
            dirty = false;
        }
        LoadingViewModel viewModel = this.viewModel;
        // With no view model nothing is registered or changed, and the views keep their last
        // state.
        if (viewModel == null) {
            return;
        }
        // Array order fixes the slots: max is 0, progress 1, message 2 and progressVisible 3.
        Observable[] observed = {viewModel.max, viewModel.progress, viewModel.message, viewModel.progressVisible};
        for (int i = 0; i < observed.length; i++) {
            updateRegistration(i, observed[i]);
        }
        // The maximum first, so the progress is not clipped to the old maximum.
        progressBar.setMax(viewModel.max.get());
        progressBar.setProgress(viewModel.progress.get());
        // INVISIBLE keeps the bar's space, so the message does not shift when the bar hides.
        progressBar.setVisibility(viewModel.progressVisible.get() ? View.VISIBLE : View.INVISIBLE);
        textViewMessage.setText(viewModel.message.get());
    }
}
