/*
 * Declares an empty class with no members in the long-weekend package.
 */
package app.ui.longweekend;

public class LongWeekendBase {
}
