/*
 * Exposes the calendar website string and a selection flag, starting unselected, for a month cell
 * layout to bind to. The string is read once from the Context at construction.
 */
package app.calendar.cell.month;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.velrobex.irelandcalendar.R;

public class CellWebsiteModel {

    public final ObservableField<String> websiteUrl;
    public final ObservableBoolean selected = new ObservableBoolean(false);

    public CellWebsiteModel(Context context) {
        websiteUrl = new ObservableField<>(context.getString(R.string.calendar_website));
    }
}
