/*
 * Gives the calendar events screen typed access to its toolbar, search view, empty-state text,
 * list and ad container, found in one walk of the view tree by mapBindings. It also holds a
 * presenter set through setViewModel or setVariable. No view depends on that presenter:
 * invalidateAll and executeBindings are empty, hasPendingBindings always returns false, and
 * setting the presenter neither notifies observers nor requests a rebind.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.activity.CalendarEventsPresenter;

/**
 * Binding of layout/activity_calendar_events: the views the screen looks up, and its viewModel variable. The screen
 * fills the views itself, so there are no binding expressions.
 */
public class ActivityCalendarEventsBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * ids start at 1 and the array size passed below (6) is the highest slot plus one.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.text_view_empty, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.relative_layout_adview, 5);
    }

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final SearchView searchView;
    public final TextView textViewEmpty;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayoutAdview;

    public CalendarEventsPresenter viewModel;

    public ActivityCalendarEventsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-slot array in one pass over the tree. Handing it to a private
        // constructor lets the final fields be assigned from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityCalendarEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout's view at that slot is not of the
        // field's type.
        this.rootLayout = (LinearLayout) bindings[0];
        this.toolbar = (Toolbar) bindings[1];
        this.searchView = (SearchView) bindings[2];
        this.textViewEmpty = (TextView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.relativeLayoutAdview = (RelativeLayout) bindings[5];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static ActivityCalendarEventsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_calendar_events, null, false);
    }

    public void setViewModel(CalendarEventsPresenter viewModel) {
        // Plain store with no notifyPropertyChanged, so anything observing BR.viewModel on this
        // binding is not told of the change.
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller that this layout does not take
        // that variable.
        if (BR.viewModel == variableId) {
            setViewModel((CalendarEventsPresenter) variable);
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
    }
}
