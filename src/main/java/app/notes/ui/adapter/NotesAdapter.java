/*
 * Displays the month-grouped notes list in a RecyclerView with sticky month headers. Entries whose
 * note text is empty are header rows, and the rest are note rows; getItemViewType and isHeader use
 * this same test, so they agree. StickyHeaderDecoration calls isHeader, getHeaderPositionForItem
 * and bindMonthHeader to draw the header for the top visible row. Row events pass through
 * itemListener to the listener field, which may be null or set later.
 */
package app.notes.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notes.ui.adapter.header.HeaderViewHolder;
import app.page.detail.PageDetailHolder;
import app.page.detail.PageDetailModel;
import app.ui.base.BaseViewHolder;
import app.ui.decoration.StickyHeaderDecoration;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class NotesAdapter extends RecyclerView.Adapter implements StickyHeaderDecoration.StickyHeaderAdapter{

    public ArrayList<CalendarNotes2> notes;
    public NoteItemViewModel.ItemListener listener;
    public String language;

    /**
     * Checks listener for null on every call, so rows created before listener is assigned still
     * work.
     */
    public NoteItemViewModel.ItemListener itemListener = new NoteItemViewModel.ItemListener() {
        @Override public void onChanged() {
            if (listener != null) {
                NotesAdapter.this.listener.onChanged();
            }
        }

        @Override public void onDelete(CalendarNotes2 note, int position) {
            if (listener != null){
                listener.onDelete(note, position);
            }
        }

        @Override public void onOpen(CalendarNotes2 note, int p) {
            if (listener != null){
                listener.onOpen(note, p);
            }
        }
    };

    /**
     * Forwards onChanged into itemListener, which ends at listener.
     */
    public PageDetailModel.DetailListener headerListener = new PageDetailModel.DetailListener() {
        @Override public void onChanged() {
            itemListener.onChanged();
        }
    };

    public NotesAdapter(ArrayList<CalendarNotes2> notes) {
        this.notes = notes;
        this.language = "en";
    }

    @Override public int getItemViewType(int position) {
        if (notes.get(position).getNotes() != null
                && !TextUtils.isEmpty(notes.get(position).getNotes())) {
            // 1 marks a note row and 0 a month header.
            return 1;
        }

        return 0;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // Header rows get no listener.
                return HeaderViewHolder.create(parent, null, language);
            case 1:
                return NoteViewHolder.create(parent, itemListener, language);
            default:
                return PageDetailHolder.create(parent, headerListener);
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.bind(position, notes.get(position));
    }

    @Override public int getItemCount() {
        return notes == null ? 0 : notes.size();
    }

    @Override public boolean isHeader(int p) {
        return notes.get(p).getNotes() == null || TextUtils.isEmpty(notes.get(p).getNotes());
    }

    @Override public void bindMonthHeader(View itemView, int p) {
        // Header cell that has Month name
        SimpleDateFormat format;
        if (language.contains("zh")) {
            // Chinese languages show the month number followed by 月, such as "3月" for March; other
            // languages show the full month name, such as "March" for English.
            format = new SimpleDateFormat("M月", new Locale(language));
        } else {
            format = new SimpleDateFormat("MMMM", new Locale(language));
        }
        TextView monthText = itemView.findViewById(R.id.text_view_month_name);
        monthText.setText(format.format(notes.get(p).getCalendar().getTime()));
    }

    @Override public int getLayoutRes(int p) {
        return R.layout.item_calendar_notes_2_header;
    }

    @Override public int getHeaderPositionForItem(int itemPosition) {
        // Walk back to the nearest header, or 0 if there is none
        int position = itemPosition;
        // With rows [header, note, note, header, note], item 4 maps to 3 and item 2 maps to 0; if
        // no header comes before the item, the walk stops at 0.
        while (!isHeader(position)) {
            position--;
            if (position < 0) {
                position = 0;
                break;
            }
        }
        return position;
    }
}
