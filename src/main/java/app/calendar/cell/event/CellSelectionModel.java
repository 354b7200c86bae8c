/*
 * Holds one observable selection flag for an event cell layout, starting as selected.
 */
package app.calendar.cell.event;

import androidx.databinding.ObservableBoolean;

public class CellSelectionModel {
    public final ObservableBoolean selected = new ObservableBoolean(true);
}
