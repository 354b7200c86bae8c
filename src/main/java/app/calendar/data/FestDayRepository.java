package app.calendar.data;

/**
 * The process-wide festival-day repository that CalendarHelper.filterFestDays makes on first use.
 */
public class FestDayRepository {
}
