/*
 * Binds CalendarEvent items to item_calendar_event rows, each with a title and a start time. The
 * adapter keeps its own list, which setEvents replaces whole. Taps are reported through the
 * listener field, which the events screen sets.
 */
package com.velrobex.yunocalendar.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.calendar.util.events.CalendarEvent;

import com.velrobex.irelandcalendar.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * Rows of the calendar events screen: an event's title and its start (the date alone for an
 * all-day event). A tap hands the event to the listener.
 */
public class CalendarEventsAdapter extends RecyclerView.Adapter<CalendarEventsAdapter.EventHolder> {

    public interface Listener {
        void onEventClicked(CalendarEvent event, int position);
    }

    public final ArrayList<CalendarEvent> events = new ArrayList<>();
    public Listener listener;

    /**
     * The items are copied into the adapter's own list, so later changes to the passed list don't
     * reach the rows. notifyDataSetChanged then redraws every row.
     */
    public void setEvents(ArrayList<CalendarEvent> list) {
        events.clear();
        events.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_event, parent, false));
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        CalendarEvent event = events.get(position);
        // A null or empty title shows the calendar_events_no_title string instead.
        holder.title.setText(event.title == null || event.title.isEmpty()
                ? holder.itemView.getContext().getString(R.string.calendar_events_no_title) : event.title);
        DateFormat format;
        // Only allDay equal to 1 counts as all-day. Any other value gets the date-and-time format
        // in the device zone.
        if (event.allDay == 1) {
            // All-day events are stored at midnight UTC.
            format = DateFormat.getDateInstance(DateFormat.MEDIUM);
            // Formatting in the device zone would show the day before west of UTC. For example,
            // midnight UTC on the 5th is 7 pm on the 4th in UTC−5.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        } else {
            format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        }
        holder.date.setText(format.format(new Date(event.startMillis)));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The event is the one captured when the row was bound. The position is read at
                // tap time through getAdapterPosition, so it reflects any moves since binding.
                listener.onEventClicked(event, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return events.size();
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
