/*
 * Empty class declaring no members.
 */
package app.holiday.list;

public class HolidayListPlaceholder {
}
