/*
 * Shows the start-up sync state of a SyncPresenter: three texts, a progress bar's value and
 * maximum, and the bar's visibility. Each of the six observables has its own slot and dirty bit,
 * set by onFieldChange; setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings
 * snapshots and clears the bits, then runs only the groups whose mask contains a dirty bit. Every
 * mask includes 0x40 and 0x80, so a new view model or a full rebind refreshes all views.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.calendar.sync.SyncPresenter;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/activity_splash: the sync's message, progress day, version and progress bar
 * (shown while viewModel.loading is true).
 */
public class ActivitySplashBinding extends ViewDataBinding {

    /** Views with ids, at slots 1 to 6 after the root in slot 0. */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the bindings[] slot that the constructor casts to the matching view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_logo, 1);
        sViewsWithIds.put(R.id.text_view_app_name, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.text_view_status, 4);
        sViewsWithIds.put(R.id.text_view_message, 5);
        sViewsWithIds.put(R.id.text_view_version, 6);
    }

    /** Bits 0x1 to 0x20 track observable slots 0 to 5, 0x40 the viewModel variable, 0x80 a full rebind. */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final ImageView imageViewLogo;
    public final TextView textViewAppName;
    public final ProgressBar progressBar;
    public final TextView textViewStatus;
    public final TextView textViewMessage;
    public final TextView textViewVersion;

    public SyncPresenter viewModel;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, 0 to 5, registered in executeBindings in this order: message,
        // status, version, progress, max progress, loading.
        super(bindingComponent, root, 6);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageViewLogo = (ImageView) bindings[1];
        this.textViewAppName = (TextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.textViewStatus = (TextView) bindings[4];
        this.textViewMessage = (TextView) bindings[5];
        this.textViewVersion = (TextView) bindings[6];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false);
    }

    public void setViewModel(SyncPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x80 only, which every group mask in executeBindings
            // includes.
            mDirtyFlags = 0x80L;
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
            setViewModel((SyncPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change to statusText arrives on slot 1 and sets 1L << 1 = 0x2, so the next
        // pass runs only the status group (0xc2). Slots outside 0 to 5 and other field ids are
        // ignored.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 6) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so every group in this pass reads the same view model even if setViewModel
        // runs meanwhile.
        SyncPresenter viewModel = this.viewModel;
        // All six fields are read on every pass, but each is registered and written only inside
        // its own group.
        ObservableField<String> messageText = viewModel != null ? viewModel.messageText : null;
        ObservableField<String> statusText = viewModel != null ? viewModel.statusText : null;
        ObservableField<String> versionText = viewModel != null ? viewModel.versionText : null;
        ObservableInt progress = viewModel != null ? viewModel.progress : null;
        ObservableInt maxProgress = viewModel != null ? viewModel.maxProgress : null;
        ObservableBoolean loading = viewModel != null ? viewModel.loading : null;
        if ((dirtyFlags & 0xc1L) != 0) {
            updateRegistration(0, messageText);
            // A null view model or field shows an empty message.
            this.textViewMessage.setText(messageText != null ? messageText.get() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            updateRegistration(1, statusText);
            this.textViewStatus.setText(statusText != null ? statusText.get() : null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            updateRegistration(2, versionText);
            this.textViewVersion.setText(versionText != null ? versionText.get() : null);
        }
        // 0xd8 = 0x80 | 0x40 | 0x10 | 0x08: progress and max progress share one group, so a change
        // to either sets both values on the bar.
        if ((dirtyFlags & 0xd8L) != 0) {
            updateRegistration(3, progress);
            updateRegistration(4, maxProgress);
            // The maximum first, so the progress is not clipped to the old maximum.
            this.progressBar.setMax(maxProgress != null ? maxProgress.get() : 0);
            this.progressBar.setProgress(progress != null ? progress.get() : 0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            updateRegistration(5, (Observable) loading);
            // INVISIBLE rather than GONE keeps the bar's space in the layout; a null view model or
            // loading field hides the bar.
            this.progressBar.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
