package app.calendar.repository;

import android.content.Context;
import android.location.Location;

import app.core.calendar.util.events.CalendarEvent;
import calendar.util.DataUpdateCallback;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.calendardatamodel.model.CalYear;
import com.velrobex.calendardatamodel.model.FestYear;
import com.velrobex.calendardatamodel.model.Region;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear;
import com.velrobex.yunocalendar.eventbus.UpdateSettingsScreenCalendarDataLabelEvent;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;
import com.velrobex.yunocalendar.revamp.data.model.Exhibition;
import com.velrobex.yunocalendar.revamp.data.model.MoreInfoResult;
import com.velrobex.yunocalendar.revamp.data.model.Optional;
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import l.d.b_2;
import l.d.p_2;

/**
 * The data manager the View screens and their presenters work with: calendar data (years, months,
 * cells, festivals, long weekends, regions), the data version and its download, device events.
 * CalendarRepository implements it (as CalendarDataManager).
 */
public interface CalendarSettings {
    Context getContext();

    // --- calendar data
    p_2<CalYear> getCalYear(int year);

    /** month is 1-based; null when the year has no such month. */
    p_2<CalMonth> getCalMonth(int year, int month);

    /** The grid of a month (1-based): weekday labels, then the day cells, other months' days blanked. */
    p_2<ArrayList<CalCell>> getCalendarCells(int year, int month);

    /** The month title followed by one week-number label per grid row. */
    p_2<ArrayList<String>> getWeekLabels(int year, int month);

    int getWeekNumber(int year, int month, int startDayOfWeek);

    p_2<CalCell> getCalCell(int currentYear, Calendar calendar);

    p_2<FestYear> getFestYear(int year);

    p_2<LongWeekendLocalisedData> getLongWeekendLocalised(int year, String locale);

    p_2<LongWeekendYear> getLongWeekend(int year, String locale);

    p_2<ArrayList<Region>> getRegions();

    // --- data version and download
    boolean isDataDownloaded();

    String getDefaultDataVersion();

    String getCurrentVersion();

    void saveDataVersion(String downloadedDataVersion);

    UpdateSettingsScreenCalendarDataLabelEvent getDataLabelEvent();

    void applyDataUpdate(DataUpdateCallback callback, boolean forceDownload);

    b_2 downloadCalendarData(String calendarVersion);

    b_2 updateCalendarDataIfNeeded();

    // --- device events, moon phases, locale, flights
    p_2<ArrayList<CalendarEvent>> getEventsForDate(Calendar calendar);

    p_2<ArrayList<CalendarEvent>> getNextEvents(int numOfEvents);

    void clearEvents();

    p_2<String> getMoonPhaseText(Calendar calendar);

    p_2<String> getMoonPhaseDetail(Calendar calendar);

    p_2<String> getNotesText(Calendar calendar);

    /** The preferred language code (e.g. "en", "zh_tw"), read once and kept until resetLocale. */
    String getLanguage();

    Locale getLocale();

    void resetLocale();

    void setMoreInfoEnabled(boolean enabled);

    boolean isFirstLaunch();

    String getBaseUrl();

    String buildFlightUrl(String selectedDepartCode, String selectedDestCode, Calendar departDate, Calendar returnDate);

    // --- notes (the Room store, or the older store before the migration)
    p_2<CalendarNotes2> getNotes(Calendar calendar);

    CalendarNotesRoom getNote(Calendar calendar);

    p_2<ArrayList<CalendarNotesRoom>> getAllNotes();

    p_2<ArrayList<CalendarNotesRoom>> getNotesForYear(int year);

    /** The notes of a year, sorted by date. */
    p_2<ArrayList<CalendarNotes2>> getNotesList(int year);

    p_2<ArrayList<CalendarNotesRoom>> getNotesFilter(String query, int year);

    p_2<ArrayList<CalendarNotes2>> getNotesByKeyword(String keyword, int year);

    b_2 saveNote(Calendar day, String text);

    b_2 insertNotes(List<CalendarNotesRoom> notes);

    b_2 updateNotes(List<CalendarNotesRoom> notes);

    b_2 deleteNotesForDate(Calendar calendar);

    /** Writes a backup of all notes into the folder; gives the backup's path. */
    p_2<String> searchNotes(String query);

    /** Reads notes from a backup text and inserts them. */
    b_2 importNotes(String text);

    // --- More Info, solar terms, exhibitions
    p_2<MoreInfoResult> getMoreInfo() throws Exception;

    p_2<ArrayList<SolarTerm>> getSolarTerms(int year);

    p_2<ArrayList<Exhibition>> getExhibitions() throws Exception;

    // --- flights: airports searched, nearby and last chosen
    p_2<ArrayList<Airport>> getAirports(String query);

    p_2<ArrayList<Airport>> getNearbyAirports(Location location);

    p_2<Optional<Airport>> getDepartureAirport();

    p_2<Optional<Airport>> getArrivalAirport();

    b_2 saveAirport(Airport airport);

    b_2 deleteAirport(Airport airport);

    // --- home: the month grid's school holiday mark
    /** The day itself when the bundled calendar data marks it as a school holiday, else nothing. */
    default p_2<ArrayList<CalCell>> getSchoolHolidays(Calendar calendar) {
        return getCalCell(calendar.get(Calendar.YEAR), calendar).d(cell -> {
            ArrayList<CalCell> days = new ArrayList<>();
            if (cell != null && cell.isSchoolHoliday()) {
                days.add(cell);
            }
            return p_2.g(days);
        });
    }

    // --- settings: a change of language or region drops what was built for the old one
    /** Drops the cached calendar years, the locale read and the device events. */
    default void clearCache() {
        app.calendar.core.settings.loader.CalYearLoader.clearCache();
        resetLocale();
        clearEvents();
    }
}
