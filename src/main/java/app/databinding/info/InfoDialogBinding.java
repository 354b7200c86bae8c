/*
 * Binds an InfoViewModel to a dialog layout: it holds typed references to the layout's views,
 * watches ten observable fields of the model, and turns their values into view visibility, text
 * and an image load. Each observable change, each new model from setVariable and each
 * invalidateAll sets a bit in mDirtyFlags. executeBindings later takes and clears those bits under
 * the object lock and refreshes only the views whose bits are set. Ten click listeners share this
 * object as their callback and carry a source id, which onItemClick maps to a model or navigator
 * action; nothing happens when no model is set.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.joanzapata.iconify.widget.IconTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.widget.IconTextButton;

import app.calendar.common.util.AppUtils;
import app.databinding.adapter.listener.ItemClickListener;
import app.calendar.main.ui.dialog.info.InfoViewModel;
import app.support.data.hash.Hasher;
import lib.binding.adapter.text.TextBindings;

/**
 * Views such as previousView, nextView, checkView, headerView, footerView, settingsView and
 * dismissView are not declared here; they are used through this and filled by the super call. The
 * fields below cover the remaining views the bind pass or the click wiring touches.
 */
public class InfoDialogBinding extends InfoDialogBindingBase implements ItemClickListener.OnItemClickCallback {

    /**
     * Maps the layout ids of views with no binding expression to slots 20 to 27 of the 28-entry
     * array that mapBindings builds. The private constructor can then fetch them by index like the
     * bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_bottom_portion, 20);
        sViewsWithIds.put(R.id.relative_layout_adview, 21);
        sViewsWithIds.put(R.id.text_view, 22);
        sViewsWithIds.put(R.id.text_view_description, 23);
        sViewsWithIds.put(R.id.linear_layout_checkbox, 24);
        sViewsWithIds.put(R.id.checkbox, 25);
        sViewsWithIds.put(R.id.text_view_check_box, 26);
        sViewsWithIds.put(R.id.linear_layout_message_bottom_portion, 27);
    }

    /**
     * Bit set of pending work. Bits 0x1 to 0x200 stand for observable slots 0 to 9, 0x400 for a
     * new view model and 0x800 for a full rebind. It starts with all bits set, but the
     * constructor's invalidateAll replaces it with 0x800 before any bind runs.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout frameLayoutRoot;
    public final LinearLayout linearLayoutPortion;
    public final TextView titleView;
    public final TextView subtitleView;
    public final NestedScrollView scrollViewTop;
    public final TextView descriptionView;
    public final Button actionButton;
    public final TextView laterView;
    public final TextView cancelView;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollViewBottom;
    public final RelativeLayout relativeLayoutAd;
    public final RoundedImageView imageView;

    /**
     * Each listener is built with this binding and a source id from 1 to 10, each id used once.
     * The onItemClick switch picks the action by that id.
     */
    public final View.OnClickListener cancelListener;
    public final View.OnClickListener okListener;
    public final View.OnClickListener checkListener;
    public final View.OnClickListener toggleListener;
    public final View.OnClickListener previousListener;
    public final View.OnClickListener shareListener;
    public final View.OnClickListener dismissListener;
    public final View.OnClickListener ignoreListener;
    public final View.OnClickListener nextListener;
    public final View.OnClickListener settingsListener;

    public InfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the views under root into 28 slots. Slots 20 to 27 are located through
        // sViewsWithIds, and the rest belong to the views the layout binds by expression.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private InfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots handled by onFieldChange (0 to 9). The cast slots
        // hand the base class the views it keeps, so a layout whose view types differ from these
        // casts fails here with ClassCastException.
        super(bindingComponent, root, 10,
            (IconTextButton) bindings[2],
            (CheckBox) bindings[25],
            (IconTextView) bindings[7],
            (LinearLayout) bindings[20],
            (LinearLayout) bindings[24],
            (LinearLayout) bindings[27],
            (MaterialCardView) bindings[8],
            (RelativeLayout) bindings[21],
            (TextView) bindings[22],
            (TextView) bindings[26],
            (TextView) bindings[23],
            (TextView) bindings[11],
            (TextView) bindings[5],
            (TextView) bindings[10],
            (TextView) bindings[4]);
        // Clears the tags that mapBindings used to locate each bound view, so those views' tags
        // are free once binding is set up.
        this.previousView.setTag(null);
        this.nextView.setTag(null);
        this.checkView.setTag(null);
        this.frameLayoutRoot = (FrameLayout) bindings[0];
        this.frameLayoutRoot.setTag(null);
        this.linearLayoutPortion = (LinearLayout) bindings[1];
        this.linearLayoutPortion.setTag(null);
        this.titleView = (TextView) bindings[12];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[13];
        this.subtitleView.setTag(null);
        this.scrollViewTop = (NestedScrollView) bindings[14];
        this.scrollViewTop.setTag(null);
        this.descriptionView = (TextView) bindings[15];
        this.descriptionView.setTag(null);
        this.actionButton = (Button) bindings[16];
        this.actionButton.setTag(null);
        this.laterView = (TextView) bindings[17];
        this.laterView.setTag(null);
        this.cancelView = (TextView) bindings[18];
        this.cancelView.setTag(null);
        this.progressBar = (ProgressBar) bindings[19];
        this.progressBar.setTag(null);
        this.scrollViewBottom = (NestedScrollView) bindings[3];
        this.scrollViewBottom.setTag(null);
        this.relativeLayoutAd = (RelativeLayout) bindings[6];
        this.relativeLayoutAd.setTag(null);
        this.imageView = (RoundedImageView) bindings[9];
        this.imageView.setTag(null);
        this.headerView.setTag(null);
        this.settingsView.setTag(null);
        this.footerView.setTag(null);
        this.dismissView.setTag(null);
        // Stores this binding on the root view under the data binding tag id, so the binding can
        // later be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The source ids match the cases in onItemClick. For example, cancelListener carries 10
        // and ends in viewModel.dismiss(), and previousListener carries 1 and runs the multi-step
        // handler.
        this.cancelListener = new ItemClickListener(this, 10);
        this.okListener = new ItemClickListener(this, 6);
        this.checkListener = new ItemClickListener(this, 5);
        this.toggleListener = new ItemClickListener(this, 7);
        this.previousListener = new ItemClickListener(this, 1);
        this.shareListener = new ItemClickListener(this, 8);
        this.dismissListener = new ItemClickListener(this, 2);
        this.ignoreListener = new ItemClickListener(this, 9);
        this.nextListener = new ItemClickListener(this, 4);
        this.settingsListener = new ItemClickListener(this, 3);
        // Must stay after every field assignment above: it queues the first bind with the
        // full-rebind bit set, and that pass dereferences all these views and listeners.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against executeBindings, which reads and zeroes it under the
        // same monitor.
        synchronized (this) {
            // Assigning rather than OR-ing drops any earlier bits, which is harmless because 0x800
            // is part of every mask executeBindings checks. A bind after this therefore refreshes
            // every view and attaches all click listeners.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including one set by a field change after the last
            // executeBindings, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            // The cast throws ClassCastException for a value of any other type. A null model is
            // accepted; the next bind then reads every string as null and every boolean as false,
            // which hides all views driven by booleans.
            this.viewModel = (InfoViewModel) variable;
            synchronized (this) {
                // 0x400 is part of every group mask, so a new model makes the next pass re-read
                // all ten observables and move each slot's registration onto the new model's
                // fields.
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            // Any id other than 1 is reported back with false and leaves the binding and its flags
            // untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Each
        // handler sets dirty bit 1 << slot; for example slot 5 (showAd) sets 0x20. A true return
        // tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelCheckVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelTitleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelShowAd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelShowContent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelFooterText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelHeaderText((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
        }
        // Slot numbers outside 0 to 9 are ignored, and false means no rebind.
        return false;
    }

    // field id 0 means the whole observable changed
    private boolean onChangeViewModelTopVisible(androidx.databinding.ObservableBoolean ViewModelTopVisible, int fieldId) {
        // Notifications with a nonzero field id are not tracked and return false, so they trigger
        // no rebind. The remaining handlers follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2: drives checkView's visibility.
     */
    private boolean onChangeViewModelCheckVisible(androidx.databinding.ObservableBoolean ViewModelCheckVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4: drives the description text.
     */
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8: drives the visibility of both the title and the subtitle.
     */
    private boolean onChangeViewModelTitleVisible(androidx.databinding.ObservableBoolean ViewModelTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10: drives the progress bar's visibility.
     */
    private boolean onChangeViewModelEmpty(androidx.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20: drives the ad container's visibility.
     */
    private boolean onChangeViewModelShowAd(androidx.databinding.ObservableBoolean ViewModelShowAd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40: drives both content containers.
     */
    private boolean onChangeViewModelShowContent(androidx.databinding.ObservableBoolean ViewModelShowContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80: drives the footer text.
     */
    private boolean onChangeViewModelFooterText(ObservableField<String> ViewModelFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100: drives the header text.
     */
    private boolean onChangeViewModelHeaderText(ObservableField<String> ViewModelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200: drives the image load.
     */
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying the flags and zeroing them in one locked step means a change arriving during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCheckVisibleViewGONEViewVISIBLE = 0;
        int viewModelEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelCheckVisibleGet = false;
        java.lang.String viewModelDescriptionGet = null;
        boolean viewModelShowAdGet = false;
        int viewModelTitleVisibleViewGONEViewVISIBLE = 0;
        // The model is read into a local once, so every group below works against the same model
        // even if setVariable replaces it during the pass.
        InfoViewModel viewModel = this.viewModel;
        java.lang.String viewModelFooterTextGet = null;
        int viewModelTitleVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelEmpty = null;
        java.lang.String viewModelImageUrlGet = null;
        int viewModelTopVisibleViewGONEViewVISIBLE = 0;
        ObservableField<String> viewModelDescription = null;
        ObservableField<String> viewModelFooterText = null;
        ObservableField<String> viewModelImageUrl = null;
        androidx.databinding.ObservableBoolean viewModelTitleVisible = null;
        java.lang.String viewModelHeaderTextGet = null;
        ObservableField<String> viewModelHeaderText = null;
        androidx.databinding.ObservableBoolean viewModelTopVisible = null;
        int viewModelShowAdViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelShowContent = null;
        int viewModelShowContentViewGONEViewVISIBLE = 0;
        boolean viewModelTopVisibleGet = false;
        boolean viewModelTitleVisibleGet = false;
        boolean viewModelEmptyGet = false;
        boolean viewModelShowContentGet = false;
        androidx.databinding.ObservableBoolean viewModelCheckVisible = null;
        androidx.databinding.ObservableBoolean viewModelShowAd = null;

        // 0xfff covers all twelve tracked bits. Each inner group runs when its own slot bit, 0x400
        // or 0x800 is set. For example, if only showAd changed, the flags are 0x20, which matches
        // 0xc20 alone, so only the ad container is updated.
        if ((dirtyFlags & 0xfffL) != 0) {

            if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                // Registering on every run of this group keeps slot 2 listening to the current
                // model's field. Without a model the slot receives null and no longer follows an
                // old field.
                updateRegistration(2, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }

            if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.empty;
                }
                // With a null model or a null field, viewModelEmptyGet stays false and the
                // progress bar becomes GONE.
                updateRegistration(4, viewModelEmpty);


                if (viewModelEmpty != null) {
                    // read viewModel.empty.get()
                    viewModelEmptyGet = viewModelEmpty.get();
                }
            if((dirtyFlags & 0xc10L) != 0) {
                if(viewModelEmptyGet) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
            }


                // read viewModel.empty.get() ? View.VISIBLE : View.GONE
                viewModelEmptyViewGONEViewVISIBLE = ((viewModelEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0xc80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.footerText
                    viewModelFooterText = viewModel.footerText;
                }
                // Slot 7 is registered before reading, so later footer edits set 0x80 and come
                // back through this group.
                updateRegistration(7, viewModelFooterText);


                if (viewModelFooterText != null) {
                    // read viewModel.footerText.get()
                    viewModelFooterTextGet = viewModelFooterText.get();
                }
            }

            // 0xe00 is 0x800 | 0x400 | 0x200: a full rebind, a new model or an imageUrl change.
            if ((dirtyFlags & 0xe00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
                updateRegistration(9, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }

            // 0xd00 is 0x800 | 0x400 | 0x100: a full rebind, a new model or a headerText change.
            if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.headerText
                    viewModelHeaderText = viewModel.headerText;
                }
                updateRegistration(8, viewModelHeaderText);


                if (viewModelHeaderText != null) {
                    // read viewModel.headerText.get()
                    viewModelHeaderTextGet = viewModelHeaderText.get();
                }
            }

            // Mask 0xc02 adds the checkVisible slot bit to the two shared bits; false, a missing
            // model or a missing field all make checkView GONE.
            if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkVisible
                    viewModelCheckVisible = viewModel.checkVisible;
                }
                updateRegistration(1, viewModelCheckVisible);


                if (viewModelCheckVisible != null) {
                    // read viewModel.checkVisible.get()
                    viewModelCheckVisibleGet = viewModelCheckVisible.get();
                }
            if((dirtyFlags & 0xc02L) != 0) {
                if(viewModelCheckVisibleGet) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
            }


                // read viewModel.checkVisible.get() ? View.VISIBLE : View.GONE
                viewModelCheckVisibleViewGONEViewVISIBLE = ((viewModelCheckVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // showContent's value is computed once and later applied to two containers.
            if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showContent
                    viewModelShowContent = viewModel.showContent;
                }
                updateRegistration(6, viewModelShowContent);


                if (viewModelShowContent != null) {
                    // read viewModel.showContent.get()
                    viewModelShowContentGet = viewModelShowContent.get();
                }
            if((dirtyFlags & 0xc40L) != 0) {
                if(viewModelShowContentGet) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
            }


                // read viewModel.showContent.get() ? View.VISIBLE : View.GONE
                viewModelShowContentViewGONEViewVISIBLE = ((viewModelShowContentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0xc20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showAd
                    viewModelShowAd = viewModel.showAd;
                }
                updateRegistration(5, viewModelShowAd);


                if (viewModelShowAd != null) {
                    // read viewModel.showAd.get()
                    viewModelShowAdGet = viewModelShowAd.get();
                }
            if((dirtyFlags & 0xc20L) != 0) {
                if(viewModelShowAdGet) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
            }


                // read viewModel.showAd.get() ? View.VISIBLE : View.GONE
                viewModelShowAdViewGONEViewVISIBLE = ((viewModelShowAdGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // titleVisible yields two opposite values. With true, titleView is VISIBLE and
            // subtitleView GONE; with false it is the reverse, so exactly one of the two shows
            // after this group runs.
            if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleVisible
                    viewModelTitleVisible = viewModel.titleVisible;
                }
                updateRegistration(3, viewModelTitleVisible);


                if (viewModelTitleVisible != null) {
                    // read viewModel.titleVisible.get()
                    viewModelTitleVisibleGet = viewModelTitleVisible.get();
                }
            if((dirtyFlags & 0xc08L) != 0) {
                if(viewModelTitleVisibleGet) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
            }
            if((dirtyFlags & 0xc08L) != 0) {
                if(viewModelTitleVisibleGet) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
            }


                // read viewModel.titleVisible.get() ? View.GONE : View.VISIBLE
                viewModelTitleVisibleViewVISIBLEViewGONE = ((viewModelTitleVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.titleVisible.get() ? View.VISIBLE : View.GONE
                viewModelTitleVisibleViewGONEViewVISIBLE = ((viewModelTitleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // topVisible alone decides whether the upper scroll view is shown.
            if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topVisible
                    viewModelTopVisible = viewModel.topVisible;
                }
                updateRegistration(0, viewModelTopVisible);


                if (viewModelTopVisible != null) {
                    // read viewModel.topVisible.get()
                    viewModelTopVisibleGet = viewModelTopVisible.get();
                }
            if((dirtyFlags & 0xc01L) != 0) {
                if(viewModelTopVisibleGet) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
            }


                // read viewModel.topVisible.get() ? View.VISIBLE : View.GONE
                viewModelTopVisibleViewGONEViewVISIBLE = ((viewModelTopVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x800L) != 0) {
            // Only bit 0x800 attaches the listeners. The listeners read this.viewModel at click
            // time, so a model swap (0x400 alone) needs no reattachment.
            this.previousView.setOnClickListener(this.previousListener);
            this.nextView.setOnClickListener(this.nextListener);
            this.checkView.setOnClickListener(this.checkListener);
            this.titleView.setOnClickListener(this.okListener);
            this.subtitleView.setOnClickListener(this.toggleListener);
            this.actionButton.setOnClickListener(this.shareListener);
            this.laterView.setOnClickListener(this.ignoreListener);
            this.cancelView.setOnClickListener(this.cancelListener);
            this.settingsView.setOnClickListener(this.settingsListener);
            this.dismissView.setOnClickListener(this.dismissListener);
        }
        // View writes happen only after all values are computed, each guarded by the same mask
        // that computed its value. A group that did not run leaves its views as they were, rather
        // than writing default values into them.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.checkView.setVisibility(viewModelCheckVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Both containers share one flag, so they are always shown or hidden together.
            this.linearLayoutPortion.setVisibility(viewModelShowContentViewGONEViewVISIBLE);
            this.scrollViewBottom.setVisibility(viewModelShowContentViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The title and the subtitle get complementary values computed from the single
            // titleVisible read.
            this.titleView.setVisibility(viewModelTitleVisibleViewGONEViewVISIBLE);
            this.subtitleView.setVisibility(viewModelTitleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Only the upper scroll view depends on topVisible; the lower one follows showContent.
            this.scrollViewTop.setVisibility(viewModelTopVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // A null description, for example from an unset model, is passed to
            // TextBindings.setText as is.
            TextBindings.setText(this.descriptionView, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // The progress bar shows while empty is true.
            this.progressBar.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // The ad container follows showAd.
            this.relativeLayoutAd.setVisibility(viewModelShowAdViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Runs on a full rebind, a model change or an imageUrl change. The URL is null when no
            // model or field is present.
            AppUtils.loadImage(this.imageView, viewModelImageUrlGet, 0);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Header text comes from slot 8, refreshed when bit 0x100 or a shared bit is set.
            TextBindings.setText(this.headerView, viewModelHeaderTextGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Footer text comes from slot 7, refreshed when bit 0x80 or a shared bit is set.
            TextBindings.setText(this.footerView, viewModelFooterTextGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        InfoViewModel viewModel = this.viewModel;



        // sourceId is the id each listener was built with. Every case first checks the model
        // locally and does nothing without one, and ids outside 1 to 10 match no case.
        switch(sourceId) {
            // cancelView (id 10): closes through the model's dismiss().
            case 10: {
                // is viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.dismiss()
                    viewModel.dismiss();
                }
                break;
            }
            // titleView (okListener, id 6): hands the link's current value to the navigator. The
            // value is read at click time, not taken from the last bind.
            case 6: {
                // is viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.navigator.openLink(viewModel.link.get())
                    viewModel.navigator.openLink(viewModel.link.get());
                }
                break;
            }
            // checkView (id 5): opens the imageUrl value read at click time through
            // navigator.openUrl. A change made since the last bind is therefore already seen here.
            case 5: {
                // is viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.navigator.openUrl(viewModel.imageUrl.get())
                    viewModel.navigator.openUrl(viewModel.imageUrl.get());
                }
                break;
            }
            // subtitleView (toggleListener, id 7): closes the same way as cancel.
            case 7: {
                // is viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.dismiss()
                    viewModel.dismiss();
                }
                break;
            }
            // previousView (id 1): hides the content, records a flag for the current message,
            // reports to the tracker, and then may close the dialog.
            case 1: {
                // is viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Once slot 6 is registered by a bind, this set marks bit 0x40, so the next
                    // pass hides linearLayoutPortion and scrollViewBottom.
                    viewModel.showContent.set(false);
                    // The flag is stored under the message id together with Hasher.hash of that
                    // same id, and its value is set to true.
                    AppUtils.setFlag(viewModel.message.getId(), Hasher.hash(viewModel.message.getId()), true);
                    // Tracking runs before the stay-open check, so it happens whether or not the
                    // dialog closes.
                    AppUtils.track(viewModel.tracker);
                    // the dialog is only dismissed when it does not have to stay open
                    if (!viewModel.shouldStayOpen()) {
                        viewModel.dismiss();
                    }
                }
                break;
            }
            // actionButton (shareListener, id 8): asks the navigator to share.
            case 8: {
                // is viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.navigator.share()
                    viewModel.navigator.share();
                }
                break;
            }
            // dismissView (id 2): closes through navigator.closeDialog(), not through the model's
            // dismiss() used by cancel, subtitle and next.
            case 2: {
                // is viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.navigator.closeDialog()
                    viewModel.navigator.closeDialog();
                }
                break;
            }
            // laterView (ignoreListener, id 9): passes the click to navigator.ignore().
            case 9: {
                // is viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.navigator.ignore()
                    viewModel.navigator.ignore();
                }
                break;
            }
            // nextView (id 4): closes through the model's dismiss(), like cancel.
            case 4: {
                // is viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.dismiss()
                    viewModel.dismiss();
                }
                break;
            }
            // settingsView (id 3): opens settings through the navigator.
            case 3: {
                // is viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.navigator.openSettings()
                    viewModel.navigator.openSettings();
                }
                break;
            }
        }
    }
}
