/*
 * Keeps the email sign-in form and its view model in step in both directions. Each binding pass
 * registers email, password and loginOptionsText as observable slots 0 to 2 and copies their
 * values into the views, skipping any view that already shows the value. The text watchers added
 * in the constructor write each edit back into the model. That write fires onFieldChange and one
 * more pass, which finds the text unchanged and leaves it alone, so the round trip stops there.
 * The three click listeners read viewModel when clicked and do nothing if there is no model or no
 * view on it.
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

import app.ui.emailsignin.EmailSignInViewModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/activity_login_email: the email and password fields are bound both ways to
 * viewModel.email and viewModel.password, the other-options line shows viewModel.loginOptionsText.
 * "Forgot password" asks the screen for the reset dialog with the typed email
 * (viewModel.view.showEmailError(email)), the register button for the registration
 * (showProgress2()) and the other-options line for the login screen (hideProgress()).
 */
public class ActivityLoginEmailBinding extends ViewDataBinding {

    /** Views with ids, at slots 1 to 6 after the root in slot 0. */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot map for mapBindings: the root is slot 0 and the six id'd views fill slots 1 to 6,
        // which gives the size of 7 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edit_text_email, 2);
        sViewsWithIds.put(R.id.edit_text_password, 3);
        sViewsWithIds.put(R.id.text_forgot_password, 4);
        sViewsWithIds.put(R.id.button_register, 5);
        sViewsWithIds.put(R.id.text_login_options, 6);
    }

    /**
     * Bits 0x1, 0x2, 0x4 track viewModel.email, .password, .loginOptionsText (observable slots 0
     * to 2), 0x8 the viewModel variable, 0x10 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final EditText editTextEmail;
    public final EditText editTextPassword;
    public final TextView textForgotPassword;
    public final Button buttonRegister;
    public final TextView textLoginOptions;

    public EmailSignInViewModel viewModel;

    public ActivityLoginEmailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityLoginEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves the observer slots for email, password and loginOptionsText.
        super(bindingComponent, root, 3);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.editTextEmail = (EditText) bindings[2];
        this.editTextPassword = (EditText) bindings[3];
        this.textForgotPassword = (TextView) bindings[4];
        this.buttonRegister = (Button) bindings[5];
        this.textLoginOptions = (TextView) bindings[6];
        // the inverse halves of the two-way bindings
        editTextEmail.addTextChangedListener(new FieldUpdater() {
            @Override
            public void afterTextChanged(Editable s) {
                // With no model set, the typed text stays only in the EditText.
                if (viewModel != null) viewModel.email.set(s.toString());
            }
        });
        editTextPassword.addTextChangedListener(new FieldUpdater() {
            @Override
            public void afterTextChanged(Editable s) {
                if (viewModel != null) viewModel.password.set(s.toString());
            }
        });
        textForgotPassword.setOnClickListener(v -> {
            // Passes the model's email value rather than reading the field. The two match once the
            // watcher has run for the latest edit.
            if (viewModel != null && viewModel.view != null) viewModel.view.showEmailError(viewModel.email.get());
        });
        buttonRegister.setOnClickListener(v -> {
            if (viewModel != null && viewModel.view != null) viewModel.view.showProgress2();
        });
        textLoginOptions.setOnClickListener(v -> {
            if (viewModel != null && viewModel.view != null) viewModel.view.hideProgress();
        });
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with the full-rebind bit 0x10 and requests the first pass.
        invalidateAll();
    }

    public static ActivityLoginEmailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_login_email, null, false);
    }

    public void setViewModel(EmailSignInViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps any bits that are already pending, including a full rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 discards the narrower bits, since a full rebind covers them.
            mDirtyFlags = 0x10L;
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
            setViewModel((EmailSignInViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 2 are registered, and a whole-value change of an ObservableField arrives
        // as BR._all. Other notifications return false and are ignored.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == BR._all) {
            synchronized (this) {
                // The shift maps the slot to its bit. For example, a change to password arrives as
                // slot 1, and 1L << 1 gives 0x2.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x1f mask covers all five bits. A result of 0 means nothing changed, so the pass
        // returns early.
        if ((dirtyFlags & 0x1fL) == 0) {
            return;
        }
        ObservableField<String> email = viewModel != null ? viewModel.email : null;
        ObservableField<String> password = viewModel != null ? viewModel.password : null;
        ObservableField<String> loginOptions = viewModel != null ? viewModel.loginOptionsText : null;
        // Registering null when there is no model drops the previous model's field, so it no
        // longer triggers rebinds.
        updateRegistration(0, email);
        updateRegistration(1, password);
        updateRegistration(2, loginOptions);
        // With no model each view is given null, which TextView shows as empty text.
        setTextIfChanged(editTextEmail, email != null ? email.get() : null);
        setTextIfChanged(editTextPassword, password != null ? password.get() : null);
        setTextIfChanged(textLoginOptions, loginOptions != null ? loginOptions.get() : null);
    }

    /** Leaves the text (and the cursor) alone when it already shows the value. */
    private static void setTextIfChanged(TextView view, String value) {
        // null is compared as "". For example, a field showing "a@b" given "a@b" is left
        // untouched, so the cursor stays in place, and an empty field given null is also skipped.
        if (!TextUtils.equals(view.getText(), value == null ? "" : value)) {
            view.setText(value);
        }
    }

    /**
     * Provides empty beforeTextChanged and onTextChanged, so each watcher overrides only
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
