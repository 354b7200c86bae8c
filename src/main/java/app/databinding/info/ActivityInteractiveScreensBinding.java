/*
 * Gives the interactive calendar screen typed access to its toolbar, tab layout, view pager and ad
 * container, located in one pass by mapBindings. It also holds a presenter set through
 * setViewModel or setVariable. No data reaches any view: invalidateAll and executeBindings do
 * nothing and hasPendingBindings always returns false. Setting the presenter neither notifies
 * observers nor schedules a rebind, so a change to it is seen only by code that reads the field
 * directly.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.ui.calendar.interactive.InteractiveCalendarPresenter;
import com.google.android.material.tabs.TabLayout;
import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/activity_interactive_screens: the views the screen looks up, and its viewModel variable. The screen
 * fills the views itself, so there are no binding expressions.
 */
public class ActivityInteractiveScreensBinding extends ViewDataBinding {

    /**
     * Slot map for mapBindings: the root is slot 0 and the four id'd views take slots 1 to 4,
     * which gives the size of 5 passed below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.relative_layout_adview, 4);
    }

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final RelativeLayout relativeLayoutAdview;

    public InteractiveCalendarPresenter viewModel;

    public ActivityInteractiveScreensBinding(DataBindingComponent bindingComponent, View root) {
        // Going through the private constructor lets the final view fields be assigned from the
        // array that mapBindings builds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityInteractiveScreensBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots are reserved, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.toolbar = (Toolbar) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.relativeLayoutAdview = (RelativeLayout) bindings[4];
        // This keyed tag is what DataBindingUtil.getBinding(root) reads to find this binding from
        // its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static ActivityInteractiveScreensBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach the returned root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_interactive_screens, null, false);
    }

    public void setViewModel(InteractiveCalendarPresenter viewModel) {
        // Plain store with no notification or rebind request.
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
        // Any other variable id returns false, meaning this layout does not declare that variable.
        if (BR.viewModel == variableId) {
            setViewModel((InteractiveCalendarPresenter) variable);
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
