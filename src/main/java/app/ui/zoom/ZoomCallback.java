package app.ui.zoom;

import com.velrobex.calendardatamodel.model.longweekend.LongWeekendDay;

/**
 * Taps inside a zoomable page; a page that does nothing with them keeps the default.
 */
public interface ZoomCallback {

    default void onDayClick(LongWeekendDay day) {
    }
}
