package app.calendar.ui.screens.month;

/**
 * The month screen's provider module: CalendarHelper.provideCalCellAdapter, provideZodiacAdapter
 * and provideRegionAdapter make its adapters.
 */
public class CalendarModule {
}
