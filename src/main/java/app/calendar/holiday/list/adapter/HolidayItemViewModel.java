/*
 * Turns one FestDay into the observable fields that a holiday list row binds to: background
 * colour, image, title, date label, details text and a countdown. The constructor computes
 * everything except the details once, from the day, the context and the CalendarSettings. For days
 * that are not national, details starts empty. It is filled later, when the regions query delivers
 * and loadRegionDetails overwrites it. The position and listener are only stored here, as public
 * fields for whoever holds the view model.
 */
package app.calendar.holiday.list.adapter;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MILLISECOND;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.billing.purchase.CalendarHelper;
import app.calendar.repository.CalendarSettings;
import app.page.detail.PageDetailModel;
import calendar.util.CalendarUtil;

import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class HolidayItemViewModel {

    public final FestDay day;
    public final int position;
    public final HolidayItemListener listener;

    /**
     * Past days use a fixed past-holiday colour and coming days use the theme's colorPrimary; the
     * constructor sets it once.
     */
    public final ObservableInt backgroundColor;

    /**
     * Set to a bundled drawable when the day's image name matches one; otherwise it stays
     * no_image, and imageUrl carries the remote address if there is one.
     */
    public ObservableInt imageResId = new ObservableInt(R.drawable.no_image);
    public ObservableField<String> imageUrl = new ObservableField<>("");

    public final ObservableField<String> summary;
    public final ObservableField<String> details;
    public final ObservableField<String> dateLabel;

    /**
     * Holds today, tomorrow, N days to go, yesterday or N days ago; every constructor branch
     * assigns it, and each branch also sets hasCountdown true.
     */
    public final ObservableField<String> countdownText;

    /**
     * Set true here for national days, and for the rest once loadRegionDetails has run.
     */
    public ObservableBoolean hasNationalHoliday = new ObservableBoolean(false);
    public ObservableBoolean hasCountdown = new ObservableBoolean(false);

    public HolidayItemViewModel(
            Context context,
            CalendarSettings dataSource,
            FestDay day,
            int position,
            HolidayItemListener listener
    ) {
        this.day = day;
        this.position = position;
        this.listener = listener;

        // Calendar months are zero-based, so the day's month is treated as 1-based and shifted
        // down. The time of day stays at the current time until the countdown copy clears it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(YEAR, day.getYear());
        calendar.set(MONTH, day.getMonth() - 1);
        calendar.set(DAY_OF_MONTH, day.getDay());

        // Holiday has passed
        if (this.day.hasPassed()) {
            int color = ContextCompat.getColor(context, R.color.past_holiday_background_color);
            backgroundColor = new ObservableInt(color);
        } else {
            // The attribute is resolved with references followed, so data holds the final colour
            // value rather than a resource reference.
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
            int colorPrimary = typedValue.data;
            backgroundColor = new ObservableInt(colorPrimary);
        }

        // A bundled drawable named by getImageName wins over the URL. getIdentifier returns 0 when
        // no such drawable exists, and only then is the URL used.
        if (!TextUtils.isEmpty(day.getImageUrl())) {
            int imageId = dataSource.getContext().getResources().getIdentifier(day.getImageName(), "drawable", dataSource.getContext().getPackageName());
            if (imageId == 0) imageUrl.set(day.getImageUrl());
            else imageResId.set(imageId);
        } else imageResId.set(R.drawable.no_image);

        // The title is in the language chosen in the settings.
        String summaryString = CalendarUtil.getFestivalTitle(dataSource.getLanguage(), this.day);
        this.summary = new ObservableField<>(summaryString);
        this.details = new ObservableField<>("");

        // National days get a fixed details line and skip the region lookup entirely.
        if (day.isNationalHoliday()) {
            details.set(context.getString(R.string.calendar_cell_details_national_holiday));
            hasNationalHoliday.set(true);
        } else {
            // For non-national holidays, `details` stays empty until `loadRegionDetails` runs in
            // this callback. Errors go to RxJava's missing-error handler.
            dataSource.getRegions().l(Schedulers.io()).i(AndroidSchedulers.mainThread()).j(regions -> loadRegionDetails(day, context, dataSource, regions), Functions.ON_ERROR_MISSING);
        }

        // The date pattern comes from string resources and the locale from CalendarHelper, so the
        // label's layout can differ per locale.
        Locale preferredLocale = CalendarHelper.getPreferredLocale(context);
        String pattern = context.getString(R.string.holiday_list_item_date_format_pattern);
        SimpleDateFormat format = new SimpleDateFormat(pattern, preferredLocale);
        this.dateLabel = new ObservableField<>(format.format(calendar.getTime()));

        // Calculate countdown to holiday
        Calendar cal1 = (Calendar) calendar.clone();
        // Both ends are moved to midnight so the difference counts calendar days rather than the
        // hours left in today; a holiday later today still gives 0.
        cal1.set(HOUR_OF_DAY, 0);
        cal1.set(MINUTE, 0);
        cal1.set(SECOND, 0);
        cal1.set(MILLISECOND, 0);

        Calendar today = Calendar.getInstance();
        today.set(HOUR_OF_DAY, 0);
        today.set(MINUTE, 0);
        today.set(SECOND, 0);
        today.set(MILLISECOND, 0);

        // calculate the difference in millis
        long diff = cal1.getTimeInMillis() - today.getTimeInMillis();

        // Rounded to whole days, so a 23- or 25-hour day still counts as one; 3 × 86,400,000 ms gives 3.
        long diffDays = Math.round((double) diff / TimeUnit.DAYS.toMillis(1));

        // If diffDays == 0, holiday is celebrated today
        if (diffDays == 0) {
            String now = context.getString(R.string.calendar_cell_details_today);
            this.countdownText = new ObservableField<>(now);
            hasCountdown.set(true);
        }

        // The date difference is greater than today's date, holiday, or event, is still ahead of user
        else if (diffDays > 0) {
            // Exactly one day ahead uses the tomorrow string; larger values fill the days-to-go
            // format, e.g. 12 gives that string with 12.
            if (diffDays == 1) {
                String tomorrow = context.getString(R.string.calendar_cell_details_tomorrow);
                this.countdownText = new ObservableField<>(tomorrow);
            } else {
                String daysToGo = context.getString(R.string.calendar_cell_details_days_to_go, diffDays);
                this.countdownText = new ObservableField<>(daysToGo);
            }

            hasCountdown.set(true);
        }

        // Holiday has gone
        else {
            // diffDays is negative here, so it is negated for the days-ago format: −5 gives the
            // days-ago string with 5.
            if (diffDays == -1) {
                String yesterday = context.getString(R.string.calendar_cell_details_yesterday);
                this.countdownText = new ObservableField<>(yesterday);
            } else {
                String daysAgo = context.getString(R.string.calendar_cell_details_days_ago, diffDays * -1);
                this.countdownText = new ObservableField<>(daysAgo);
            }

            hasCountdown.set(true);
        }
    }

    /**
     * Adds click and long-click callbacks for a day to the detail listener's onChanged; the
     * adapters pass one instance down to every row.
     */
    public interface HolidayItemListener extends PageDetailModel.DetailListener {

        void onDayClicked(FestDay day, int position);

        void onDayLongClicked(FestDay day, int position);
    }

    /**
     * Rebuilds details from scratch out of the day's region keys and the loaded region list, with
     * region titles in the settings language. Example: region keys present and the day optional
     * gives the regions line followed by the optional-holiday line.
     */
    public void loadRegionDetails(FestDay day, Context context, CalendarSettings dataSource, ArrayList regions) throws Exception {

        String regionDetails = "";
        String optionalRegionDetails = "";

        if (day.getRegionKeys() != null && !day.getRegionKeys().isEmpty()) {
            regionDetails += context.getString(R.string.calendar_cell_details_regions) + ": ";
            regionDetails += CalendarUtil.joinRegionTitles(day.getRegionKeys(), regions, dataSource.getLanguage());
        }

        if (day.getOptionalRegionKeys() != null && !day.getOptionalRegionKeys().isEmpty()) {
            optionalRegionDetails += context.getString(R.string.calendar_cell_details_optional_holidays_for_regions) + ": ";
            optionalRegionDetails += CalendarUtil.joinRegionTitles(day.getOptionalRegionKeys(), regions, dataSource.getLanguage());
        }

        // When both lines exist they are joined by a newline. When only one is non-empty, the
        // concatenation is that line alone. When neither is, details becomes empty before the
        // status checks below.
        if (!TextUtils.isEmpty(regionDetails) && !TextUtils.isEmpty(optionalRegionDetails)) {
            details.set(regionDetails + "\n" + optionalRegionDetails);
        } else {
            details.set((regionDetails + optionalRegionDetails).trim());
        }

        // With regions listed, a status line is appended only for optional days or for days that
        // are neither optional nor public; a public holiday with regions shows the region lines
        // alone.
        if (!TextUtils.isEmpty(day.getRegionKeys()) || !TextUtils.isEmpty(day.getOptionalRegionKeys())) {
            if (day.isOptionalHoliday()) {
                String newDetails = details.get() + "\n" + context.getString(R.string.calendar_cell_details_optional_holiday);
                details.set(newDetails.trim());
            } else if (!day.isPublicHoliday()) {
                String newDetails = details.get() + "\n" + context.getString(R.string.calendar_cell_details_not_a_holiday);
                details.set(newDetails.trim());
            }
        } else {
            // Without regions, the status line replaces details, checked in order: optional first,
            // then public, else not a holiday.
            if (day.isOptionalHoliday()) {
                details.set(context.getString(R.string.calendar_cell_details_optional_holiday));
            } else if (day.isPublicHoliday()) {
                details.set(context.getString(R.string.calendar_cell_details_public_holiday));
            } else {
                details.set(context.getString(R.string.calendar_cell_details_not_a_holiday));
            }
        }
        hasNationalHoliday.set(true);
    }

}
