package app.core.calendar.screens.ui.holidays.adapter;

import androidx.annotation.NonNull;

import app.calendar.ui.screens.main.festivals.list.FestDayAdapter;

import com.velrobex.irelandcalendar.R;

import javax.inject.Inject;

/**
 * The home tab's upcoming festivals: one row per festival (its title in the app's language) and a
 * last "view all" row; with no festival, one empty row.
 */
public class SpecialDayAdapter extends FestDayAdapter {

    public SpecialDayListener.Callback listener;

    @Inject
    public SpecialDayAdapter() {
    }

    @Override
    public int getItemCount() {
        return days.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        if (position < days.size()) {
            super.onBindViewHolder(holder, position);
        } else if (days.isEmpty()) {
            holder.text.setText(R.string.home_festivals_empty);
        } else {
            holder.text.setText(R.string.home_festivals_view_all);
        }
        holder.itemView.setOnClickListener(new SpecialDayListener(this, position));
    }
}
