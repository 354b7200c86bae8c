/*
 * Binds a single note row: create inflates the row layout, and each bind builds a fresh
 * NoteItemViewModel for the given note and position and attaches it to the binding.
 */
package app.notes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.info.ItemCalendarNotes2Binding;
import app.ui.base.BaseViewHolder;

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;

public class NoteViewHolder extends BaseViewHolder {
  public ItemCalendarNotes2Binding binding;
  public NoteItemViewModel.ItemListener listener;
  public NoteItemViewModel itemModel;
  public Context context;

  public NoteViewHolder(ItemCalendarNotes2Binding binding, Context context,
      NoteItemViewModel.ItemListener listener) {
    super(binding.getRoot());
    this.binding = binding;
    this.context = context;
    this.listener = listener;
  }

  public static BaseViewHolder create(ViewGroup parent,
      NoteItemViewModel.ItemListener listener, String language) {
    // attachToParent is false because RecyclerView attaches rows itself.
    return new NoteViewHolder(ItemCalendarNotes2Binding.inflate(LayoutInflater.from(
        parent.getContext()), parent, false), parent.getContext(), listener);
  }

  @Override public void bind(int position, Object item) {
    // Only note rows reach this holder; any other item type would fail this cast.
    CalendarNotes2 note = (CalendarNotes2) item;
    final NoteItemViewModel model =
        new NoteItemViewModel(note, position, listener, context);
    binding.setViewModel(model);
    this.itemModel = model;
    // Applies the bindings at once so that a recycled row never shows the previous note for a
    // frame.
    binding.executePendingBindings();
  }
}
