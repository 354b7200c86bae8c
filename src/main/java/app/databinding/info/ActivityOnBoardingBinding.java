/*
 * Binds the onboarding layout to an InfoViewModel. Ten observable fields of the model are
 * registered in slots 0 to 9, and a change to any of them sets bit 1 << slot. setViewModel sets
 * 0x400 and invalidateAll sets 0x800. executeBindings treats any set bit as a reason to redraw
 * every text and visibility from the model, but it reloads the image with Glide only when the
 * image URL, showImage, the variable or a full rebind is behind the pass. Clicks do not go through
 * the flags at all and call viewModel.navigator directly.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.onboarding.InfoViewModel;

/**
 * Binding of layout/activity_on_boarding: the install greeting (first, existing or upgraded
 * install), the push message (title, body, image, website) and the buttons, each handed to
 * viewModel.navigator when clicked.
 */
public class ActivityOnBoardingBinding extends ViewDataBinding {

    /**
     * Maps view ids to slots 1 to 14 of the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_content, 1);
        sViewsWithIds.put(R.id.text_view_first_install, 2);
        sViewsWithIds.put(R.id.text_view_existing_install, 3);
        sViewsWithIds.put(R.id.text_view_upgraded_install, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.text_view_title, 6);
        sViewsWithIds.put(R.id.text_view_body, 7);
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.text_view_website, 9);
        sViewsWithIds.put(R.id.button_continue, 10);
        sViewsWithIds.put(R.id.button_login, 11);
        sViewsWithIds.put(R.id.button_registration, 12);
        sViewsWithIds.put(R.id.text_view_privacy_policy, 13);
        sViewsWithIds.put(R.id.text_view_terms_of_use, 14);
    }

    /** Any set bit rebinds every view: observable slots 0 to 9, 0x400 the variable, 0x800 all. */
    public long mDirtyFlags = -1L;

    public final ScrollView rootView;
    public final TextView textViewFirstInstall;
    public final TextView textViewExistingInstall;
    public final TextView textViewUpgradedInstall;
    public final ProgressBar progressBar;
    public final TextView textViewTitle;
    public final TextView textViewBody;
    public final ImageView imageView;
    public final TextView textViewWebsite;
    public final Button buttonContinue;
    public final Button buttonLogin;
    public final Button buttonRegistration;
    public final TextView textViewPrivacyPolicy;
    public final TextView textViewTermsOfUse;

    public InfoViewModel viewModel;

    public ActivityOnBoardingBinding(DataBindingComponent bindingComponent, View root) {
        // Size 15 is the root plus the fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityOnBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observable slots, the same range that onFieldChange accepts and executeBindings
        // registers.
        super(bindingComponent, root, 10);
        this.rootView = (ScrollView) bindings[0];
        this.rootView.setTag(null);
        this.textViewFirstInstall = (TextView) bindings[2];
        this.textViewExistingInstall = (TextView) bindings[3];
        this.textViewUpgradedInstall = (TextView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.textViewTitle = (TextView) bindings[6];
        this.textViewBody = (TextView) bindings[7];
        this.imageView = (ImageView) bindings[8];
        this.textViewWebsite = (TextView) bindings[9];
        this.buttonContinue = (Button) bindings[10];
        this.buttonLogin = (Button) bindings[11];
        this.buttonRegistration = (Button) bindings[12];
        this.textViewPrivacyPolicy = (TextView) bindings[13];
        this.textViewTermsOfUse = (TextView) bindings[14];
        // The clicks read viewModel when they happen; nothing happens before one is set.
        this.buttonContinue.setOnClickListener(v -> { if (viewModel != null) viewModel.navigator.finishAndOpenMain(); });
        this.buttonLogin.setOnClickListener(v -> { if (viewModel != null) viewModel.navigator.openLogin(); });
        this.buttonRegistration.setOnClickListener(v -> { if (viewModel != null) viewModel.navigator.openRegistration(); });
        this.textViewPrivacyPolicy.setOnClickListener(v -> { if (viewModel != null) viewModel.navigator.openPrivacyPolicy(); });
        this.textViewTermsOfUse.setOnClickListener(v -> { if (viewModel != null) viewModel.navigator.openTermsOfUse(); });
        // The website and image clicks read the model's value at the moment of the tap, which may
        // be newer than what the last bind drew.
        this.textViewWebsite.setOnClickListener(v -> { if (viewModel != null) viewModel.navigator.openWebsite(viewModel.website.get()); });
        this.imageView.setOnClickListener(v -> { if (viewModel != null) viewModel.navigator.openImage(viewModel.imageUrl.get()); });
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ActivityOnBoardingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_on_boarding, null, false);
    }

    public void setViewModel(InfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 10 sits just above the slot bits 0 to 9.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 11. Overwriting other pending bits loses nothing, because any bit redraws the
            // views and 0x800 is also inside the image mask 0xc14.
            mDirtyFlags = 0x800L;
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
            setViewModel((InfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The range check keeps the shift inside bits 0 to 9, clear of 0x400 and 0x800. For
        // example, a change to website in slot 3 sets 1 << 3 = 0x8.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 10) {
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
            // Cleared under the lock before binding, so changes that arrive mid-pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        InfoViewModel viewModel = this.viewModel;
        // With no model the flags are already cleared, so the views keep whatever the last pass
        // drew until a model is set.
        if (dirtyFlags == 0 || viewModel == null) {
            return;
        }
        // Registering on every pass costs little when the object is unchanged; if the model has
        // been replaced, the slot's listener moves to the new model's field.
        updateRegistration(0, viewModel.title);
        updateRegistration(1, viewModel.body);
        updateRegistration(2, viewModel.imageUrl);
        updateRegistration(3, viewModel.website);
        updateRegistration(4, viewModel.showImage);
        updateRegistration(5, viewModel.showWebsite);
        updateRegistration(6, viewModel.firstInstall);
        updateRegistration(7, viewModel.existingInstall);
        updateRegistration(8, viewModel.upgradedInstall);
        updateRegistration(9, viewModel.empty);
        String title = viewModel.title.get();
        this.textViewTitle.setText(title);
        // A null or empty title hides the view instead of leaving a blank gap.
        this.textViewTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        this.textViewBody.setText(viewModel.body.get());
        this.textViewWebsite.setText(viewModel.website.get());
        this.textViewWebsite.setVisibility(visible(viewModel.showWebsite));
        this.imageView.setVisibility(visible(viewModel.showImage));
        // 0xc14 is 0x800 | 0x400 | 0x10 | 0x4: full rebind, the variable, showImage (slot 4) and
        // imageUrl (slot 2). A title-only change gives 0x1, and 0x1 & 0xc14 is 0, so the image is
        // not reloaded.
        if ((dirtyFlags & 0xc14L) != 0 && viewModel.showImage.get()) {
            // The placeholder drawable shows while Glide loads the URL.
            Glide.with(this.imageView).load(viewModel.imageUrl.get()).placeholder(R.drawable.no_image).into(this.imageView);
        }
        this.textViewFirstInstall.setVisibility(visible(viewModel.firstInstall));
        this.textViewExistingInstall.setVisibility(visible(viewModel.existingInstall));
        this.textViewUpgradedInstall.setVisibility(visible(viewModel.upgradedInstall));
        // The progress bar shows while the model's empty flag is true.
        this.progressBar.setVisibility(visible(viewModel.empty));
    }

    private static int visible(ObservableBoolean flag) {
        // GONE rather than INVISIBLE, so hidden views take no layout space.
        return flag.get() ? View.VISIBLE : View.GONE;
    }
}
