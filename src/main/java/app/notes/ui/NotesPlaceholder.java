/*
 * Empty class with no fields or methods.
 */
package app.notes.ui;

public class NotesPlaceholder {
}
