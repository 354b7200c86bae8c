/*
 * Ties the registration screen's views to a RegistrationPresenter in both directions. The
 * constructor maps the five views, installs text watchers and a click listener that write into
 * whichever view model is current, then marks everything dirty. setViewModel and observable
 * changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock, re-registers the two observable fields and copies their values into
 * the edit texts. Typed text flows from the views into the model, and model changes flow back
 * through onFieldChange and executeBindings.
 */
package app.databinding.info;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.core.calendar.screens.ui.registration.RegistrationPresenter;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/activity_registration: the email and password fields are bound both ways to
 * viewModel.email and viewModel.password; the register button calls viewModel.register().
 */
public class ActivityRegistrationBinding extends ViewDataBinding {

    /** Views with ids, at slots 1 to 4 after the root in slot 0. */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edit_text_email, 2);
        sViewsWithIds.put(R.id.edit_text_password, 3);
        sViewsWithIds.put(R.id.button_register, 4);
    }

    /**
     * Bits 0x1 and 0x2 track viewModel.email and .password (observable slots 0 and 1), 0x4 the
     * viewModel variable, 0x8 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final EditText editTextEmail;
    public final EditText editTextPassword;
    public final Button buttonRegister;

    public RegistrationPresenter viewModel;

    public ActivityRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids in sViewsWithIds, filled before any field
        // below is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the indexes 0 and 1 passed to updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.editTextEmail = (EditText) bindings[2];
        this.editTextPassword = (EditText) bindings[3];
        this.buttonRegister = (Button) bindings[4];
        // the inverse halves of the two-way bindings
        editTextEmail.addTextChangedListener(new FieldUpdater() {
            @Override
            public void afterTextChanged(Editable s) {
                // Does nothing until a view model is set, so text typed before then is not copied
                // into any model.
                if (viewModel != null) viewModel.email.set(s.toString());
            }
        });
        editTextPassword.addTextChangedListener(new FieldUpdater() {
            @Override
            public void afterTextChanged(Editable s) {
                if (viewModel != null) viewModel.password.set(s.toString());
            }
        });
        buttonRegister.setOnClickListener(v -> {
            // A click before setViewModel is ignored.
            if (viewModel != null) viewModel.register();
        });
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with just the full-rebind bit 0x8 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    public static ActivityRegistrationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_registration, null, false);
    }

    public void setViewModel(RegistrationPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps bits from observable changes that are still waiting for executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: the full-rebind bit alone is enough, since executeBindings
            // treats every bit the same way.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any later
            // flag is set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((RegistrationPresenter) variable);
            return true;
        }
        // False tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) from slots 0 and 1 count; any other field id
        // returns false and marks nothing. Example: a password change on slot 1 sets 1L << 1 =
        // 0x2.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a change arriving during the pass sets a fresh bit
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0xf mask covers all four bits, so any dirty bit rebinds both fields together.
        if ((dirtyFlags & 0xfL) == 0) {
            return;
        }
        ObservableField<String> email = viewModel != null ? viewModel.email : null;
        ObservableField<String> password = viewModel != null ? viewModel.password : null;
        // Re-registering moves the listener to the current view model's fields, or drops it when
        // the view model is null.
        updateRegistration(0, email);
        updateRegistration(1, password);
        // A null view model or field leaves the edit text empty.
        setTextIfChanged(editTextEmail, email != null ? email.get() : null);
        setTextIfChanged(editTextPassword, password != null ? password.get() : null);
    }

    /** Leaves the text (and the cursor) alone when it already shows the value. */
    private static void setTextIfChanged(TextView view, String value) {
        // Null is compared as the empty string, so an empty field and a null value count as equal.
        // When the text already matches, for example after this field's own watcher pushed it into
        // the model, setText is skipped and the watcher is not fired again.
        if (!TextUtils.equals(view.getText(), value == null ? "" : value)) {
            view.setText(value);
        }
    }

    /**
     * Empty before and on callbacks, so the two watchers above only need to override
     * afterTextChanged.
     */
    private abstract static class FieldUpdater implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
