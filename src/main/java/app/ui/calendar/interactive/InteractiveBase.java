/*
 * Declares an empty class with no fields or methods in this package.
 */
package app.ui.calendar.interactive;

public class InteractiveBase {
}
