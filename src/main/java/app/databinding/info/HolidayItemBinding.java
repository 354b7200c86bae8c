/*
 * Binds one holiday row. setItemViewModel stores the row model and requests a rebind, and
 * executeBindings later copies the model's values into the card, image, texts and countdown. The
 * details text follows two observables registered in slots 0 and 1, whose changes arrive through
 * onFieldChange as dirty bits. The other values are read only when the model is set or everything
 * is invalidated. Both click listeners read the model current at the moment of the click.
 */
package app.databinding.info;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.calendar.holiday.list.adapter.HolidayItemViewModel;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/item_holiday: one holiday row (card colour, image, title, date, countdown and
 * details of itemViewModel); a tap and a long press go to the row's listener.
 */
public class HolidayItemBinding extends ViewDataBinding {

    /**
     * Maps each child view id to its slot in the array from mapBindings. The card is the root and
     * takes slot 0, so the array needs 6 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_holiday, 1);
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.text_view_date, 3);
        sViewsWithIds.put(R.id.text_view_details, 4);
        sViewsWithIds.put(R.id.text_view_countdown, 5);
    }

    /**
     * Bits 0x1 and 0x2 track itemViewModel.details and hasNationalHoliday (observable slots 0 and
     * 1, filled later by the region load), 0x4 the variable, 0x8 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final MaterialCardView cardViewHoliday;
    public final ImageView imageViewHoliday;
    public final TextView textViewTitle;
    public final TextView textViewDate;
    public final TextView textViewDetails;
    public final TextView textViewCountdown;

    public HolidayItemViewModel itemViewModel;

    public HolidayItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views in the slots given by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private HolidayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots that executeBindings fills with
        // updateRegistration.
        super(bindingComponent, root, 2);
        this.cardViewHoliday = (MaterialCardView) bindings[0];
        // Clears the plain view tag of the root. The binding is stored under the dataBinding key
        // below, a separate tag, so DataBindingUtil.getBinding(root) can still find it.
        this.cardViewHoliday.setTag(null);
        this.imageViewHoliday = (ImageView) bindings[1];
        this.textViewTitle = (TextView) bindings[2];
        this.textViewDate = (TextView) bindings[3];
        this.textViewDetails = (TextView) bindings[4];
        this.textViewCountdown = (TextView) bindings[5];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener reads itemViewModel when tapped, not when built, so a recycled row reports
        // the day and position of the model bound last. With no model or no listener the tap does
        // nothing.
        this.cardViewHoliday.setOnClickListener(v -> {
            if (itemViewModel != null && itemViewModel.listener != null) {
                itemViewModel.listener.onDayClicked(itemViewModel.day, itemViewModel.position);
            }
        });
        this.cardViewHoliday.setOnLongClickListener(v -> {
            if (itemViewModel != null && itemViewModel.listener != null) {
                itemViewModel.listener.onDayLongClicked(itemViewModel.day, itemViewModel.position);
                // The long press is consumed only when a listener took it; returning false leaves
                // it unhandled for the view.
                return true;
            }
            return false;
        });
        invalidateAll();
    }

    public static HolidayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_holiday, root, attachToRoot);
    }

    /**
     * setVariable accepts no id here, so this setter is the only way to supply the model. Bit 0x4
     * makes executeBindings run both blocks.
     */
    public void setItemViewModel(HolidayItemViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x8 already implies every binding, so earlier bits need
            // not be kept.
            mDirtyFlags = 0x8L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) of slots 0 and 1 count: slot 0 sets 0x1 (details)
        // and slot 1 sets 0x2 (hasNationalHoliday). Returning true tells the base class that a
        // rebind is needed.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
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
            // Flags are read and cleared under the lock, so a change arriving while views are
            // being set marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HolidayItemViewModel vm = itemViewModel;
        ObservableField<String> details = vm != null ? vm.details : null;
        ObservableBoolean hasNationalHoliday = vm != null ? vm.hasNationalHoliday : null;
        // Registration happens before the null check so that, when the model is cleared, slots 0
        // and 1 stop observing the old model's fields. The views then keep their last content.
        updateRegistration(0, details);
        updateRegistration(1, hasNationalHoliday);
        if (vm == null) {
            return;
        }
        // 0xc is the variable bit or the full-rebind bit. These values are not observed, so later
        // changes to them show only after another setItemViewModel or invalidateAll. Example: a
        // details change gives flags 0x1, and 0x1 & 0xc is 0, so this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            cardViewHoliday.setCardBackgroundColor(vm.backgroundColor.get());
            textViewTitle.setText(vm.summary.get());
            textViewDate.setText(vm.dateLabel.get());
            textViewCountdown.setText(vm.countdownText.get());
            textViewCountdown.setVisibility(vm.hasCountdown.get() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(vm.imageUrl.get())) {
                Glide.with(imageViewHoliday.getContext()).load(vm.imageUrl.get())
                        .placeholder(R.drawable.no_image).error(R.drawable.no_image).into(imageViewHoliday);
            } else {
                // Clearing cancels any Glide load still pending for this reused view, so an
                // earlier row's image cannot replace the local resource set next.
                Glide.with(imageViewHoliday.getContext()).clear(imageViewHoliday);
                imageViewHoliday.setImageResource(vm.imageResId.get());
            }
        }
        // 0xf covers all four bits, so the details rebind on a model change, a full rebind or a
        // change of either observable. The details show only when hasNationalHoliday is true and
        // the text is non-empty.
        if ((dirtyFlags & 0xfL) != 0) {
            textViewDetails.setText(details.get());
            textViewDetails.setVisibility(hasNationalHoliday.get() && !TextUtils.isEmpty(details.get()) ? View.VISIBLE : View.GONE);
        }
    }
}
