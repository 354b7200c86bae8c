/*
 * Connects the notes layout to a NotesPresenter. The constructor maps the root and three id views
 * and forces a first bind. setViewModel and changes to the observed notes list set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock
 * that every writer shares, points the slot 0 listener at the current list and copies that list
 * into the notes adapter through setNoteItems.
 */
package app.databinding.info;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.ui.NotesPresenter;
import app.notes.ui.adapter.NotesAdapter;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;

import java.util.List;

/**
 * Binding of layout/activity_notes: the list shows viewModel.notesList (month headers and notes)
 * and follows its changes.
 */
public class ActivityNotesBinding extends ViewDataBinding {

    /** Views with ids and no binding expression, at slots 1 to 3 after the root in slot 0. */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are indexes into the array that mapBindings fills, which
        // the constructor reads below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.relative_layout_adview, 3);
    }

    /**
     * Bit 0x1 tracks viewModel.notesList (observable slot 0), 0x2 the viewModel variable, 0x4 a
     * full rebind.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayoutAdview;

    public NotesPresenter viewModel;

    public ActivityNotesBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root at index 0 plus the three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, matching the single updateRegistration(0, ...) in executeBindings.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.relativeLayoutAdview = (RelativeLayout) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static ActivityNotesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_notes, null, false);
    }

    public void setViewModel(NotesPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed rather than assigned, so a pending list change in bit 0x1 is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning is enough here, because 0x4 alone passes the 0x7 test in executeBindings.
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
            setViewModel((NotesPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change in slot 0 reported with BR._all counts; anything else returns false and
        // leaves the flags as they are.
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
            // Reading and zeroing in one locked step means a change that arrives mid-bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any of the bits triggers the same work: after setViewModel alone the flags are 0x2, and
        // 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableList<CalendarNotes2> notes = viewModel != null ? viewModel.notesList : null;
            // When there is no presenter this gets null and drops the slot 0 listener, so an old
            // presenter's list stops triggering rebinds.
            updateRegistration(0, notes);
            if (notes != null) {
                setNoteItems(this.recyclerView, notes);
            }
        }
    }

    /**
     * The list's items binding: replaces the notes adapter's whole list. Until the screen has set
     * its adapter there is nothing to fill.
     */
    public static void setNoteItems(RecyclerView recyclerView, List<CalendarNotes2> list) {
        // Also false when no adapter is set, since null fails instanceof.
        if (recyclerView.getAdapter() instanceof NotesAdapter) {
            NotesAdapter adapter = (NotesAdapter) recyclerView.getAdapter();
            // The adapter keeps its own list object; only its content is replaced, and then every
            // row redraws.
            adapter.notes.clear();
            adapter.notes.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
