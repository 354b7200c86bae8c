package calendar.util;

import com.velrobex.yunocalendar.model.Region;

/**
 * Gets the outcome of the region picker that CalendarUtil.showBrateTix shows.
 */
public interface BrateTixListener {
    void onRegionSelected(Region region);

    void onCancel();
}
