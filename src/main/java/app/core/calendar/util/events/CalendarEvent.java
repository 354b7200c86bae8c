/*
 * Holds the values of one device-calendar row in final fields set by a single constructor, with no
 * logic besides ordering. compareTo looks at startMillis alone. Two events that start at the same
 * moment therefore compare as equal, even when every other field differs.
 */
package app.core.calendar.util.events;

/**
 * An event (or one expanded instance of a repeating event) read from the device calendar. Events
 * sort by start time.
 */
public class CalendarEvent implements Comparable<CalendarEvent> {
    public final long eventId;
    public final long uid;
    public final String title;
    public final String description;
    public final int color;
    public final String location;
    public final long startMillis;
    public final long beginTime;
    public final long endMillis;
    public final long endTime;
    /** 1 for an all-day event, whose times are UTC midnights. */
    public final int allDay;
    public final String duration;
    public final String rrule;
    public final String rdate;
    public final String exrule;
    public final String exdate;

    public CalendarEvent(long eventId, long uid, String title, String description, int color, String location,
                         long startMillis, long beginTime, long endMillis, long endTime, int allDay, String duration,
                         String rrule, String rdate, String exrule, String exdate) {
        this.eventId = eventId;
        this.uid = uid;
        this.title = title;
        this.description = description;
        this.color = color;
        this.location = location;
        this.startMillis = startMillis;
        this.beginTime = beginTime;
        this.endMillis = endMillis;
        this.endTime = endTime;
        this.allDay = allDay;
        this.duration = duration;
        this.rrule = rrule;
        this.rdate = rdate;
        this.exrule = exrule;
        this.exdate = exdate;
    }

    @Override
    public int compareTo(CalendarEvent other) {
        // Long.compare is used instead of subtraction, which could overflow for start times far
        // apart.
        return Long.compare(startMillis, other.startMillis);
    }
}
