/*
 * Binds the notification dialog's views to a NotificationViewModel. The constructor looks up five
 * child views through sViewsWithIds and wires three click listeners that forward to the view
 * model's dialogCallback. setViewModel, invalidateAll and onFieldChange each raise one dirty flag
 * and ask for a rebind. executeBindings then clears the flag, registers the six LiveData fields in
 * slots 0 to 5 and writes every view again. Title and message are copied as they are; the image
 * and the website button are shown only when their LiveData holds Boolean.TRUE, and the picture is
 * loaded only while it is shown.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel;

/**
 * Binding of layout/dialog_fragment_notification: the push message's title and message, its
 * picture (loaded with Glide, shown while viewModel.showImage is true) and the website button
 * (shown while viewModel.showWebsite is true); the picture, the website button and the close
 * button hand their clicks to viewModel.dialogCallback.
 */
public class DialogFragmentNotificationBinding extends ViewDataBinding {

    /**
     * Maps each child view id to its index in the array that mapBindings fills. Index 0 holds the
     * root, so the array needs 6 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_title, 1);
        sViewsWithIds.put(R.id.text_view_message, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.button_website, 4);
        sViewsWithIds.put(R.id.button_close, 5);
    }

    /**
     * Number of observable slots handed to ViewDataBinding; it must match the six LiveData
     * registered in executeBindings and the bound checked in onFieldChange.
     */
    private static final int OBSERVED = 6;

    /** Set when an observed value or the viewModel variable changed: everything is bound again. */
    public boolean dirty = true;

    public final LinearLayout rootLayout;
    public final TextView textViewTitle;
    public final TextView textViewMessage;
    public final ImageView imageView;
    public final Button buttonWebsite;
    public final Button buttonClose;

    public NotificationViewModel viewModel;

    public DialogFragmentNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogFragmentNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, OBSERVED);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that data binding placed on the root view while mapping it.
        this.rootLayout.setTag(null);
        this.textViewTitle = (TextView) bindings[1];
        this.textViewMessage = (TextView) bindings[2];
        this.imageView = (ImageView) bindings[3];
        this.buttonWebsite = (Button) bindings[4];
        this.buttonClose = (Button) bindings[5];
        // The clicks read viewModel when they happen; nothing happens before a callback is set.
        this.imageView.setOnClickListener(v -> {
            if (viewModel != null && viewModel.dialogCallback != null) {
                viewModel.dialogCallback.openFullScreenImage(viewModel.imageUrlData.getValue());
            }
        });
        this.buttonWebsite.setOnClickListener(v -> {
            if (viewModel != null && viewModel.dialogCallback != null) {
                viewModel.dialogCallback.openWebsite(viewModel.websiteUrlData.getValue());
            }
        });
        this.buttonClose.setOnClickListener(v -> {
            if (viewModel != null && viewModel.dialogCallback != null) {
                viewModel.dialogCallback.dismissDialog();
            }
        });
        // Lets DataBindingUtil.getBinding(root) find this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first bind; until a view model is set, that pass returns early and the
        // views stay as inflated.
        invalidateAll();
    }

    /**
     * The views are not written here: marking dirty and requesting a rebind defers the work to the
     * next scheduled pass or to executePendingBindings.
     */
    public void setViewModel(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((NotificationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the six slots marks the whole binding dirty. There is no per-field bit, so one
        // changed LiveData rewrites every view.
        if (localFieldId >= 0 && localFieldId < OBSERVED) {
            synchronized (this) {
                dirty = true;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change arriving during this pass raises the
            // flag again and triggers another pass.
            dirty = false;
        }
        NotificationViewModel viewModel = this.viewModel;
        // With no model the views keep whatever they last showed.
        if (viewModel == null) {
            return;
        }
        // Observed once a lifecycle owner is set on the binding; read now in any case.
        LiveData<?>[] observed = {viewModel.titleData, viewModel.messageData, viewModel.imageUrlData,
                viewModel.websiteUrlData, viewModel.showImage, viewModel.showWebsite};
        for (int i = 0; i < observed.length; i++) {
            updateLiveDataRegistration(i, observed[i]);
        }
        textViewTitle.setText(viewModel.titleData.getValue());
        textViewMessage.setText(viewModel.messageData.getValue());
        // A null or false value counts as hidden; for example, showImage holding null gives GONE
        // and skips the Glide load.
        boolean showImage = Boolean.TRUE.equals(viewModel.showImage.getValue());
        imageView.setVisibility(showImage ? View.VISIBLE : View.GONE);
        if (showImage) {
            // The no_image drawable stays in the view while the picture loads.
            Glide.with(imageView).load(viewModel.imageUrlData.getValue()).placeholder(R.drawable.no_image).into(imageView);
        }
        buttonWebsite.setVisibility(Boolean.TRUE.equals(viewModel.showWebsite.getValue()) ? View.VISIBLE : View.GONE);
    }
}
