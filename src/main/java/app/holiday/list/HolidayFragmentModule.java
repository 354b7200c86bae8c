package app.holiday.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.calendar.holiday.list.adapter.NativeAdHolidayListAdapter;
import app.calendar.repository.CalendarSettings;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

/**
 * What a HolidayFragment gets injected besides its presenter: an empty holiday list adapter over
 * the app's calendar data, and a vertical layout manager of the fragment's screen.
 */
@Module
public class HolidayFragmentModule {

    @Provides
    static NativeAdHolidayListAdapter provideHolidayAdapter(CalendarSettings settings) {
        return new NativeAdHolidayListAdapter(new ArrayList<>(), settings);
    }

    @Provides
    static LinearLayoutManager provideLayoutManager(HolidayFragment fragment) {
        return new LinearLayoutManager(fragment.getActivity());
    }
}
