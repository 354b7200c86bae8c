/*
 * A notes-list row that shows a month name. create inflates the header layout without attaching it
 * to the parent, and bind formats the month of the header item's calendar in the holder's
 * language.
 */
package app.notes.ui.adapter.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.notes.ui.adapter.NoteItemViewModel;
import app.ui.base.BaseViewHolder;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The month header row of the notes list: the name of the month its entry falls in ("3月" style
 * in Chinese), in the list's language.
 */
public class HeaderViewHolder extends BaseViewHolder<CalendarNotes2> {

    public final TextView monthText;
    public final NoteItemViewModel.ItemListener listener;
    public final String language;

    public HeaderViewHolder(View itemView, NoteItemViewModel.ItemListener listener, String language) {
        super(itemView);
        this.monthText = itemView.findViewById(R.id.text_view_month_name);
        this.listener = listener;
        this.language = language;
    }

    public static BaseViewHolder create(ViewGroup parent, NoteItemViewModel.ItemListener listener, String language) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_notes_2_header, parent, false);
        return new HeaderViewHolder(view, listener, language);
    }

    @Override
    public void bind(int position, CalendarNotes2 header) {
        // Any language code containing "zh" uses the numeric pattern, so March shows as "3月" for
        // "zh", while "en" with MMMM gives "March". A new formatter is built on every bind.
        String pattern = language.contains("zh") ? "M月" : "MMMM";
        monthText.setText(new SimpleDateFormat(pattern, new Locale(language)).format(header.getCalendar().getTime()));
    }
}
