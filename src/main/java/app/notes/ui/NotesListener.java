/*
 * Handles taps on note rows for NotesActivity: a delete asks for confirmation before the presenter
 * removes the note, and an open hands the note's day back to the calling screen as the activity
 * result and closes the notes screen.
 */
package app.notes.ui;

import android.app.Activity;
import android.content.Intent;

import app.notes.ui.adapter.NoteItemViewModel;
import calendar.util.AppUtils;
import app.shared.utils.date.DateFormatter;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;
import com.velrobex.yunocalendar.revamp.ui.notes.NotesActivity;

public class NotesListener implements NoteItemViewModel.ItemListener {

    public final NotesActivity activity;

    public NotesListener(NotesActivity activity) {
        this.activity = activity;
    }

    @Override public void onChanged() {

    }

    @Override public void onDelete(CalendarNotes2 notes, int position) {
        // Only the positive button runs deleteNote; the cancel button has no listener, so
        // dismissing the dialog changes nothing.
        AppUtils.showConfirmDialog(activity, activity.getString(R.string.notes_delete), activity.getString(R.string.are_you_sure),
                activity.getString(android.R.string.yes), activity.getString(R.string.cancel),
                (dialogInterface, i) -> activity.presenter.deleteNote(notes), null);
    }

    @Override public void onOpen(CalendarNotes2 notes, int position) {
        b.l.b.b.f.k.o_2.E(NotesActivity.getContext(activity), "NotesActivity", "Calendar Notes Click");
        Intent intent = new Intent();
        // The day is sent as eight digits, year then month then day, each zero-padded.
        intent.putExtra("calCell", DateFormatter.format(notes.getCalendar().getTime(), "yyyyMMdd"));
        // The result is set before finish so that the calling activity receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
