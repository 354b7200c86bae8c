/*
 * Binds the photo pager layout to a PhotoViewPagerViewModel, whose only bound value is
 * pageIndicatorVisible, held in observable slot 0. The constructor maps six views and forces a
 * first bind. setViewModel and changes to the flag set dirty bits and request a rebind.
 * executeBindings clears the bits under the shared lock, registers the flag again and sets the
 * indicator's visibility from it.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import b.app.calendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PageIndicatorView;

/**
 * Binding of layout/activity_photo_view_pager: the page indicator shows while
 * viewModel.pageIndicatorVisible is true.
 */
public class ActivityPhotoViewPagerBinding extends ViewDataBinding {

    /**
     * Maps view ids to slots 1 to 5 of the binding array; the root is slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.relative_layout_adview, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.transition_image, 4);
        sViewsWithIds.put(R.id.page_indicator, 5);
    }

    /**
     * Bit 0x1 tracks viewModel.pageIndicatorVisible (observable slot 0), 0x2 the viewModel
     * variable, 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final RelativeLayout relativeLayoutAdview;
    public final ViewPager viewPager;
    public final ImageView transitionImage;
    public final PageIndicatorView pageIndicator;

    public PhotoViewPagerViewModel viewModel;

    public ActivityPhotoViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Six entries: the root and five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPhotoViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for pageIndicatorVisible.
        super(bindingComponent, root, 1);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.relativeLayoutAdview = (RelativeLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.transitionImage = (ImageView) bindings[4];
        this.pageIndicator = (PageIndicatorView) bindings[5];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves only bit 0x4 and schedules the first bind, so the indicator gets a visibility
        // even before a model is set.
        invalidateAll();
    }

    public void setViewModel(PhotoViewPagerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed so a pending flag change in 0x1 is not dropped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true right after construction, when invalidateAll has left 0x4.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PhotoViewPagerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A flag change in slot 0 reported with BR._all is the only one acted on.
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
            // Read and zeroed together, so changes made during the pass mark the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model the slot is unregistered and null is passed on, which the next line
            // turns into GONE.
            ObservableBoolean visible = viewModel != null ? viewModel.pageIndicatorVisible : null;
            updateRegistration(0, visible);
            // For example, a set model with the flag false gives GONE, and the flag true gives
            // VISIBLE.
            this.pageIndicator.setVisibility(visible != null && visible.get() ? View.VISIBLE : View.GONE);
        }
    }
}
