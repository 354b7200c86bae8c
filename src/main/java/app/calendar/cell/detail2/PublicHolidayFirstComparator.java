/*
 * Orders FestDay objects so that public holidays come before other festivals, and treats two
 * entries of the same kind as equal.
 */
package app.calendar.cell.detail2;

import com.velrobex.calendardatamodel.model.FestDay;

import java.util.Comparator;

public class PublicHolidayFirstComparator implements Comparator  {

    public PublicHolidayFirstComparator(CalendarCellViewModel viewModel) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be FestDay instances or the cast throws ClassCastException.
        FestDay festDay1 = (FestDay) o1;
        FestDay festDay2 = (FestDay) o2;
        if (festDay1.isPublicHoliday() && !festDay2.isPublicHoliday())
            return -1;
        else if (!festDay1.isPublicHoliday() && festDay2.isPublicHoliday())
            return 1;
        else return 0;
    }
}
