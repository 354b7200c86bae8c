/*
 * A RecyclerView adapter over its own copy of the solar terms. setSolarTerms replaces the contents
 * and rebinds every row. Each bind sets the term's name and a localized full date from the term's
 * yyyy-MM-dd string. It also sets a click handler that looks up the listener at tap time. Dates
 * use the language field when it is set and the device default otherwise.
 */
package b.apps.calendar.revamp.ui.solarterm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Rows of the solar-terms screen: a term's name and its day, written in the app's language. A tap
 * hands the term to the listener.
 */
public class SolarTermsAdapter extends RecyclerView.Adapter<SolarTermsAdapter.SolarTermHolder> {

    public interface Listener {
        void onSolarTermClicked(SolarTerm solarTerm);
    }

    /**
     * The adapter owns this list. setSolarTerms copies entries into it, so later changes to the
     * caller's list are not seen.
     */
    public final ArrayList<SolarTerm> solarTerms = new ArrayList<>();
    public Listener listener;
    /** Language code of the app (CalendarHelper.getPreferredLanguage), for the dates. */
    public String language;

    @Inject
    public SolarTermsAdapter() {
    }

    public void setSolarTerms(ArrayList<SolarTerm> list) {
        solarTerms.clear();
        solarTerms.addAll(list);
        // Every row is rebound, because no finer change information is kept.
        notifyDataSetChanged();
    }

    @Override
    public SolarTermHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SolarTermHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_solar_term, parent, false));
    }

    @Override
    public void onBindViewHolder(SolarTermHolder holder, int position) {
        SolarTerm solarTerm = solarTerms.get(position);
        holder.name.setText(solarTerm.getName());
        holder.date.setText(formatDate(solarTerm.getDate()));
        // The listener is read when the tap happens, so it can be set after binding. While it is
        // null, taps are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSolarTermClicked(solarTerm);
            }
        });
    }

    /** "2026-02-04" as a full date in the app's language; a date that cannot be read stays as it is. */
    public String formatDate(String date) {
        // Converts an underscore code such as "pt_BR" into the BCP 47 tag "pt-BR" that
        // forLanguageTag accepts. A null language falls back to the device locale.
        Locale locale = language == null ? Locale.getDefault() : Locale.forLanguageTag(language.replace('_', '-'));
        try {
            // Parsing uses a fixed US-locale pattern, so input digits are read the same in every
            // language. Only the output is localized, for example "Wednesday, February 4, 2026" in
            // English.
            return DateFormat.getDateInstance(DateFormat.FULL, locale).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    @Override
    public int getItemCount() {
        return solarTerms.size();
    }

    public static class SolarTermHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView date;

        public SolarTermHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder from item_solar_term and reused on every
            // bind.
            name = itemView.findViewById(R.id.text_view_name);
            date = itemView.findViewById(R.id.text_view_date);
        }
    }
}
