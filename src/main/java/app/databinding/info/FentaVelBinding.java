/*
 * Holds the school-terms screen's views: the constructor maps four child views through
 * sViewsWithIds into public fields and tags the root with this binding. Nothing is observed (the
 * super constructor gets 0 slots), so invalidateAll, hasPendingBindings, onFieldChange and
 * executeBindings do nothing. setViewModel and setVariable only store the FentaVelViewModel and
 * notify property listeners.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fentavel.FentaVelViewModel;

import com.github.chrisbanes.photoview.PhotoView;
import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/fragment_school_terms: the zoomable school-terms picture, the pinch-zoom hint
 * and the region prompt. The layout binds no expression.
 */
public class FentaVelBinding extends ViewDataBinding {

    /**
     * Child view ids mapped to slots 1 to 4; slot 0 is the root, hence 5 entries in the mapping.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_view, 1);
        sViewsWithIds.put(R.id.image_view_pinch_zoom, 2);
        sViewsWithIds.put(R.id.relative_layout_prompt_region, 3);
        sViewsWithIds.put(R.id.button_select_region, 4);
    }

    public final RelativeLayout rootLayout;
    public final PhotoView photoView;
    public final ImageView imageViewPinchZoom;
    public final RelativeLayout relativeLayoutPromptRegion;
    public final Button buttonSelectRegion;

    public FentaVelViewModel viewModel;

    public FentaVelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FentaVelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observable slots, no field change can reach onFieldChange.
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoView = (PhotoView) bindings[1];
        this.imageViewPinchZoom = (ImageView) bindings[2];
        this.relativeLayoutPromptRegion = (RelativeLayout) bindings[3];
        this.buttonSelectRegion = (Button) bindings[4];
        // Registers the binding on the root so DataBindingUtil.getBinding can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public void setViewModel(FentaVelViewModel viewModel) {
        this.viewModel = viewModel;
        // No rebind follows, as executeBindings writes nothing.
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No state here can become dirty, so there is never pending work to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((FentaVelViewModel) variable);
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
