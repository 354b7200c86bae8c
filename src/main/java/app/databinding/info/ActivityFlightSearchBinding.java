/*
 * Keeps the flight search form in step with its view model. Each binding pass registers the five
 * observable values, copies the four labels into their text views, disables the return date while
 * one-way is on, and updates the check box. The check box listener writes the user's changes back
 * into oneWayEnabled. A single boolean stands in for per-value flags, so an observed change, a new
 * model or invalidateAll all rebind every view. The check box is set only when it differs from the
 * model, which ends the round trip after one pass.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.travel.search.RalbeLiaViewModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/activity_flight_search: the airport and date texts follow the view model's
 * labels, the one-way box its oneWayEnabled (both ways).
 */
public class ActivityFlightSearchBinding extends ViewDataBinding {

    /**
     * Slot map for mapBindings: the root is slot 0 and the eight id'd views fill slots 1 to 8,
     * which gives the size of 9 used below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_view_departure_airport, 2);
        sViewsWithIds.put(R.id.text_view_arrival_airport, 3);
        sViewsWithIds.put(R.id.text_view_departure_date, 4);
        sViewsWithIds.put(R.id.text_view_return_date, 5);
        sViewsWithIds.put(R.id.check_box_one_way, 6);
        sViewsWithIds.put(R.id.button_search, 7);
        sViewsWithIds.put(R.id.relative_layout_adview, 8);
    }

    /** Any change of the five observed values (slots 0 to 4) or the variable rebinds everything. */
    public boolean dirty = true;

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView textViewDepartureAirport;
    public final TextView textViewArrivalAirport;
    public final TextView textViewDepartureDate;
    public final TextView textViewReturnDate;
    public final CheckBox checkBoxOneWay;
    public final Button buttonSearch;
    public final RelativeLayout relativeLayoutAdview;

    public RalbeLiaViewModel viewModel;

    public ActivityFlightSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityFlightSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observer slots 0 to 4, the ones updateRegistration fills in
        // executeBindings.
        super(bindingComponent, root, 5);
        this.rootLayout = (LinearLayout) bindings[0];
        this.toolbar = (Toolbar) bindings[1];
        this.textViewDepartureAirport = (TextView) bindings[2];
        this.textViewArrivalAirport = (TextView) bindings[3];
        this.textViewDepartureDate = (TextView) bindings[4];
        this.textViewReturnDate = (TextView) bindings[5];
        this.checkBoxOneWay = (CheckBox) bindings[6];
        this.buttonSearch = (Button) bindings[7];
        this.relativeLayoutAdview = (RelativeLayout) bindings[8];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Registered once, but it reads viewModel on every change, so it follows later
        // setViewModel calls. Without a model the user's tick is not stored anywhere.
        checkBoxOneWay.setOnCheckedChangeListener((box, checked) -> {
            if (viewModel != null) {
                viewModel.oneWayEnabled.set(checked);
            }
        });
        // The field already starts true; this call requests the first binding pass.
        invalidateAll();
    }

    public static ActivityFlightSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_flight_search, null, false);
    }

    public void setViewModel(RalbeLiaViewModel viewModel) {
        this.viewModel = viewModel;
        // Requests the rebind with the new model before observers of BR.viewModel are notified.
        invalidateAll();
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // requestRebind schedules executeBindings for later rather than running it at once.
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
            setViewModel((RalbeLiaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every registered slot leads to a full rebind, whichever value changed. Returning true
        // tells the framework to request that rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change made during the pass sets it again and
            // schedules another pass.
            dirty = false;
        }
        RalbeLiaViewModel model = viewModel;
        // Passing null when there is no model drops the old registration, so values of a replaced
        // model stop triggering rebinds.
        updateRegistration(0, model != null ? model.departureAirportLabel : null);
        updateRegistration(1, model != null ? model.arrivalAirportLabel : null);
        updateRegistration(2, model != null ? model.departureDateLabel : null);
        updateRegistration(3, model != null ? model.returnDateLabel : null);
        updateRegistration(4, model != null ? model.oneWayEnabled : null);
        // Without a model only the registrations are cleared; the views keep whatever they last
        // showed.
        if (model == null) {
            return;
        }
        textViewDepartureAirport.setText(model.departureAirportLabel.get());
        textViewArrivalAirport.setText(model.arrivalAirportLabel.get());
        textViewDepartureDate.setText(model.departureDateLabel.get());
        textViewReturnDate.setText(model.returnDateLabel.get());
        // For example, with oneWayEnabled true the return date view is disabled, and with it false
        // the view is enabled again.
        textViewReturnDate.setEnabled(!model.oneWayEnabled.get());
        // When the user ticks the box, the listener sets oneWayEnabled to true and onFieldChange
        // marks the binding dirty. The next pass finds the box already checked and skips
        // setChecked, so the listener does not fire a second time.
        if (checkBoxOneWay.isChecked() != model.oneWayEnabled.get()) {
            checkBoxOneWay.setChecked(model.oneWayEnabled.get());
        }
    }
}
