package app.calendar.cell;

import com.velrobex.calendardatamodel.model.CalCell;

/**
 * What a tap on a day cell of the month grid does; the grid's adapter hands it to every cell.
 */
public interface CellOptions {
    void onCellClick(CalCell cell);
}
