/*
 * Binds the long-weekend screen. Most views are only looked up for other code to use, and the
 * single bound value is the title field. setViewModel, or setVariable with BR.viewModel, stores
 * the model and schedules a pass. The pass then observes the title field in slot 0, so its later
 * changes come back through onFieldChange and bind again.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.longweekend.LongWeekendViewModel;

import com.otaliastudios.zoom.ZoomLayout;
import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/fragment_long_weekend: the views the zoom set-up moves, and the copyright line
 * that follows viewModel.title.
 */
public class LongWeekendBinding extends ViewDataBinding {

    /**
     * The RelativeLayout root is slot 0, and these four ids fill slots 1 to 4 of the 5 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zoom_layout, 1);
        sViewsWithIds.put(R.id.layout_content_wrapper, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.text_view_copyright, 4);
    }

    /** Bit 0x1 tracks viewModel.title (observable slot 0), 0x2 the variable, 0x4 a full rebind. */
    public long mDirtyFlags = -1L;

    public final RelativeLayout layoutRoot;
    public final ZoomLayout zoomLayout;
    public final ViewGroup layoutContentWrapper;
    public final LinearLayout layoutContent;
    public final TextView textViewCopyright;

    public LongWeekendViewModel viewModel;

    public LongWeekendBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LongWeekendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the title field.
        super(bindingComponent, root, 1);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.zoomLayout = (ZoomLayout) bindings[1];
        this.layoutContentWrapper = (ViewGroup) bindings[2];
        this.layoutContent = (LinearLayout) bindings[3];
        this.textViewCopyright = (TextView) bindings[4];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static LongWeekendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_long_weekend, root, attachToRoot);
    }

    public void setViewModel(LongWeekendViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value is not a LongWeekendViewModel.
            setViewModel((LongWeekendViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of slot 0 counts and sets 0x1. Any other slot or field id
        // returns false and schedules nothing.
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
        // Read and cleared under the lock, so a change made during binding starts a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers all three bits, so any pending change rebinds the title.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> title = viewModel != null ? viewModel.title : null;
            updateRegistration(0, title);
            textViewCopyright.setText(title != null ? title.get() : null);
        }
    }
}
