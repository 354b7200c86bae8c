/*
 * Reuses the shared festival list adapter but inflates the day-details row. After the base
 * binding, it picks the image source in a fixed order: a drawable named by the festival's image
 * name, then its image URL through Glide, then no_image. Image taps and add-button taps are passed
 * to the listener with the row's position at click time.
 */
package app.calendar.main.ui.screens.celldetails.festive.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.calendar.ui.screens.main.festivals.list.FestDayAdapter;

import com.bumptech.glide.Glide;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;

import javax.inject.Inject;

/**
 * The festivals of the day-details dialog: per row the festival's image (the bundled drawable of
 * its name, else its URL), its title and an add-to-calendar button.
 */
public class FestiveDayAdapter extends FestDayAdapter {

    public interface Listener {
        void onImageClick(FestDay festDay, int position);

        void onAddToCalendarClick(FestDay festDay, int position);

        void onEmptyClick();
    }

    /**
     * Set by the host after construction; clicks that arrive while it is null are dropped, not
     * queued.
     */
    public Listener listener;

    @Inject
    public FestiveDayAdapter() {
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_cell_details_festival, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FestDay day = days.get(position);
        ImageView image = holder.itemView.findViewById(R.id.image_view_holiday);
        // getIdentifier returns 0 when no drawable has that name, so an unmatched name falls
        // through to the URL branch; an empty name skips the lookup and gives 0 directly.
        int resId = TextUtils.isEmpty(day.getImageName()) ? 0 : image.getResources().getIdentifier(day.getImageName(), "drawable", image.getContext().getPackageName());
        if (resId != 0) {
            // Cancels any Glide request left on this recycled view, so a late URL load cannot
            // overwrite the drawable set next.
            Glide.with(image).clear(image);
            image.setImageResource(resId);
        } else if (!TextUtils.isEmpty(day.getImageUrl())) {
            Glide.with(image).load(day.getImageUrl()).placeholder(R.drawable.no_image).into(image);
        } else {
            Glide.with(image).clear(image);
            image.setImageResource(R.drawable.no_image);
        }
        image.setOnClickListener(v -> {
            if (listener != null) {
                // Reads the position when the click happens, so it reflects moves since binding,
                // while day stays the object bound here.
                listener.onImageClick(day, holder.getBindingAdapterPosition());
            }
        });
        holder.itemView.findViewById(R.id.button_add_to_calendar).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddToCalendarClick(day, holder.getBindingAdapterPosition());
            }
        });
    }
}
