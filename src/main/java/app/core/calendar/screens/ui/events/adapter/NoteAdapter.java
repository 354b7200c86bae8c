/*
 * Feeds the home tab's events list from a mutable event list and a permission flag, which setItems
 * replaces together. getItemViewType and getItemCount derive every row from those two values
 * alone, so the mapping from position to row changes whenever either one does. Each bound row gets
 * a NoteEventListener that holds the adapter and the position. At tap time that listener asks
 * getItemViewType again and forwards the tap to the listener field. All three row kinds share one
 * layout and one holder; only the texts they show differ.
 */
package app.core.calendar.screens.ui.events.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.calendar.util.events.CalendarEvent;

import com.velrobex.irelandcalendar.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * The home tab's device-calendar events: without READ_CALENDAR one prompt row; else a row per
 * event (its title and start, the date alone for an all-day event) and a last "view all" row.
 */
public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.EventHolder> {

    /**
     * The three row kinds. One layout serves all of them, so these values only steer binding and
     * NoteEventListener's dispatch.
     */
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_PERMISSION = 1;
    public static final int TYPE_VIEW_ALL = 2;

    /**
     * Also read by NoteEventListener to fetch the tapped event. setItems refills this same list in
     * place, so the list given to the constructor is the one the adapter mutates.
     */
    public final ArrayList<CalendarEvent> events;
    /** Rows as wide as the list (true), or cards of a horizontal strip (false). */
    public final boolean fullWidth;
    /**
     * While false, the single prompt row hides every event, even when events still holds items.
     */
    public boolean permitted;
    /**
     * May stay null; NoteEventListener then ignores taps.
     */
    public NoteEventListener.Callback listener;

    @Inject
    public NoteAdapter() {
        // Starts with an empty list and the horizontal-strip card width.
        this(new ArrayList<>(), false);
    }

    public NoteAdapter(ArrayList<CalendarEvent> events, boolean fullWidth) {
        this.events = events;
        this.fullWidth = fullWidth;
    }

    /** The events to show, and whether the device calendar may be read at all. */
    public void setItems(List<CalendarEvent> items, boolean permitted) {
        this.permitted = permitted;
        events.clear();
        events.addAll(items);
        // Both the row count and every row's kind may have changed, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (!permitted) {
            return TYPE_PERMISSION;
        }
        // Positions 0 to size-1 are events and position size is the "view all" row. With 3 events,
        // positions 0, 1 and 2 are events and 3 is "view all".
        return position < events.size() ? TYPE_EVENT : TYPE_VIEW_ALL;
    }

    @Override
    public int getItemCount() {
        // With permission, an empty event list still yields one row, the "view all" row alone.
        return permitted ? events.size() + 1 : 1;
    }

    @NonNull
    @Override
    public EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_event, parent, false);
        if (!fullWidth) {
            // Cards take two thirds of the screen width. Multiplying first keeps integer
            // precision: 1080 px gives 1080 * 2 / 3 = 720 px.
            view.getLayoutParams().width = parent.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        }
        return new EventHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_PERMISSION) {
            holder.title.setText(R.string.home_events_permission);
            // A recycled holder may still carry an event's date, so the date is cleared.
            holder.date.setText("");
        } else if (type == TYPE_VIEW_ALL) {
            holder.title.setText(R.string.home_events_view_all);
            holder.date.setText("");
        } else {
            CalendarEvent event = events.get(position);
            // A null or empty title falls back to the "no title" string.
            holder.title.setText(event.title == null || event.title.isEmpty()
                    ? holder.itemView.getContext().getString(R.string.calendar_events_no_title) : event.title);
            DateFormat format;
            if (event.allDay == 1) {
                // All-day events are stored at midnight UTC.
                format = DateFormat.getDateInstance(DateFormat.MEDIUM);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            } else {
                // Timed events show date and time in the device's own zone.
                format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            }
            holder.date.setText(format.format(new Date(event.startMillis)));
        }
        // The position is captured at bind time; a tap resolves the row kind from it when the tap
        // happens.
        holder.itemView.setOnClickListener(new NoteEventListener(this, position));
    }

    public static class EventHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView date;

        public EventHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text_view_title);
            date = itemView.findViewById(R.id.text_view_date);
        }
    }
}
