/*
 * Prepares the observable state that one calendar cell's detail layout binds to. The constructor
 * derives the day number, its colour and whether the cell is today from the CalCell, and hides the
 * Chinese, Hijri and Hindi date rows. For non-deferred cells it then starts async lookups through
 * CalendarSettings for detail text, notes and events, whose callbacks fill fields later.
 * loadFestivals fills the two festival slots, either before the constructor returns or after a
 * delay for deferred cells.
 */
package app.calendar.cell.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import b.l.b.b.f.k.o_2;
import app.calendar.repository.CalendarSettings;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;

import e.k.l_2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import l.d.p_2;

import app.calendar.cell.CellOptions;
import app.calendar.util.date.DateFormatUtils;
import app.prefs.FeaturePrefs;
import calendar.util.CalendarUtil;

/**
 * Each public field is a bindable holder read by the cell layout. Later updates from async
 * callbacks reach the view through these same objects, so the code here mutates them rather than
 * replacing them.
 */
public class CellViewModel {
  public final l_2<String> dayText;
  public final ObservableInt dayTextColor;
  public final ObservableBoolean clickable;
  public final ObservableBoolean visible;
  public final ObservableBoolean selected;
  public final l_2<Drawable> cellBackground;
  public final ObservableBoolean festivalPanelVisible;
  public final ObservableInt dotCount;
  public l_2<String> detailText = new l_2<>("");
  public final ObservableBoolean hasEvents;
  public final ObservableBoolean hasNotes;
  public final ObservableBoolean busy;
  public final l_2<String> notesText;
  public final CalCell cell;
  public final CellOptions websiteState;
  public final ObservableBoolean isToday;
  public CalendarSettings dataSource;
  public l_2<String> hijriText = new l_2<>("");
  public ObservableInt hijriTextColor = new ObservableInt();
  public l_2<Drawable> hijriBackground = new l_2<>(null);
  public ObservableBoolean hijriVisible = new ObservableBoolean(false);
  public l_2<String> hindiText = new l_2<>("");
  public ObservableInt hindiTextColor = new ObservableInt();
  public l_2<Drawable> hindiBackground = new l_2<>(null);
  public ObservableBoolean hindiVisible = new ObservableBoolean(false);
  public l_2<String> chineseDateText = new l_2<>("");
  public ObservableInt chineseDateTextColor = new ObservableInt();
  public l_2<Drawable> chineseDateBackground = new l_2<>(null);
  public ObservableBoolean chineseDateVisible = new ObservableBoolean(false);
  public l_2<String> firstFestivalText = new l_2<>("");
  public ObservableInt firstFestivalImage = new ObservableInt(2131231128);
  public l_2<String> firstFestivalImageUrl = new l_2<>("");
  public l_2<String> secondFestivalText = new l_2<>("");
  public ObservableInt secondFestivalImage = new ObservableInt(2131231128);
  public l_2<String> secondFestivalImageUrl = new l_2<>("");

  /**
   * A deferred cell skips the detail, notes and event lookups, is never marked as today, and loads
   * its festivals only after a 500 ms delay.
   */
  public CellViewModel(
      Context context,
      CalCell cell,
      CellOptions state,
      boolean isDeferred,
      CalendarSettings dataSource) {
    notesText = new l_2<>(context.getString(R.string.iconify_notes));
    this.cell = cell;
    websiteState = state;
    this.dataSource = dataSource;
    dayText = new l_2<>(String.valueOf(cell.getDay()));

    boolean isHoliday = false;

    // The loop stops at the first public holiday, since one is enough to recolour the day number.
    for (int i = 0; i < cell.getFestDays().size(); i++) {
      if (cell.getFestDays().get(i).isPublicHoliday()) {
        isHoliday = true;
        break;
      }
    }

    // Example: a day with a public holiday, or any day whose getDayOfWeek() is 1, gets
    // colorSundayAndPublicHoliday; every other day gets colorDayOfMonthText.
    int colorRes =
        isHoliday || cell.getDayOfWeek() == 1
            ? R.color.colorSundayAndPublicHoliday
            : R.color.colorDayOfMonthText;
    dayTextColor = new ObservableInt(ContextCompat.getColor(context, colorRes));

    chineseDateVisible.set(false);
    // The value is only replaced and announced when it actually changes
    if ("" != chineseDateText.b) {
      chineseDateText.b = "";
      chineseDateText.m();
    }
    chineseDateTextColor.set(ContextCompat.getColor(context, R.color.colorChineseDate));
    chineseDateBackground.p(null);

    hijriVisible.set(false);
    if (hijriVisible.get()) {
      if (cell.getHijriDate().getIntLunarDayOfMonth() == 1) {
        hijriTextColor.set(ContextCompat.getColor(context, R.color.colorHijriDateFirstDayOfMonth));
        hijriBackground.p(ContextCompat.getDrawable(context, R.drawable.bg_hijri_first_day_of_month));
      } else {
        hijriTextColor.set(ContextCompat.getColor(context, android.R.color.white));
        hijriBackground.p(null);
      }

      if ("" != hijriText.b) {
        hijriText.b = "";
        hijriText.m();
      }
      hijriTextColor.set(ContextCompat.getColor(context, R.color.colorHijriDate));
      hijriBackground.p(null);
    }

    hindiVisible.set(false);
    if (hindiVisible.get()) {
      hindiText.p(cell.getHindiDate().getDisplayText());

      if (cell.getHindiDate().getIntHindiDayOfMonth() == 1) {
        hindiTextColor.set(ContextCompat.getColor(context, R.color.colorHindiDateFirstDayOfMonth));
        hindiBackground.p(ContextCompat.getDrawable(context, R.drawable.bg_hindi_first_day_of_month));
      } else {
        hindiTextColor.set(ContextCompat.getColor(context, android.R.color.white));
        hindiBackground.p(null);
      }
    } else {
      if ("" != hindiText.b) {
        hindiText.b = "";
        hindiText.m();
      }
      hindiTextColor.set(ContextCompat.getColor(context, R.color.colorHindiDate));
      hindiBackground.p(null);
    }

    Date dateCell;
    // Calendar.getInstance() starts at the current time and only year, month and date are
    // overwritten. CalCell months are 1-based while Calendar.MONTH is 0-based, so month 3 becomes
    // 2 (March). This same instance is later passed to all three data lookups.
    Calendar instance = Calendar.getInstance();
    instance.set(Calendar.YEAR, cell.getYear());
    instance.set(Calendar.MONTH, cell.getMonth() - 1);
    instance.set(Calendar.DATE, cell.getDay());
    dateCell = instance.getTime();

    // Only a non-deferred cell for which DateFormatUtils.isSameDay reports a match with the
    // current date is marked as today.
    if (isDeferred || !DateFormatUtils.isSameDay(dateCell, new Date())) {
      isToday = new ObservableBoolean(false);
    } else {
      isToday = new ObservableBoolean(true);
    }

    if (cell.isSchoolHoliday()) {}

    // These are the defaults for every cell. The non-deferred branch below turns
    // festivalPanelVisible on, while deferred cells keep it off.
    cellBackground = new l_2<>(ContextCompat.getDrawable(context, R.drawable.bg_cell_selector));
    clickable = new ObservableBoolean(true);
    visible = new ObservableBoolean(true);
    selected = new ObservableBoolean(false);
    festivalPanelVisible = new ObservableBoolean(false);
    dotCount = new ObservableInt(0);

    // busy, hasNotes and hasEvents are final, so both branches must assign each of them. Each flag
    // is created before the subscription whose callback writes it.
    if (!isDeferred) {
      clickable.set(true);
      visible.set(true);
      selected.set(false);
      festivalPanelVisible.set(true);
      busy = new ObservableBoolean(false);

      // The detail lookup runs only when the detail feature is enabled for the data source's
      // context. Its errors go to LoggingErrorConsumer, and on success onDetailLoaded fills
      // detailText.
      if (FeaturePrefs.isDetailEnabled(dataSource.getContext())) {
        dataSource
            .getMoonPhaseText(instance)
            .l(Schedulers.io())
            .i(AndroidSchedulers.mainThread())
            .j(this::onDetailLoaded, LoggingErrorConsumer.instance);
      }

      // Notes are looked up for every non-deferred cell. Errors are ignored, which leaves hasNotes
      // false.
      hasNotes = new ObservableBoolean(false);
      dataSource
          .getNotesText(instance)
          .l(Schedulers.io())
          .i(AndroidSchedulers.mainThread())
          .j(this::onNotesLoaded, IgnoredErrorConsumer.instance);

      hasEvents = new ObservableBoolean(false);

      // The event lookup depends on the festival feature setting, and a failed lookup leaves
      // hasEvents false.
      if (FeaturePrefs.isFestivalEnabled(context)) {

        dataSource
            .getEventsForDate(instance)
            .l(Schedulers.io())
            .i(AndroidSchedulers.mainThread())
            .j(
                calendarEvents -> {
                  // An empty list clears the flag, so hasEvents reflects only the latest result.
                  if (!calendarEvents.isEmpty())
                    hasEvents.set(true);
                  else
                     hasEvents.set(false);
                },
                SilentErrorConsumer.instance);
      }
    } else {
      hasNotes = new ObservableBoolean(false);
      hasEvents = new ObservableBoolean(false);
      busy = new ObservableBoolean(false);
    }

    // Non-deferred cells fill the festival fields before the constructor returns; deferred cells
    // fill them once the timer fires.
    if (isDeferred) {
      // Delay the festival lookup for deferred cells
      p_2.m(500L, TimeUnit.MILLISECONDS)
          .l(Schedulers.io())
          .i(AndroidSchedulers.mainThread())
          .j(i -> loadFestivals(cell), Functions.ON_ERROR_MISSING);
    } else {
      loadFestivals(cell);
    }
  }

  /**
   * Keeps only the visible festival days, orders them so holidays lead, then fills the first two
   * festival slots with an image and a title in the data source's language. It expects at least
   * two visible festival days, because get(0) and get(1) throw IndexOutOfBoundsException
   * otherwise.
   */
  public final void loadFestivals(CalCell cell) {
    ArrayList<FestDay> festDays = new ArrayList<>();

    for (int i = 0; i < cell.getFestDays().size(); i++) {
      if (cell.getFestDays().get(i).isVisible()) {
        festDays.add(cell.getFestDays().get(i));
      }
    }

    // Public and optional holidays come first
    Collections.sort(
        festDays,
        (o1, o2) -> {
          FestDay d1 = o1;
          FestDay d2 = o2;
          // d1 sorts first (-1) when d2 is not public and either d1 is public or d1 is optional
          // while d2 is not. The mirrored case returns 1, and everything else ties. Examples:
          // public vs optional gives -1, optional vs plain gives -1, plain vs public gives 1, and
          // two publics give 0. Collections.sort is stable, so tied days keep their getFestDays()
          // order.
          if ((d1.isPublicHoliday() || (d1.isOptionalHoliday() && !d2.isOptionalHoliday()))
              && !d2.isPublicHoliday()) {
            return -1;
          } else {
            return (!d1.isPublicHoliday()
                    && (d2.isPublicHoliday() || (d2.isOptionalHoliday() && !d1.isOptionalHoliday())))
                ? 1
                : 0;
          }
        });

    // A bundled drawable named by getImageName() takes precedence. getIdentifier returns 0 when no
    // such drawable exists, and only then is the remote URL used, as given. Without any URL the
    // no_image placeholder is shown.
    if (!TextUtils.isEmpty(festDays.get(0).getImageUrl())) {
      int resId =
          dataSource
              .getContext()
              .getResources()
              .getIdentifier(
                  festDays.get(0).getImageName(),
                  "drawable",
                  dataSource.getContext().getPackageName());
      if (resId == 0) {
        firstFestivalImageUrl.p(festDays.get(0).getImageUrl());
      } else {
        firstFestivalImage.set(resId);
      }
    } else {
      firstFestivalImage.set(R.drawable.no_image);
    }
    firstFestivalText.p(
        CalendarUtil.getFestivalTitle(dataSource.getLanguage(), festDays.get(0)));

    if (!TextUtils.isEmpty(festDays.get(1).getImageUrl())) {
      int resId =
          dataSource
              .getContext()
              .getResources()
              .getIdentifier(
                  festDays.get(1).getImageName(),
                  "drawable",
                  dataSource.getContext().getPackageName());
      if (resId == 0) {
        // The second slot's URL is URL-decoded as UTF-8 before use. An
        // UnsupportedEncodingException falls back to the no_image placeholder.
        try {
          String imageUrl =
              URLDecoder.decode(festDays.get(1).getImageUrl(), "UTF-8");
          secondFestivalImageUrl.p(imageUrl);
        } catch (UnsupportedEncodingException e) {
          secondFestivalImage.set(R.drawable.no_image);
          e.printStackTrace();
          o_2.C(e);
        }
      } else {
        secondFestivalImage.set(resId);
      }
    } else {
      secondFestivalImage.set(R.drawable.no_image);
    }
    secondFestivalText.p(
        CalendarUtil.getFestivalTitle(dataSource.getLanguage(), festDays.get(1)));
  }

  /**
   * Marks busy true once the detail text arrives. Because the comparison is by reference, an equal
   * but distinct String still replaces and announces the value.
   */
  public void onDetailLoaded(String detailText) throws Exception {
    busy.set(true);
    if (detailText != this.detailText.b) {
      this.detailText.b = detailText;
      this.detailText.m();
    }
  }

  public void onNotesLoaded(String notesText) throws Exception {
    // Empty or null text clears hasNotes and keeps the previous notesText, which starts as the
    // iconify_notes string.
    if (!TextUtils.isEmpty(notesText)) {
      if (notesText != this.notesText.b) {
        this.notesText.b = notesText;
        this.notesText.m();
      }
      hasNotes.set(true);
    } else {
      hasNotes.set(false);
    }
  }
}
