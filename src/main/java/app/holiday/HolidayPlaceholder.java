/*
 * Empty class declaring no members.
 */
package app.holiday;

public class HolidayPlaceholder {
}
