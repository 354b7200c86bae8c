/*
 * Wires the email login button to the view model. Each binding pass replaces the button's click
 * listener with one that calls showLoginPrompt() on the model's view, or removes the listener when
 * no model is set. setViewModel and invalidateAll each set their dirty bit and request a rebind,
 * and executeBindings clears all bits under the lock before acting. No observable is registered,
 * so changes inside the model never trigger a rebind; only a new model or invalidateAll does.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.login.LoginViewModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/activity_login: the email button asks the screen for the email login
 * (viewModel.view.showLoginPrompt()); the Google button is wired by the screen itself.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    /** Views with ids, at slots 1 to 3 after the root in slot 0. */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot map for mapBindings: the root is slot 0, followed by three views, which gives the
        // size of 4 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.button_login, 2);
        sViewsWithIds.put(R.id.button_login_email, 3);
    }

    /** Bit 0x1 tracks the viewModel variable, 0x2 a full rebind. */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final Button buttonLogin;
    public final Button buttonLoginEmail;

    public LoginViewModel viewModel;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // This clears the root's plain tag; the keyed dataBinding tag set below is separate and is
        // not affected.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.buttonLogin = (Button) bindings[2];
        this.buttonLoginEmail = (Button) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with the full-rebind bit 0x2 and requests the first pass.
        invalidateAll();
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false);
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a full rebind that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops a pending 0x1 bit; the 0x2 bit makes the pass run
            // anyway.
            mDirtyFlags = 0x2L;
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
            setViewModel((LoginViewModel) variable);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x3 mask covers both bits. For example, after setViewModel alone the flags are 0x1,
        // 0x1 & 0x3 is nonzero, and the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // The lambda captures this model, so until the next pass a click reaches this model
            // even if viewModel has been replaced.
            LoginViewModel model = viewModel;
            // android:onClick="@{() -> viewModel.view.showLoginPrompt()}"
            buttonLoginEmail.setOnClickListener(model == null ? null : v -> {
                // view is checked at click time, so a view attached to the model after binding is
                // still reached.
                if (model.view != null) {
                    model.view.showLoginPrompt();
                }
            });
        }
    }
}
