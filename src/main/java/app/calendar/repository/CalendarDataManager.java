package app.calendar.repository;

import com.velrobex.almanac.base.model.yunolunar.YunoLunar;
import com.velrobex.yunocalendar.revamp.data.model.Optional;

import java.util.Calendar;

import l.d.p_2;

/**
 * The data-manager type CalendarRepository implements; callers hold it as CalendarSettings.
 */
public interface CalendarDataManager extends CalendarSettings {

    /** The Chinese lunar date of the day. */
    p_2<Optional<YunoLunar>> observeMoonPhase(Calendar calendar);
}
