/*
 * Holds what a cell's website link binds to: a visibility flag that starts true and an l_2 holder
 * filled from the calendar_website string resource.
 */
package app.calendar.cell.basic;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.velrobex.irelandcalendar.R;

import e.k.l_2;

public class CellWebsiteState {
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final l_2<String> websiteUrl;

    public CellWebsiteState(Context context) {
        String url = context.getString(R.string.calendar_website);
        websiteUrl = new l_2<>(url);
    }
}
