/*
 * Declares an empty class with no fields or methods.
 */
package app.calendar.sync;

public class SyncPlaceholder {
}
