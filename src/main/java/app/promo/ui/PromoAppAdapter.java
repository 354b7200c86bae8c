/*
 * Feeds a RecyclerView with one row per promo app. PromoViewHolder.create builds each row. Each
 * bind fills in the name, loads the logo from its URL with Glide, and attaches a
 * PromoItemClickListener that carries the app and the shared listener. The list and the listener
 * are kept as given, so later changes to the list appear only after the adapter is notified.
 */
package app.promo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.irelandcalendar.R;
import com.velrobex.promoapp.PromoApp;

import java.util.ArrayList;

public class PromoAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<PromoApp> promoApps;

    public OnPromoClickListener listener;

    public PromoAppAdapter(ArrayList<PromoApp> promoApps,
                           OnPromoClickListener listener) {
        super();
        this.promoApps = promoApps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return (promoApps == null) ? 0 : promoApps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates a PromoViewHolder.
        PromoViewHolder holder = (PromoViewHolder) viewHolder;
        PromoApp promoApp = promoApps.get(position);

        // A fresh listener is set on every bind, so a recycled row never keeps the previous app's
        // click target.
        holder.layout.setOnClickListener(
                new PromoItemClickListener(holder, listener, promoApp));

        holder.nameView.setText(promoApp.getName());

        com.bumptech.glide.Glide
                .with(holder.context)
                .load(promoApp.getImageUrl())
                .into(holder.logoView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return PromoViewHolder.create(viewGroup.getContext());
    }

    public static class PromoViewHolder extends RecyclerView.ViewHolder {

        public Context context;

        public RelativeLayout layout;

        public TextView nameView;

        public ImageView logoView;

        public PromoViewHolder(@NonNull View itemView, Context context) {
            super(itemView);

            this.context = context;
            layout = itemView.findViewById(R.id.relative_layout_promp_app);
            nameView = itemView.findViewById(R.id.text_view_name);
            logoView = itemView.findViewById(R.id.image_view_logo);
        }

        public static PromoViewHolder create(Context context) {

            // Inflating with a null parent drops the layout parameters of the item's root view;
            // the annotation silences the lint warning about that.
            @SuppressLint("InflateParams")
            View view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.listitem_promoapp, null);

            return new PromoViewHolder(view, context);
        }
    }

    /**
     * Declares no methods; PromoItemClickListener casts the instance to PromoItemHandler to reach
     * the activity.
     */
    public interface OnPromoClickListener {
    }
}
