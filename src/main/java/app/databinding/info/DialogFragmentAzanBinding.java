/*
 * Binds the azan settings dialog to an AzanPresenter: each rebind registers eight of its
 * observable fields in slots 0 to 7, copies their values into the date, place, method description,
 * angles, progress bar and prayer times views, and installs the date and close click listeners. A
 * change notification from any registered field sets the dirty flag and schedules another full
 * rebind. The spinner, content layout and banner slot are only looked up here; this code does not
 * fill them.
 */
package app.databinding.info;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.settings.azan.AzanPresenter;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/dialog_fragment_azan: the date (a tap opens the date picker), the place, the
 * method spinner with the method's description and angles, the progress while the place is looked
 * up, the prayer times (shown once it is known), the close button and the banner slot.
 */
public class DialogFragmentAzanBinding extends ViewDataBinding {

    /** Views with ids, at slots 1 to 9 after the root in slot 0. */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_date, 1);
        sViewsWithIds.put(R.id.text_view_location, 2);
        sViewsWithIds.put(R.id.azan_method_spinner, 3);
        sViewsWithIds.put(R.id.text_view_method_description, 4);
        sViewsWithIds.put(R.id.text_view_angles, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.text_view_prayer_times, 7);
        sViewsWithIds.put(R.id.button_close, 8);
        sViewsWithIds.put(R.id.ad_view_layout, 9);
    }

    /**
     * Number of observable slots given to the base class; it matches the eight fields registered
     * in executeBindings, and onFieldChange accepts only local ids below it.
     */
    private static final int OBSERVED = 8;

    /** Set when an observed field or the viewModel variable changed: everything is bound again. */
    public boolean dirty = true;

    public final LinearLayout contentLayout;
    public final TextView textViewDate;
    public final TextView textViewLocation;
    public final Spinner azanMethodSpinner;
    public final TextView textViewMethodDescription;
    public final TextView textViewAngles;
    public final ProgressBar progressBar;
    public final TextView textViewPrayerTimes;
    public final Button buttonClose;
    public final RelativeLayout adViewLayout;

    public AzanPresenter viewModel;

    public DialogFragmentAzanBinding(DataBindingComponent bindingComponent, View root) {
        // 10 covers the root plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DialogFragmentAzanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, OBSERVED);
        // Slot 0 of the mapped bindings is the root, here a LinearLayout.
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.textViewDate = (TextView) bindings[1];
        this.textViewLocation = (TextView) bindings[2];
        this.azanMethodSpinner = (Spinner) bindings[3];
        this.textViewMethodDescription = (TextView) bindings[4];
        this.textViewAngles = (TextView) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        this.textViewPrayerTimes = (TextView) bindings[7];
        this.buttonClose = (Button) bindings[8];
        this.adViewLayout = (RelativeLayout) bindings[9];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(AzanPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        // The flag is already set above, so this only schedules the pass that reads the new
        // presenter.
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
            setViewModel((AzanPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications count (BR._all, which an ObservableField sends when
        // set); a notification for one named property returns false and schedules nothing.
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
            // Cleared before the presenter is read, so a change that arrives during this pass sets
            // it again and triggers another pass.
            dirty = false;
        }
        AzanPresenter viewModel = this.viewModel;
        // Without a presenter the views keep their last values.
        if (viewModel == null) {
            return;
        }
        // Array order fixes each field's slot: dateLabel is 0 and resultVisible is 7.
        Observable[] observed = {viewModel.dateLabel, viewModel.locationName, viewModel.methodDescription,
                viewModel.fajrAngle, viewModel.ishaAngle, viewModel.prayerTimes, viewModel.loading, viewModel.resultVisible};
        for (int i = 0; i < observed.length; i++) {
            updateRegistration(i, observed[i]);
        }
        textViewDate.setText(viewModel.dateLabel.get());
        // The lambda holds the presenter read at the start of this pass; a new presenter gets a
        // new listener on the next rebind.
        textViewDate.setOnClickListener(v -> viewModel.onDateClick());
        textViewLocation.setText(viewModel.locationName.get());
        textViewMethodDescription.setText(viewModel.methodDescription.get());
        // The two angles fill the azan_angles format string's arguments in this order: fajr, then
        // isha.
        textViewAngles.setText(getRoot().getContext().getString(R.string.azan_angles, viewModel.fajrAngle.get(), viewModel.ishaAngle.get()));
        // GONE rather than INVISIBLE, so the hidden progress bar and prayer times take no space.
        progressBar.setVisibility(viewModel.loading.get() ? View.VISIBLE : View.GONE);
        textViewPrayerTimes.setText(viewModel.prayerTimes.get());
        textViewPrayerTimes.setVisibility(viewModel.resultVisible.get() ? View.VISIBLE : View.GONE);
        buttonClose.setOnClickListener(v -> viewModel.onCloseClick());
    }
}
