/*
 * Shows the instructions text of a VerifyAccountPresenter and keeps it current while the screen is
 * open. One observable slot watches instructionsText. Its changes, setViewModel and invalidateAll
 * each set one bit of mDirtyFlags, and the next executeBindings re-registers the field and copies
 * its text into the view. The toolbar and code input are only looked up and exposed as fields.
 */
package app.databinding.info;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import b.apps.calendar.revamp.ui.verifyaccount.VerifyAccountPresenter;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/activity_verify_account: the instructions show viewModel.instructionsText and
 * follow its changes; the code input is wired by the screen.
 */
public class ActivityVerifyAccountBinding extends ViewDataBinding {

    /** Views with ids, at slots 1 to 3 after the root in slot 0. */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_instructions, 2);
        sViewsWithIds.put(R.id.code_input, 3);
    }

    /**
     * Bit 0x1 tracks viewModel.instructionsText (observable slot 0), 0x2 the viewModel variable,
     * 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView textInstructions;
    public final b.u.a.b_2 codeInput;

    public VerifyAccountPresenter viewModel;

    public ActivityVerifyAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityVerifyAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for instructionsText.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.textInstructions = (TextView) bindings[2];
        this.codeInput = (b.u.a.b_2) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ActivityVerifyAccountBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_verify_account, null, false);
    }

    public void setViewModel(VerifyAccountPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending 0x1 left by an instructions change.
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
            setViewModel((VerifyAccountPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with BR._all marks work; anything else returns false.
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
            // Copy and clear under the lock, so a change during the pass sets a new bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        // 0x7 covers all three bits, so any pending reason leads to the same rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> instructions = viewModel != null ? viewModel.instructionsText : null;
            // Moves the listener to the current view model's field, or removes it when there is
            // none.
            updateRegistration(0, instructions);
            String text = instructions != null ? instructions.get() : null;
            // Null is compared as the empty string, so a blank view with a null value is left as
            // is; setText runs only when the shown text differs.
            if (!TextUtils.equals(textInstructions.getText(), text == null ? "" : text)) {
                textInstructions.setText(text);
            }
        }
    }
}
