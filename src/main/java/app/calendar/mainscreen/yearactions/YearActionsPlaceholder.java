/*
 * Declares an empty class with no fields or methods.
 */
package app.calendar.mainscreen.yearactions;

public class YearActionsPlaceholder {
}
