/*
 * Shows one year of the interactive calendar as tabbed pages, built from a list of
 * MainScreenActionItem that either comes as JSON in the intent or, when the intent carries a date,
 * comes from CalendarHelper for that year. The static launchers build the two kinds of intent.
 * onCreate reads them, picks the start page and asks the presenter to check the year's data.
 * onYearDataReady then installs the pager adapter, turns to the start page and, when a day was
 * given, hands that day to the presenter. Month pages send cell taps to onCellLoaded, and the zoom
 * menu item follows events the pages post on the default EventBus.
 */
package com.velrobex.yunocalendar.revamp.ui.interactivescreens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.billing.purchase.CalendarHelper;
import app.calendar.celldetails.CalCellDetailsDialog;
import app.core.calendar.listener.CalendarCellCallback;
import app.core.calendar.screens.ui.month.CalendarMonthFragment;
import app.databinding.info.ActivityInteractiveScreensBinding;
import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;
import app.ui.calendar.interactive.CalendarCellListener;
import app.ui.calendar.interactive.InteractiveCalendarPresenter;
import app.ui.longweekend.LongWeekendFragment;
import b.l.b.b.f.k.o_2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.ChangeToTouchMode;
import com.velrobex.yunocalendar.eventbus.ChangeToZoomMode;
import com.velrobex.yunocalendar.eventbus.OnZoomMenuClick;
import com.velrobex.yunocalendar.eventbus.ShowHideZoomMenuItem;
import com.velrobex.yunocalendar.model.MainScreenActionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * The interactive calendar: the pages of a year (its long weekends and its months' grids) in tabs,
 * opened at a month, a day (whose details then open), a page or the first page of an action type;
 * a tap on a day of a month opens its details.
 */
public class InteractiveScreensActivity extends BaseActivity implements CalendarCellListener {

    /**
     * Read only from a date intent; an items intent takes its year from its first page.
     */
    public static final String EXTRA_YEAR = "year";
    /** 1 to 12. */
    public static final String EXTRA_MONTH = "month";
    /** The day of the month whose details open with the page, or -1 for none. */
    public static final String EXTRA_DAY = "day";
    /** The pages, as JSON. */
    public static final String EXTRA_ITEMS = "items";
    /**
     * The page index for an items intent, 0 when absent. onCreate clamps it to the page range, and
     * a page found by EXTRA_TYPE replaces it.
     */
    public static final String EXTRA_POSITION = "position";
    /** The action type (MainScreenActionItem.getType) of the page to open. */
    public static final String EXTRA_TYPE = "type";
    /**
     * Passed to the presenter's setCellDetailsVisible, false when absent.
     */
    public static final String EXTRA_SHOW_CELL_DETAILS = "show_cell_details";
    public static final String EXTRA_FROM_NOTE = "from_note";
    /** With EXTRA_FROM_NOTE: true after a note was added, false after one was edited. */
    public static final String EXTRA_NEW_NOTE = "new_note";

    /**
     * Returned by getViewModel as this screen's view model; onCreate points its value at this
     * activity before checkYearData runs.
     */
    @Inject
    public InteractiveCalendarPresenter presenter;

    public ActivityInteractiveScreensBinding binding;
    /**
     * Set in onCreate from the intent or, failing that, from CalendarHelper for the year; the
     * adapter's count, pages and titles all read it.
     */
    public ArrayList<MainScreenActionItem> items;
    public int year;
    /**
     * -1 means no day to open; only the date branch of onCreate sets another value.
     */
    public int day = -1;
    /**
     * Index into items of the page shown first.
     */
    public int startPosition;
    /**
     * Both zoom flags change only in the EventBus handlers, and updateZoomItem applies them to the
     * menu.
     */
    public boolean zoomMenuVisible = false;
    public boolean zoomMode = false;
    /**
     * Null until onCreateOptionsMenu runs, so events that arrive earlier only change the flags;
     * the menu picks them up when it is created.
     */
    public Menu menu;

    /** Opens the month, and the day's details when day is not -1. */
    public static void startWithDate(Context context, int year, int month, int day, boolean showCellDetails) {
        context.startActivity(dateIntent(context, year, month, day, showCellDetails));
    }

    public static void launch(Context context, int year, int month, int day, boolean showCellDetails) {
        startWithDate(context, year, month, day, showCellDetails);
    }

    /** Opens the day after one of its notes was added (isNewNote) or edited. */
    public static void launchFromNote(Activity activity, int year, int month, int day, boolean showCellDetails, boolean isNewNote) {
        Intent intent = dateIntent(activity, year, month, day, showCellDetails);
        intent.putExtra(EXTRA_FROM_NOTE, true);
        intent.putExtra(EXTRA_NEW_NOTE, isNewNote);
        activity.startActivity(intent);
    }

    /** Opens the pages at the first one of the given action type. */
    public static void startWithActions(Activity activity, ArrayList<MainScreenActionItem> items, int type, boolean showCellDetails) {
        Intent intent = itemsIntent(activity, items, showCellDetails);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    /** Opens the pages at the given position. */
    public static void start(Context context, ArrayList<MainScreenActionItem> items, int position, boolean showCellDetails) {
        Intent intent = itemsIntent(context, items, showCellDetails);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * Carries no EXTRA_ITEMS, which is how onCreate, through itemsOf, tells a date intent from an
     * items intent.
     */
    private static Intent dateIntent(Context context, int year, int month, int day, boolean showCellDetails) {
        Intent intent = new Intent(context, InteractiveScreensActivity.class);
        intent.putExtra(EXTRA_YEAR, year);
        intent.putExtra(EXTRA_MONTH, month);
        intent.putExtra(EXTRA_DAY, day);
        intent.putExtra(EXTRA_SHOW_CELL_DETAILS, showCellDetails);
        return intent;
    }

    /**
     * The pages travel as a Gson JSON string, so MainScreenActionItem's fields must survive a JSON
     * round trip.
     */
    private static Intent itemsIntent(Context context, ArrayList<MainScreenActionItem> items, boolean showCellDetails) {
        Intent intent = new Intent(context, InteractiveScreensActivity.class);
        intent.putExtra(EXTRA_ITEMS, new Gson().toJson(items));
        intent.putExtra(EXTRA_SHOW_CELL_DETAILS, showCellDetails);
        return intent;
    }

    /** The pages carried by the intent, or null when it carries a date instead. */
    public static ArrayList<MainScreenActionItem> itemsOf(Intent intent) {
        String json = intent.getStringExtra(EXTRA_ITEMS);
        // The anonymous TypeToken subclass keeps the list's element type, which erasure would
        // otherwise lose, so Gson builds MainScreenActionItem objects.
        return json == null ? null : new Gson().fromJson(json, new TypeToken<ArrayList<MainScreenActionItem>>() {}.getType());
    }

    @Override
    public BaseViewModel getViewModel() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_interactive_screens;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast to the binding class of this screen's layout, the one getLayoutResId names.
        binding = (ActivityInteractiveScreensBinding) viewDataBinding;
        presenter.value = this;
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        items = itemsOf(intent);
        // An empty list counts as no list and falls through to the date branch.
        if (items != null && !items.isEmpty()) {
            year = items.get(0).getYear();
            startPosition = intent.getIntExtra(EXTRA_POSITION, 0);
            // The type search runs only when EXTRA_TYPE is present, and its first match wins. For
            // example, pages of types [2, 1, 1] with type 1 give startPosition 1.
            int type = intent.getIntExtra(EXTRA_TYPE, -1);
            for (int i = 0; type != -1 && i < items.size(); i++) {
                if (items.get(i).getType() == type) {
                    startPosition = i;
                    break;
                }
            }
        } else {
            Calendar now = Calendar.getInstance();
            year = intent.getIntExtra(EXTRA_YEAR, now.get(Calendar.YEAR));
            // Calendar.MONTH is 0-based, so 1 is added to match EXTRA_MONTH's 1 to 12. The loop
            // below compares getMonth with month - 1 because pages hold 0-based months.
            int month = intent.getIntExtra(EXTRA_MONTH, now.get(Calendar.MONTH) + 1);
            day = intent.getIntExtra(EXTRA_DAY, -1);
            items = CalendarHelper.getMainScreenActionItems(this, year);
            for (int i = 0; i < items.size(); i++) {
                // With no break, the last matching month page wins. When nothing matches,
                // startPosition stays 0.
                if (items.get(i).getType() == 1 && items.get(i).getMonth() == month - 1) {
                    startPosition = i;
                }
            }
        }
        // Keeps the start page inside the list. For example, with 15 pages, 40 becomes 14 and -3
        // becomes 0.
        startPosition = Math.max(0, Math.min(startPosition, items.size() - 1));
        getSupportActionBar().setTitle(String.valueOf(year));
        presenter.selectedYear = year;
        presenter.setCellDetailsVisible(intent.getBooleanExtra(EXTRA_SHOW_CELL_DETAILS, false));

        o_2.F(this, "Interactive Calendar Screen");
        loadBannerAd(binding.relativeLayoutAdview, o_2.f.a(this));

        // The pages tell the screen about zooming as soon as they are made, before onStart.
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws when the same subscriber registers twice, hence the isRegistered
            // check.
            EventBus.getDefault().register(this);
        }
        // The pager is filled only once the year's data is reported ready, in onYearDataReady.
        presenter.checkYearData();
    }

    @Override
    public void onYearDataReady() {
        // Each call installs a fresh adapter over the current items.
        binding.viewPager.setAdapter(new PagesAdapter());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // false jumps straight to the page without the scroll animation.
        binding.viewPager.setCurrentItem(startPosition, false);
        if (day != -1) {
            MainScreenActionItem item = items.get(startPosition);
            Calendar calendar = Calendar.getInstance();
            // item.getMonth() is already 0-based like Calendar's month field, so it goes in
            // unchanged. Hours, minutes and seconds are zeroed, but milliseconds are left as they
            // were.
            calendar.set(year, item.getMonth(), day, 0, 0, 0);
            presenter.showCellDialogAfterDelay(year, calendar);
        }
    }

    /** The pages: a year's long weekends (type 2, special ones type 3) and its months (type 1). */
    public class PagesAdapter extends FragmentStatePagerAdapter {

        /**
         * One callback shared by every month page this adapter gives out.
         */
        private final CalendarCellCallback monthCellCallback = new CalendarCellCallback() {
            @Override
            public void onCellClick(CalCell cell) {
                // Weekday label cells have no date to open.
                if (cell.getType() != CalCell.VIEW_TYPE_WEEKDAY_LABEL) {
                    onCellLoaded(cell);
                }
            }

            @Override
            public void onCellPress(CalCell cell) {
            }
        };

        public PagesAdapter() {
            // Only the visible page is resumed; the other kept pages stay started.
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter can hand back pages restored from saved state without
            // calling getItem. Setting the callback here as well means those pages also report
            // taps, because a plain field is not restored with them.
            Object page = super.instantiateItem(container, position);
            if (page instanceof CalendarMonthFragment) {
                ((CalendarMonthFragment) page).cellCallback = monthCellCallback;
            }
            return page;
        }

        @Override
        public Fragment getItem(int position) {
            MainScreenActionItem item = items.get(position);
            // Types 2 and 3 both make a long-weekend page; the boolean is true only for type 3.
            if (item.getType() == 2 || item.getType() == 3) {
                return LongWeekendFragment.newInstance(item.getYear(), item.getType() == 3, position);
            }
            // A month: its grid, where a tap opens the day's details.
            CalendarMonthFragment monthPage = CalendarMonthFragment.forMonth(item.getYear(), item.getMonth() + 1, false, true, -1);
            monthPage.cellCallback = monthCellCallback;
            return monthPage;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getDisplayText();
        }
    }

    @Override
    public void onCellLoaded(CalCell calendarCell) {
        // Records the tapped cell's month on the presenter before the details dialog opens.
        presenter.selectedMonth = calendarCell.getMonth();
        CalCellDetailsDialog.show2(calendarCell.getDay(), getSupportFragmentManager(), calendarCell);
    }

    @Override
    public void onDataCleared() {
    }

    @Override
    public void onMonthSelected(int month, int dimsOff) {
        // Jumps, with animation, to the first month page whose 0-based month equals month; when no
        // page matches, the pager stays where it is.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == 1 && items.get(i).getMonth() == month) {
                binding.viewPager.setCurrentItem(i, true);
                return;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_interactive_screens, menu);
        // Kept so that zoom events arriving later can update the item.
        this.menu = menu;
        updateZoomItem();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_zoom) {
            // Only asks the pages to toggle; zoomMode itself changes only when a ChangeToZoomMode
            // or ChangeToTouchMode event comes back.
            EventBus.getDefault().post(new OnZoomMenuClick(binding.viewPager.getCurrentItem(), false, !zoomMode));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A page that can be zoomed shows the zoom item. */
    @Subscribe
    public void onEvent(ShowHideZoomMenuItem event) {
        zoomMenuVisible = event.isShow();
        updateZoomItem();
    }

    @Subscribe
    public void onEvent(ChangeToZoomMode event) {
        zoomMode = true;
        updateZoomItem();
    }

    @Subscribe
    public void onEvent(ChangeToTouchMode event) {
        zoomMode = false;
        updateZoomItem();
    }

    public void updateZoomItem() {
        // findItem returns null when the menu has no zoom item, and then nothing changes.
        if (menu != null && menu.findItem(R.id.action_zoom) != null) {
            MenuItem zoom = menu.findItem(R.id.action_zoom);
            zoom.setVisible(zoomMenuVisible);
            zoom.setTitle(zoomMode ? R.string.interactive_calendar_zoom_exit : R.string.interactive_calendar_zoom);
        }
    }
}
