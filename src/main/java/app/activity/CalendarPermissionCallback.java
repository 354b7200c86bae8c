package app.activity;

import com.velrobex.yunocalendar.activity.CalendarSettingsActivity;
import com.velrobex.yunocalendar.eventbus.ShowCalendarEvents;
import com.velrobex.yunocalendar.eventbus.UncheckShowPersonalEventsIconPreferenceEvent;

import lib.permission.PermissionCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * The calendar permission's answer on the calendar display screen: granted turns the personal
 * events on, refused turns their switch off.
 */
public class CalendarPermissionCallback implements PermissionCallback {

    public final CalendarSettingsActivity activity;

    public CalendarPermissionCallback(CalendarSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        EventBus.getDefault().post(new ShowCalendarEvents());
    }

    @Override
    public void onDenied() {
        EventBus.getDefault().post(new UncheckShowPersonalEventsIconPreferenceEvent());
    }
}
