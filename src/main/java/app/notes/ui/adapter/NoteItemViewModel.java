/*
 * Per-row view model for one note: the constructor turns the note into display strings once, and
 * the listener carries delete and open requests back together with the row's position.
 */
package app.notes.ui.adapter;

import android.content.Context;

import app.page.detail.PageDetailModel;
import calendar.util.CalendarUtil;

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;

import androidx.databinding.ObservableField;

import java.util.Calendar;

public class NoteItemViewModel {
  public final CalendarNotes2 note;
  public final int position;
  public final ItemListener listener;
  public final ObservableField<String> notesText;
  public final ObservableField<String> dayOfWeek;
  public final ObservableField<String> dayOfMonth;
  public final ObservableField<String> countdownText;

  /**
   * Values are computed only here, so later changes to the note show only when a new model is
   * built, as NoteViewHolder does on every bind.
   */
  public NoteItemViewModel(CalendarNotes2 note, int position,
      ItemListener listener, Context context) {
    this.note = note;
    this.position = position;
    this.listener = listener;
    notesText = new ObservableField<>(note.getNotes());
    dayOfWeek = new ObservableField<>(
        CalendarUtil.shortWeekdayName(context, note.getCalendar().get(Calendar.DAY_OF_WEEK))
            .toUpperCase());
    // The day of the month is not padded: day 5 shows as "5".
    dayOfMonth =
        new ObservableField<>(String.valueOf(note.getCalendar().get(Calendar.DAY_OF_MONTH)));
    countdownText = new ObservableField<>(note.getCountdownText(context));
  }

  /**
   * Implementers must also provide DetailListener's onChanged.
   */
  public interface ItemListener extends PageDetailModel.DetailListener {
    void onDelete(CalendarNotes2 note, int position);

    void onOpen(CalendarNotes2 note, int position);
  }
}
