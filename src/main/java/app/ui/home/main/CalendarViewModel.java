package app.ui.home.main;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.billing.purchase.CalendarHelper;
import app.calendar.datamanager.DataManager;
import app.calendar.repository.CalendarSettings;
import app.core.calendar.util.events.CalendarEvent;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.calendardatamodel.model.FestYear;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;
import com.velrobex.yunocalendar.revamp.ui.main.home.HomeNavigator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import timber.log.Timber;

/**
 * View model of the home tab (HomeFragment): the next device-calendar events, the upcoming
 * festivals of the year, the region label and the sync flag. The fragment sets itself as view;
 * the binding of fragment_main_home reads it as homeView.
 */
public class CalendarViewModel extends BasePresenter<HomeView> {

    /** How many device-calendar events the home tab lists at most. */
    public static final int MAX_EVENTS = 10;

    /** How many upcoming festivals the home tab lists at most. */
    public static final int MAX_FESTIVALS = 10;

    public final CompositeDisposable compositeDisposable;

    /** What the main screen asks of the home tab (MainActivity: refreshHome, onPostResume). */
    public final HomeNavigator navigator = new HomeNavigator() {
        @Override
        public void refreshData() {
            loadData();
            if (view != null) {
                view.refreshCalendar();
            }
        }

        @Override
        public void reloadAds() {
            if (view != null) {
                view.loadNativeAd();
            }
        }
    };

    public final ObservableBoolean syncing = new ObservableBoolean(false);
    public final ObservableBoolean festivalsVisible = new ObservableBoolean(true);
    public final ObservableBoolean emptyVisible = new ObservableBoolean(false);
    public final ObservableBoolean adVisible = new ObservableBoolean(false);
    public final ObservableBoolean compactLayout = new ObservableBoolean(true);

    /** Whether READ_CALENDAR is held: without it the events list shows the prompt. */
    public final ObservableBoolean eventsPermitted = new ObservableBoolean(false);
    public final ObservableArrayList<CalendarEvent> calendarEvents = new ObservableArrayList<>();

    public final ObservableArrayList<FestDay> upcomingFestivals = new ObservableArrayList<>();
    public final ObservableArrayList<FestDay> holidays = new ObservableArrayList<>();
    public final MutableLiveData<List> upcomingFestivalsData = new MutableLiveData<>();
    public final MutableLiveData<List> holidaysData = new MutableLiveData<>();

    /** The region's additional information the region label opens; the label shows while it is set. */
    public RegionAdditionalInfo regionAdditionalInfo;
    public final ObservableField<String> regionInfoText = new ObservableField<>("");

    /** Where the region's additional information is read (RenveRenHelper.getRegionAdditionalInfo). */
    @Inject
    public DataManager renveRenHelper;

    @Inject
    public CalendarViewModel(CalendarSettings dataManager, BinderAdapter schedulerProvider) {
        super(dataManager, schedulerProvider);
        compositeDisposable = disposables;
    }

    /** The view as the binding names it. */
    public HomeView getHomeView() {
        return view;
    }

    /**
     * The region label (once its additional information is read), the events and the native ad;
     * and a check of the calendar data version, whose progress shows as syncing (HomeSyncListener).
     */
    public void loadData() {
        dataManager.applyDataUpdate(new HomeSyncListener(this), false);
        loadRegionAdditionalInfo();
        loadEvents();
        if (view != null) {
            view.loadNativeAd();
        }
    }

    public void loadRegionAdditionalInfo() {
        compositeDisposable.add(Single.fromCallable(() -> BuildersKt.<RegionAdditionalInfo>runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> renveRenHelper.getRegionAdditionalInfo(continuation)))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::setRegionAdditionalInfo, Timber::e));
    }

    public void setRegionAdditionalInfo(RegionAdditionalInfo info) {
        regionAdditionalInfo = info;
        regionInfoText.set(info == null ? "" : context.getString(R.string.home_region_info, info.getName()));
    }

    /** The next events of the device calendar, once READ_CALENDAR is held. */
    public void loadEvents() {
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED;
        eventsPermitted.set(permitted);
        if (!permitted) {
            calendarEvents.clear();
            return;
        }
        compositeDisposable.add(dataManager.getNextEvents(MAX_EVENTS)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::onEventsLoaded, this::onEventsLoadError));
    }

    public void onEventsLoaded(ArrayList<CalendarEvent> events) {
        calendarEvents.clear();
        calendarEvents.addAll(events);
    }

    public void onEventsLoadError(Throwable throwable) {
        Timber.e(throwable);
        calendarEvents.clear();
    }

    /**
     * Before the calendar app or the events screen opens: the repository's cached events are
     * dropped, so the list is read again when the user comes back.
     */
    public void prepareOpen() {
        dataManager.clearEvents();
    }

    public void resetState() {
        setLoading(false);
        emptyVisible.set(false);
    }

    public void resetFestivals() {
        festivalsVisible.set(true);
        upcomingFestivalsData.setValue(new ArrayList<>());
    }

    public void setCompactLayout(boolean compact) {
        compactLayout.set(compact);
    }

    /** The year's festival days. */
    public static ArrayList<FestDay> toFestivalList(FestYear festYear) {
        return new ArrayList<>(festYear.getFestDays());
    }

    /** The days on or after the calendar's date, in the year's order. */
    public ArrayList<FestDay> filterFromDate(Calendar calendar, ArrayList<FestDay> festivals) {
        ArrayList<FestDay> visible = CalendarHelper.filterFestDays(festivals, context);
        int today = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
        ArrayList<FestDay> upcoming = new ArrayList<>();
        for (FestDay day : visible) {
            if (day.getYear() * 10000 + day.getMonth() * 100 + day.getDay() >= today) {
                upcoming.add(day);
            }
        }
        return upcoming;
    }

    /** The first festivals to show; the public holidays among them go to holidaysData. */
    public ArrayList<FestDay> prepareFestivals(ArrayList<FestDay> festivals) {
        ArrayList<FestDay> shown = new ArrayList<>(festivals.subList(0, Math.min(MAX_FESTIVALS, festivals.size())));
        ArrayList<FestDay> publicHolidays = new ArrayList<>();
        for (FestDay day : shown) {
            if (day.isPublicHoliday()) {
                publicHolidays.add(day);
            }
        }
        holidaysData.postValue(publicHolidays);
        return shown;
    }

    public void onFestivalsLoaded(ArrayList<FestDay> festivals) {
        festivalsVisible.set(!festivals.isEmpty());
        upcomingFestivalsData.setValue(festivals);
    }

    public void onFestivalsLoadError(Throwable throwable) {
        Timber.e(throwable);
        festivalsVisible.set(false);
    }
}
