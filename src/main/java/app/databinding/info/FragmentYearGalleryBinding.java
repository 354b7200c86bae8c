/*
 * Holds the year gallery screen's tab strip and pager: the constructor maps the two child views
 * through sViewsWithIds into public fields and tags the root with this binding. Nothing is
 * observed, so invalidateAll, hasPendingBindings, onFieldChange and executeBindings do nothing.
 * setViewModel and setVariable only store the YearGalleryPresenter and notify property listeners.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.calendar.mainscreen.yeargallery.YearGalleryPresenter;

import com.google.android.material.tabs.TabLayout;
import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/fragment_main_year_gallery_items: the year tabs and the pager of year pages.
 * The layout binds no expression.
 */
public class FragmentYearGalleryBinding extends ViewDataBinding {

    /**
     * Tab and pager ids mapped to slots 1 and 2; slot 0 is the root, so mapBindings is asked for 3
     * entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public YearGalleryPresenter viewModel;

    public FragmentYearGalleryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentYearGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observable slots, no field change reaches onFieldChange.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public void setViewModel(YearGalleryPresenter viewModel) {
        this.viewModel = viewModel;
        // No rebind is requested, since no view is written from the presenter.
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No state here can become dirty, so there is never pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((YearGalleryPresenter) variable);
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
