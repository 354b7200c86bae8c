/*
 * Holds the settings screen's three views and a BackupPresenter reference without binding any data
 * to them. The views are looked up once by mapBindings and the constructor. The view model is only
 * stored, no observable is registered, and the rebind pass is empty, so nothing here changes a
 * view after construction.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.settings.backup.BackupPresenter;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/activity_settings: the settings list (SettingsFragment) and the banner slot;
 * the view model has no binding expressions.
 */
public class ActivitySettingsBinding extends ViewDataBinding {

    /** Views with ids, at slots 1 and 2 after the root in slot 0. */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_container, 1);
        sViewsWithIds.put(R.id.relative_layout_adview, 2);
    }

    public final LinearLayout settingsRoot;
    public final FragmentContainerView settingsContainer;
    public final RelativeLayout relativeLayoutAdview;

    public BackupPresenter viewModel;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        this.settingsRoot = (LinearLayout) bindings[0];
        this.settingsRoot.setTag(null);
        this.settingsContainer = (FragmentContainerView) bindings[1];
        this.relativeLayoutAdview = (RelativeLayout) bindings[2];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(BackupPresenter viewModel) {
        // Only stores the reference: no dirty flag, property notification or rebind request
        // follows.
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        // No flags are kept, so this only schedules a pass of the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since this binding never has pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BackupPresenter) variable);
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
