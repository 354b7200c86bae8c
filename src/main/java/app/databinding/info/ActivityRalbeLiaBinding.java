/*
 * Binds the airport search layout to a RalbeLiaViewModel using one dirty boolean instead of bit
 * flags. setViewModel, invalidateAll and any change in the four observed slots set it, and each
 * leads to a rebind. executeBindings clears it, registers the four observables again and then
 * redraws the whole screen. The airport list is refilled into an AirportListAdapter already set on
 * the recycler view, and the header and empty text take their visibility and text from the model.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ralbelia.RalbeLiaViewModel;
import app.ralbelia.adapter.AirportListAdapter;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/activity_airport_search: the list shows viewModel.selectedAirport, the header
 * follows viewModel.headerVisible and headerText, the empty text viewModel.showEmpty.
 */
public class ActivityRalbeLiaBinding extends ViewDataBinding {

    /**
     * Ids for slots 1 to 7 of the binding array; the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.expand_button, 3);
        sViewsWithIds.put(R.id.text_view_header, 4);
        sViewsWithIds.put(R.id.text_view_empty, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.relative_layout_adview, 7);
    }

    /** Any change of the four observed values (slots 0 to 3) or the variable rebinds everything. */
    public boolean dirty = true;

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final SearchView searchView;
    public final ImageButton expandButton;
    public final TextView textViewHeader;
    public final TextView textViewEmpty;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayoutAdview;

    public RalbeLiaViewModel viewModel;

    public ActivityRalbeLiaBinding(DataBindingComponent bindingComponent, View root) {
        // Eight entries: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityRalbeLiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: selectedAirport, headerVisible, headerText and showEmpty, in that
        // order.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        this.toolbar = (Toolbar) bindings[1];
        this.searchView = (SearchView) bindings[2];
        this.expandButton = (ImageButton) bindings[3];
        this.textViewHeader = (TextView) bindings[4];
        this.textViewEmpty = (TextView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.relativeLayoutAdview = (RelativeLayout) bindings[7];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ActivityRalbeLiaBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_airport_search, null, false);
    }

    public void setViewModel(RalbeLiaViewModel viewModel) {
        this.viewModel = viewModel;
        // Goes through invalidateAll, so a new model both marks the binding dirty and requests the
        // rebind.
        invalidateAll();
        notifyPropertyChanged(BR.viewModel);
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
            setViewModel((RalbeLiaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Marks dirty for any slot and any field id; returning true makes the base class
            // schedule the rebind, since nothing here calls requestRebind.
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a change that arrives while the views are updating sets it again
            // for another pass.
            dirty = false;
        }
        RalbeLiaViewModel model = viewModel;
        // Registration happens before the null check, so with a null model all four slots are
        // unregistered and the old model's fields stop causing rebinds.
        updateRegistration(0, model != null ? model.selectedAirport : null);
        updateRegistration(1, model != null ? model.headerVisible : null);
        updateRegistration(2, model != null ? model.headerText : null);
        updateRegistration(3, model != null ? model.showEmpty : null);
        if (model == null) {
            return;
        }
        // With no AirportListAdapter set yet the list part is skipped, but the header and empty
        // text still update.
        if (recyclerView.getAdapter() instanceof AirportListAdapter) {
            AirportListAdapter adapter = (AirportListAdapter) recyclerView.getAdapter();
            adapter.airports.clear();
            adapter.airports.addAll(model.selectedAirport);
            adapter.notifyDataSetChanged();
        }
        // GONE hides the header completely when headerVisible is false.
        textViewHeader.setVisibility(model.headerVisible.get() ? View.VISIBLE : View.GONE);
        textViewHeader.setText(model.headerText.get());
        // The empty message shows only while showEmpty is true.
        textViewEmpty.setVisibility(model.showEmpty.get() ? View.VISIBLE : View.GONE);
    }
}
