/*
 * Declares an empty class with no fields or methods.
 */
package app.calendar.celldetails;

public class CalendarDetailStub2 {
}
