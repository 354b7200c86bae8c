package app.core.calendar.screens.ui.events.adapter;

import android.view.View;

import app.core.calendar.util.events.CalendarEvent;

/**
 * A tap on a row of the home tab's events list: the permission prompt, an event, or "view all".
 */
public class NoteEventListener implements View.OnClickListener {

    /** What the events list asks of its screen. */
    public interface Callback {
        void onRequestPermission();

        void onEventClick(CalendarEvent event, int position);

        void onDismiss();

        void onOpenCalendarEvents();
    }

    public final NoteAdapter adapter;
    public final int position;

    public NoteEventListener(NoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Callback callback = adapter.listener;
        if (callback == null) {
            return;
        }
        switch (adapter.getItemViewType(position)) {
            case NoteAdapter.TYPE_PERMISSION:
                callback.onRequestPermission();
                break;
            case NoteAdapter.TYPE_VIEW_ALL:
                callback.onOpenCalendarEvents();
                break;
            default:
                callback.onEventClick(adapter.events.get(position), position);
                break;
        }
    }
}
