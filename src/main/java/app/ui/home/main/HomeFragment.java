/*
 * Home tab fragment that binds a CalendarViewModel to its layout, which holds horizontal event and
 * festival lists, an embedded current-month calendar and an optional native ad. onCreate points
 * the presenter's view at this fragment, onCreateView keeps the binding and the activity context,
 * and onViewCreated sets up both lists, observes festival and holiday data, records dark mode and
 * loads data. Each onResume resets state, reloads upcoming festivals when they are enabled,
 * refreshes the calendar and reloads events. Event actions pass through calendar-permission
 * callbacks, and several buttons forward to the hosting MainActivity's MainScreenPresenter.
 */
package app.ui.home.main;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewModel;
import com.velrobex.yunocalendar.calendar.CalendarSettings;
import app.core.calendar.config.HomeSettings;
import app.calendar.core.settings.loader.CalYearLoader;
import app.databinding.info.ViewDataBindingBase;
import app.core.calendar.listener.CalendarCellCallback;
import app.core.calendar.listener.CalendarTitleCallback;
import app.calendar.repository.CalendarRepository;
import app.ui.base.BaseFragment;
import app.core.calendar.screens.ui.events.adapter.NoteAdapter;
import app.core.calendar.screens.ui.events.adapter.NoteEventListener;
import app.core.calendar.screens.ui.holidays.adapter.SpecialDayAdapter;
import app.core.calendar.screens.ui.holidays.adapter.SpecialDayListener;
import app.ui.home.MainScreenPresenter;
import app.core.calendar.screens.ui.month.CalendarMonthFragment;
import app.core.calendar.screens.ui.month.CalendarMonthView;
import app.core.calendar.util.DeviceInfo;
import app.core.calendar.util.events.CalendarEvent;
import common.analytics.AnalyticsLogger;
import common.ui.UiHelper;
import lib.permission.PermissionCallback;
import com.wdullaer.materialdatetimepicker.GravitySnapHelper;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.activity.CalendarEventsActivity;
import com.velrobex.yunocalendar.model.MainScreenActionItem;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;
import com.velrobex.yunocalendar.revamp.ui.holiday.MainHolidayActivity;
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreensActivity;
import com.velrobex.yunocalendar.revamp.ui.main.MainActivity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.bratetix.RegionAdditionalInfoBrateTixActivity;

import device.info.storage.helper.ContextHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the HomeView for the injected CalendarViewModel, which calls back into it.
 */
public class HomeFragment extends BaseFragment<ViewDataBindingBase, CalendarViewModel> implements HomeView {
    @javax.inject.Inject
    public CalendarViewModel presenter;
    /**
     * Copied from the base class in onCreateView; null until then, so every use of it must come
     * after view creation.
     */
    public ViewDataBindingBase binding;
    /**
     * The hosting activity, captured in onCreateView and used for dialogs and for launching
     * activities.
     */
    public Context context;

    /**
     * Created lazily by refreshCalendar and replaced whenever dark mode changes; otherwise the
     * same instance is redrawn.
     */
    public CalendarMonthFragment calendarMonthFragment;
    /**
     * Dark-mode state seen at the last refresh; refreshCalendar compares it with the current state
     * to decide whether to rebuild the month fragment.
     */
    public boolean lastDarkMode;

    // Events
    @javax.inject.Inject
    public NoteAdapter eventsAdapter;
    /**
     * Click handling for the events list: permission requests, opening a single event in the
     * device calendar, or opening the full events screen.
     */
    public NoteEventListener.Callback eventClickListener = new NoteEventListener.Callback() {
        @Override
        public void onRequestPermission() {
            UiHelper.requestCalendarPermission(getActivity(), eventsLoadedCallback);
        }

        @Override
        public void onEventClick(CalendarEvent event, int position) {
            try {
                // Lets the presenter prepare before another activity takes over the screen.
                presenter.prepareOpen();
                // Appends the event id to the Events content URI, so an eventId of 42 gives a URI
                // ending in /events/42, which ACTION_VIEW hands to a calendar app.
                Uri eventUri= ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.eventId);
                Intent i = new Intent(Intent.ACTION_VIEW).setData(eventUri);
                i.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.beginTime);
                i.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endTime);
                // NEW_TASK is set because context is used to start the activity rather than the
                // fragment.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (ActivityNotFoundException e) {
                calendar.util.AppUtils.showToast(getActivity(), R.string.calendar_app_missing);
            }
        }

        @Override
        public void onDismiss() {

        }

        @Override
        public void onOpenCalendarEvents() {
            UiHelper.requestCalendarPermission(getActivity(), openCalendarEventsCallback);
        }
    };

    /**
     * After permission is granted, clears the shared events search text, swaps in a new empty
     * NoteAdapter in place of the injected one, reattaches the click listener and reloads events;
     * denial does nothing.
     */
    public PermissionCallback eventsLoadedCallback = new PermissionCallback() {
        @Override
        public void onGranted() {
            CalendarSettings.eventsSearchText = "";
            eventsAdapter = new NoteAdapter(new ArrayList<>(), false);
            eventsAdapter.listener = eventClickListener;
            binding.rvEvents.setAdapter(eventsAdapter);
            presenter.loadEvents();
        }

        @Override
        public void onDenied() {

        }
    };
    /**
     * After permission is granted, prepares the presenter, clears the search text and opens the
     * full events list; denial does nothing.
     */
    public PermissionCallback openCalendarEventsCallback = new PermissionCallback() {
        @Override
        public void onGranted() {
            presenter.prepareOpen();
            CalendarSettings.eventsSearchText = "";
            Intent intent = new Intent(context, CalendarEventsActivity.class);
            startActivity(intent);
        }

        @Override
        public void onDenied() {

        }
    };


    // Holidays
    @javax.inject.Inject
    public SpecialDayAdapter festivalsAdapter;
    /**
     * A day click and "view all" both open the holiday screen with no extras, so the clicked day
     * and position are not used; empty clicks are ignored.
     */
    public SpecialDayListener.Callback festivalClickListener = new SpecialDayListener.Callback() {
        @Override
        public void onEmptyClick() {

        }

        @Override
        public void onDayClick(FestDay day, int position) {
            Intent intent = new Intent(getActivity(), MainHolidayActivity.class);
            startActivity(intent);
        }

        @Override
        public void onViewAllClick() {
            Intent intent = new Intent(getActivity(), MainHolidayActivity.class);
            startActivity(intent);
        }
    };

    @Override
    public void showMoreInfo() {
        // Works only when hosted by MainActivity with a view model: it logs the click and then
        // hands off to the activity's MainScreenPresenter. Otherwise nothing happens.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            if (getActivity() != null) {
                AnalyticsLogger.logEvent(
                        getActivity(), "Action",
                        "Clicked View More Info"
                );
            }
            if ((((MainActivity) getActivity()).getViewModel()) != null) {
                MainScreenPresenter presenter = ((MainActivity) getActivity()).getViewModel().view;
                presenter.showMoreInfo();
            }
        }
    }

    @Override
    public void onViewMoreCalendars() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            if (getActivity() != null) {
                AnalyticsLogger.logEvent(
                        getActivity(), "Action",
                        "Clicked View More Calendars"
                );
            }
            if ((((MainActivity) getActivity()).getViewModel()) != null) {
                MainScreenPresenter presenter = ((MainActivity) getActivity()).getViewModel().view;
                presenter.showMoreCalendars();
            }
        }
    }

    @Override
    public void showDataUpdatedDialog() {
        // The OK handler shows a toast, clears the CalYearLoader cache and resets the toolbar
        // title through the activity's presenter; outside MainActivity it does nothing beyond
        // closing the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.calendar_data);
        builder.setMessage(R.string.calendar_data_is_updated);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    if (((MainActivity) getActivity()).getViewModel() != null) {
                        MainScreenPresenter mainScreenPresenter = (MainScreenPresenter) ((MainActivity) getActivity()).getViewModel().view;
                        mainScreenPresenter.showToastResId(R.string.calendar_updated);
                        // Clear caches
                        CalYearLoader.clearCache();

                        // Reset title
                        mainScreenPresenter.resetTitle();
                    }

                }

            }
        });

        // Create the AlertDialog object and show it
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRegionInfoPressed(RegionAdditionalInfo regionAdditionalInfo) {
        if (getActivity() != null) {
            AnalyticsLogger.logEvent(
                    getActivity(), "Action",
                    "Pressed Additional Region Info"
            );
        }
        // Starts the region info screen whether or not the analytics event above was logged.
        RegionAdditionalInfoBrateTixActivity.start(getActivity(), regionAdditionalInfo);
    }

    @Override
    public void onViewMoreExhibitions() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            if (getActivity() != null) {
                AnalyticsLogger.logEvent(
                        getActivity(), "Action",
                        "Clicked View More Exhibitions"
                );
            }
            if ((((MainActivity) getActivity()).getViewModel()) != null) {
                MainScreenPresenter presenter = ((MainActivity) getActivity()).getViewModel().view;
                presenter.showMoreExhibitions();
            }
        }
    }

    @Override
    public void openCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 (March is 2 and is passed as 3); the day is
        // passed as -1, unlike openToday, which passes the day of the month.
        InteractiveScreensActivity.startWithDate(getActivity(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, -1, false);
    }

    @Override
    public void openActionItems(int type, ArrayList<MainScreenActionItem> items) {
        // The loading toast is shown before the activity starts, to cover the launch.
        showToastResId(R.string.loading);
        InteractiveScreensActivity.startWithActions(getActivity(), items, type, true);
    }

    @Override
    public void openToday() {
        Calendar calendar = Calendar.getInstance();
        // Passes today's year, one-based month and day of month, and starts from the stored
        // context rather than getActivity().
        InteractiveScreensActivity.startWithDate(context, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the presenter's view before any view exists; this relies on
        // the presenter already being injected by this point.
        presenter.view = this;
    }

    @Nullable
    @Override
    public CalendarViewModel getViewModel() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the base class's binding in this class's own field, which the rest of the code
        // reads.
        binding = super.binding;
        context = getActivity();
        return view;
    }


    public void setUpcomingFestivals(List upcomingFestivals) {
        // Replaces the contents of the presenter's own list in place rather than swapping the
        // reference, so anything holding that list sees the new items; an empty input empties it.
        List data = presenter.upcomingFestivals;
        data.clear();
        data.addAll(upcomingFestivals);
    }

    public void setHolidays(List holidays) {
        // Same in-place clear-and-fill as above, applied to the presenter's holiday list.
        List data = presenter.holidays;
        data.clear();
        data.addAll(holidays);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Timber.d("onConfigurationChanged newConfig orientation: " + newConfig.orientation);
        super.onConfigurationChanged(newConfig);
        // In multi-window mode on Android 7.0 or later the compact layout is turned off; in every
        // other case, including older versions, it is turned on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getActivity().isInMultiWindowMode()) {
            presenter.setCompactLayout(false);
        } else {
            presenter.setCompactLayout(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset state
        presenter.resetState();
        // Festivals are reset on every resume, before the enabled check below decides whether to
        // reload them.
        presenter.resetFestivals();

        // Upcoming festivals, shown unless disabled in the preferences ("t" or "f" is cached)
        CalendarViewModel viewModel = this.presenter;
        Context viewModelContext = viewModel.context;
        // The preference is read only while the cached flag is empty and defaults to true; after
        // that the cached "t" or "f" is used, so a later change to the preference is ignored until
        // that static field is emptied again.
        if (TextUtils.isEmpty(HomeSettings.showUpcomingFestivals)) {
            HomeSettings.showUpcomingFestivals = PreferenceManager.getDefaultSharedPreferences(viewModelContext)
                    .getBoolean(viewModelContext.getString(R.string.key_pref_home_screen_show_upcoming_festivals),
                            true) ? "t" : "f";
        }
        if (HomeSettings.showUpcomingFestivals.equalsIgnoreCase("t")) {
            Calendar calendar = Calendar.getInstance();
            // Empties the holiday data first, so stale holidays are not shown while the new load
            // runs.
            viewModel.holidaysData.setValue(new ArrayList<>());
            // Loads the current year's festival data on the io scheduler, converts it to a list,
            // keeps entries from today onward, prepares it and delivers the result or the error on
            // the ui scheduler; the subscription goes into the view model's composite disposable.
            viewModel.compositeDisposable.add(((CalendarRepository) viewModel.repository).getFestYear(calendar.get(Calendar.YEAR))
                    .map(CalendarViewModel::toFestivalList)
                    .map(festivals -> viewModel.filterFromDate(calendar, (ArrayList) festivals))
                    .toObservable()
                    .map(festivals -> viewModel.prepareFestivals((ArrayList) festivals))
                    .subscribeOn(viewModel.schedulerProvider.io())
                    .observeOn(viewModel.schedulerProvider.ui())
                    .subscribe(festivals -> viewModel.onFestivalsLoaded((ArrayList) festivals),
                            throwable -> viewModel.onFestivalsLoadError((Throwable) throwable)));
        } else {
            // With festivals disabled nothing is loaded and the section is hidden.
            viewModel.festivalsVisible.set(false);
        }

        ViewCompat.setNestedScrollingEnabled(binding.rvFestivals, false);

        // Runs on every resume, so a dark-mode switch made elsewhere rebuilds the month calendar
        // when the user returns.
        refreshCalendar();

        // Events
        presenter.loadEvents();

        RecyclerView eventListView = binding.rvEvents;
        // On API 21 and later the RecyclerView method is called directly; older versions go
        // through the NestedScrollingChild interface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            eventListView.setNestedScrollingEnabled(false);
        } else if (eventListView instanceof NestedScrollingChild) {
            ((NestedScrollingChild) eventListView).setNestedScrollingEnabled(false);
        }


        presenter.emptyVisible.set(false);
    }


    @Override
    public void loadNativeAd() {
        // Ad-free users skip the storage check and the ad entirely.
        if (isAdFree()) {
            return;
        }
        FragmentActivity activity = getActivity();
        // Creates the shared ContextHelper only once, on first need.
        if (DeviceInfo.contextHelper == null) {
            DeviceInfo.contextHelper = new ContextHelper(activity);
        }
        // Check memory
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize;
        long availableBlocks;
        // API 18 added the long getters, which avoid int overflow on large volumes; older versions
        // use the int ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }
        // Free bytes are divided by 1048576 to get MB: 262144 available blocks of 4096 bytes make
        // 1073741824 bytes, or 1024 MB, which clears the 1000 MB bar below.
        float freeMemory = (availableBlocks * blockSize) / 1048576f;
        boolean enoughMemory = (freeMemory >= 1000.0F);
        if (!enoughMemory) {
            Timber.d("Available Internal Memory: " + freeMemory + "MB, which is less than 1000MB");
        }

        // Load ad
        if (enoughMemory) {
            LayoutInflater inflater = getLayoutInflater();
            FrameLayout adViewGroup = binding.frameLayoutNativeAds;
            int layoutRes = R.layout.layout_native_ads_unified;
            String adUnitId = getActivity().getString(R.string.home_native_ads_ad_unit_id);
            // Without a native ad loader nothing is shown, and the frame is left as it is.
            if (getNativeAdLoader() != null) {
                getNativeAdLoader().showNativeAd(inflater, getActivity(), adViewGroup, adUnitId, layoutRes);
            }
        } else {
            // With too little free storage the ad frame is removed from the layout instead of
            // being loaded.
            FrameLayout adViewGroup = binding.frameLayoutNativeAds;
            if (adViewGroup != null) {
                adViewGroup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Events
        binding.rvEvents.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Snaps the scrolled items so that one lines up with the start edge.
        GravitySnapHelper startSnapHelper = new GravitySnapHelper(Gravity.START, null);
        startSnapHelper.attachToRecyclerView(binding.rvEvents);

        // The injected adapter gets its listener here; eventsLoadedCallback later replaces this
        // adapter with a new one.
        eventsAdapter.listener = eventClickListener;
        binding.rvEvents.setAdapter(eventsAdapter);


        binding.rvEvents.setNestedScrollingEnabled(false);

        // Holidays
        binding.rvFestivals.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        GravitySnapHelper festivalsSnapHelper = new GravitySnapHelper(Gravity.START, null);
        festivalsSnapHelper.attachToRecyclerView(binding.rvFestivals);
        festivalsAdapter.listener = festivalClickListener;
        binding.rvFestivals.setAdapter(festivalsAdapter);
        binding.rvFestivals.setNestedScrollingEnabled(false);

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next view creation.
        presenter.upcomingFestivalsData.observe(getViewLifecycleOwner(), this::setUpcomingFestivals);
        presenter.holidaysData.observe(getViewLifecycleOwner(), this::setHolidays);

        // Sets the dark-mode baseline before the first refreshCalendar in onResume; the month
        // fragment is still null then, so it is built anyway.
        lastDarkMode = CalendarSettings.isDarkMode(getActivity());

        presenter.loadData();

        // The ad area starts hidden; nothing in this method loads an ad.
        presenter.adVisible.set(false);
    }


    public int getFragmentType() {
        // Always 1 for this fragment.
        return 1;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void refreshCalendar() {
        boolean darkMode = CalendarSettings.isDarkMode(getActivity());
        // Rebuilds the month fragment on first use or when dark mode differs from the last
        // refresh; otherwise it only redraws the existing month view.
        if (calendarMonthFragment == null || darkMode != lastDarkMode) {
            Calendar calendar = Calendar.getInstance();
            // Shows the current year and one-based month, with -1 passed as the last argument.
            calendarMonthFragment = CalendarMonthFragment.forMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, true, true, -1);
            CalendarCellCallback callback = new CalendarCellCallback() {
                @Override
                public void onCellClick(final CalCell cell) {
                    // Weekday header cells are ignored; any other cell opens that cell's year,
                    // month and day.
                    if (cell.getType() == CalCell.VIEW_TYPE_WEEKDAY_LABEL) {
                        return;
                    }
                    InteractiveScreensActivity.startWithDate(getActivity(), cell.getYear(), cell.getMonth(), cell.getDay(), false);
                }

                @Override
                public void onCellPress(final CalCell cell) {
                }
            };
            Timber.d("InteractiveScreensActivity setCellActionListener");
            calendarMonthFragment.cellCallback = callback;
            // The title click ignores the title, year and month it receives and always opens the
            // current month.
            CalendarTitleCallback titleCallback = new CalendarTitleCallback() {
                @Override
                public void onTitleClick(final String title, final String year, final String month) {
                    Calendar calendar = Calendar.getInstance();
                    InteractiveScreensActivity.startWithDate(getActivity(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, -1, false);
                }
            };
            calendarMonthFragment.titleCallback = titleCallback;
            // Replaces whatever is in the calendar frame, tagged "CalendarMonthFragment", so no
            // second copy is stacked on a rebuild.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_layout_calendar_month, calendarMonthFragment,
                    "CalendarMonthFragment");
            transaction.commit();
        } else {
            final CalendarMonthView monthView = calendarMonthFragment.monthView;
            // The month view stays null until the month fragment has created its view, so early
            // redraws are skipped.
            if (monthView != null) {
                monthView.redraw(calendarMonthFragment.year, calendarMonthFragment.month, true);
            }
        }
        // Records the state just handled, so the next call rebuilds only if dark mode changes
        // again.
        lastDarkMode = darkMode;
    }
}
