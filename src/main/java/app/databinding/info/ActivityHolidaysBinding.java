/*
 * Gives the holidays screen typed access to its toolbar, year tabs and view pager, found once by
 * mapBindings, and holds a presenter set through setViewModel or setVariable. Nothing is bound: no
 * observable is registered, executeBindings is empty and hasPendingBindings always returns false.
 * Setting the presenter therefore only notifies observers of BR.viewModel and changes no view.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.holiday.HolidayYearPresenter;

import com.google.android.material.tabs.TabLayout;
import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/activity_holidays: the toolbar, the year tabs and the pager of year pages.
 * The layout binds no expression.
 */
public class ActivityHolidaysBinding extends ViewDataBinding {

    /**
     * Slot map for mapBindings: the root is slot 0, followed by three id'd views, which gives the
     * size of 4 passed below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public HolidayYearPresenter viewModel;

    public ActivityHolidaysBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityHolidaysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // This clears the root's plain tag; the dataBinding tag set below is a separate keyed tag
        // and is not affected.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public void setViewModel(HolidayYearPresenter viewModel) {
        this.viewModel = viewModel;
        // Notifies observers but requests no rebind, since no view reads the presenter.
        notifyPropertyChanged(BR.viewModel);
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
        if (BR.viewModel == variableId) {
            setViewModel((HolidayYearPresenter) variable);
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
