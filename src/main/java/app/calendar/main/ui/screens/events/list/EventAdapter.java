package app.calendar.main.ui.screens.events.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.main.ui.screens.events.list.listener.EventClickListener;

import javax.inject.Inject;

/**
 * The device-calendar events of the day-details dialog, one row each with its title; a tap on a
 * row goes to the listener.
 */
public class EventAdapter extends app.calendar.ui.screens.events.adapter.EventAdapter {
    public EventClickListener listener;

    @Inject
    public EventAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                int at = holder.getBindingAdapterPosition();
                if (at == RecyclerView.NO_POSITION) return;
                listener.onEventClick(events.get(at), at);
            }
        });
    }
}
