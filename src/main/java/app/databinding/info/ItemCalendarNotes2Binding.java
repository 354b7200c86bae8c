/*
 * Binds one note row. setViewModel stores the note model, and executeBindings copies its four
 * observable texts into the weekday, day, note and countdown views, registering each field in its
 * own observable slot. A later change to any of those fields arrives through onFieldChange, sets a
 * dirty bit and triggers a new pass. A tap on the row or on the delete button passes the model's
 * note and position to its listener, which is read at tap time.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.notes.ui.adapter.NoteItemViewModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/item_calendar_notes_2: a note's weekday, day, text and countdown; a tap on
 * the row opens the note, the delete button asks to delete it.
 */
public class ItemCalendarNotes2Binding extends ViewDataBinding {

    /** Views with ids, at slots 1 to 5 after the root in slot 0. */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_day_of_week, 1);
        sViewsWithIds.put(R.id.text_view_day_of_month, 2);
        sViewsWithIds.put(R.id.text_view_notes, 3);
        sViewsWithIds.put(R.id.text_view_countdown, 4);
        sViewsWithIds.put(R.id.button_delete, 5);
    }

    /**
     * Bits 0x1 to 0x8 track the view model's four texts (observable slots 0 to 3), 0x10 the
     * viewModel variable, 0x20 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final TextView textViewDayOfWeek;
    public final TextView textViewDayOfMonth;
    public final TextView textViewNotes;
    public final TextView textViewCountdown;
    public final ImageButton buttonDelete;

    public NoteItemViewModel viewModel;

    public ItemCalendarNotes2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemCalendarNotes2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one for each text that bindText registers.
        super(bindingComponent, root, 4);
        // The root has no entry in sViewsWithIds and comes back in slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewDayOfWeek = (TextView) bindings[1];
        this.textViewDayOfMonth = (TextView) bindings[2];
        this.textViewNotes = (TextView) bindings[3];
        this.textViewCountdown = (TextView) bindings[4];
        this.buttonDelete = (ImageButton) bindings[5];
        // Both listeners check only that a model is set and then call its listener with the note
        // and position current at tap time.
        this.rootLayout.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.listener.onOpen(viewModel.note, viewModel.position);
            }
        });
        this.buttonDelete.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.listener.onDelete(viewModel.note, viewModel.position);
            }
        });
        // Stores the binding under the dataBinding tag key, separate from the plain tag cleared
        // above, so DataBindingUtil.getBinding can return it from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ItemCalendarNotes2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_calendar_notes_2, root, attachToRoot);
    }

    public void setViewModel(NoteItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
            setViewModel((NoteItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1L << n. For example, a countdownText change (slot 3) sets 0x8. Slots
        // outside 0 to 3, or other field ids, are ignored.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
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
        // 0x3f covers all six bits, so any pending bit rebinds all four texts together.
        if ((dirtyFlags & 0x3fL) != 0) {
            bindText(0, viewModel != null ? viewModel.dayOfWeek : null, textViewDayOfWeek);
            bindText(1, viewModel != null ? viewModel.dayOfMonth : null, textViewDayOfMonth);
            bindText(2, viewModel != null ? viewModel.notesText : null, textViewNotes);
            bindText(3, viewModel != null ? viewModel.countdownText : null, textViewCountdown);
        }
    }

    private void bindText(int slot, ObservableField<String> field, TextView view) {
        // updateRegistration replaces whatever field was observed in this slot, so a new or null
        // model stops updates from the old one. With null, the text is set to null.
        updateRegistration(slot, field);
        view.setText(field != null ? field.get() : null);
    }
}
