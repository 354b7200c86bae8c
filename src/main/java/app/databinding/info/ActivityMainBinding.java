/*
 * Shows the view model's appTitle in the toolbar title and keeps it current. executeBindings
 * registers appTitle as observable slot 0, so a change to it calls onFieldChange, which sets bit
 * 0x1 and returns true to get a rebind. setViewModel sets bit 0x2 and invalidateAll sets 0x4, and
 * any of the three bits runs the same pass. That pass re-registers the current model's title and
 * copies its value into the view. With no model, the registration is dropped and the title is
 * cleared.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.home.UpdateViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/activity_main: the toolbar title shows viewModel.appTitle; the pager, the
 * bottom navigation and the ad slot are the screen's.
 */
public class ActivityMainBinding extends ViewDataBinding {

    /**
     * Slot map for mapBindings: the root is slot 0 and the six id'd views take slots 1 to 6, which
     * gives the size of 7 passed below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.icon_text_view_date, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.relative_layout_adview, 5);
        sViewsWithIds.put(R.id.bottom_navigation_view, 6);
    }

    /** Bit 0x1 tracks viewModel.appTitle (observable slot 0), 0x2 the viewModel variable, 0x4 a full rebind. */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView textViewTitle;
    public final IconTextView iconTextViewDate;
    public final ViewPager viewPager;
    public final RelativeLayout relativeLayoutAdview;
    public final BottomNavigationView bottomNavigationView;

    public UpdateViewModel viewModel;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that appTitle uses.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        // This clears the root's plain tag; the keyed dataBinding tag set below is separate.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.textViewTitle = (TextView) bindings[2];
        this.iconTextViewDate = (IconTextView) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        this.relativeLayoutAdview = (RelativeLayout) bindings[5];
        this.bottomNavigationView = (BottomNavigationView) bindings[6];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with 0x4 and requests the first pass.
        invalidateAll();
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }

    public void setViewModel(UpdateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending title bit or a pending full rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The same scheduling call that invalidateAll makes.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough here, because 0x4 alone runs the whole pass.
            mDirtyFlags = 0x4L;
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
            setViewModel((UpdateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, and an ObservableField notifies with BR._all. Anything else
        // is ignored and returns false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x7 mask covers all three bits. For example, flags of 0x1 from a title change give a
        // nonzero result and the title is copied again.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> appTitle = viewModel != null ? viewModel.appTitle : null;
            // Passing null when there is no model unregisters the old model's title, so it stops
            // triggering rebinds.
            updateRegistration(0, appTitle);
            // With no model or no title value, the view is given null and shows empty text.
            this.textViewTitle.setText(appTitle != null ? appTitle.get() : null);
        }
    }
}
