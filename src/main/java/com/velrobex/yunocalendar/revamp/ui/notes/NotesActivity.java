/*
 * Shows the notes of one year in a vertical RecyclerView with sticky headers, holding the activity
 * as the view of the injected NotesPresenter. onCreate wires the adapter and its NotesListener,
 * reads the year, and asks the presenter to load that year's notes unless it already reports them
 * loaded. The options menu adds a search box whose debounced, lowercased, trimmed queries go to
 * presenter.searchNotes with the current year. It also adds a year item whose list dialog switches
 * the year and reloads. showYear writes into the stored menu, so it works only after
 * onCreateOptionsMenu has run.
 */
package com.velrobex.yunocalendar.revamp.ui.notes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;
import app.databinding.info.ActivityNotesBinding;
import app.ui.base.BaseActivity;
import app.notes.ui.NotesListener;
import app.notes.ui.NotesPresenter;
import app.notes.ui.NotesView;
import app.notes.ui.adapter.NotesAdapter;
import app.calendar.core.settings.CalendarSettings;
import calendar.util.CalendarUtil;
import app.ui.decoration.StickyHeaderDecoration;
import app.billing.purchase.CalendarHelper;
import app.ui.base.BaseViewModel;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialCommunityIcons;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Lists notes for one year. It needs the year extra set by launch(), and it closes at once without
 * it.
 */
public class NotesActivity extends BaseActivity implements NotesView {

    /**
     * Key of the boolean extra that launch stores alongside the year.
     */
    public static final String IS_FROM_INTERACTIVE_CALENDAR_SCREEN = "IS_FROM_INTERACTIVE_CALENDAR_SCREEN";
    /**
     * Constants
     */
    private final static String EXTRA_YEAR = "year";

    /*
      Presenter
     */
    @Inject
    public NotesPresenter presenter;

    /*
      Adapter
     */
    @Inject
    public NotesAdapter adapter;

    /*
      Data
     */
    public int year = -1;
    /**
     * Stored by onCreateOptionsMenu; showYear looks up the year item in it, so it stays null until
     * the menu is inflated.
     */
    public Menu menu;
    public SearchView searchView;
    public LinearLayoutManager layoutManager;
    public ActivityNotesBinding notesBinding;


    /**
     * SINGLE_TOP reuses an instance already on top instead of stacking a second one, and
     * startActivityForResult with code 5550 lets the caller receive this screen's result.
     */
    public static void launch(Activity activity, int year, boolean isFromInteractiveCalendarScreen) {
        Intent starter = new Intent(activity, NotesActivity.class);
        starter.putExtra(EXTRA_YEAR, year);
        starter.putExtra(IS_FROM_INTERACTIVE_CALENDAR_SCREEN, isFromInteractiveCalendarScreen);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(starter, 5550);
    }


    /*
      Method
     */
    public static Context getContext(NotesActivity activity) {
        // Returns the inherited context field of the given activity. Date and settings helpers in
        // this class use that same field.
        return activity.context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notes;
    }

    public int getToolbarMode() {
        return 1;
    }

    @Override
    public BaseViewModel getViewModel() {
        return presenter;
    }





    /**
     * The year field scopes the search, so a query typed after switching year searches the newly
     * chosen year.
     */
    public void search(final String searchKey) throws Exception {
        presenter.searchNotes(searchKey, year);
    }

    @Override
    public void showSearchText(String query) {
        getSupportActionBar().setTitle(query);
    }



    /**
     * Keeps the year field in step with the value the caller passes in, so later searches and
     * reloads use it, and shows the year as the title of the year menu item.
     */
    @Override
    public void showYear(int year) {
        this.year = year;
        MenuItem menuItem = menu.findItem(R.id.action_year);
        menuItem.setTitle(String.valueOf(year));

    }

    @Override
    public void showMonth(Calendar currentDate) {
        // The picker opens on currentDate. onDateSet starts from the current moment and overwrites
        // only year, month and day, so the time of day comes from now. Months are zero-based, so
        // picking 3 March 2024 calls set(2024, 2, 3).
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                                  int dayOfMonth) {
                final Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                presenter.setCurrentDate(calendar);
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DAY_OF_MONTH));
        // Set max and min date

        final Calendar calendarMax = Calendar.getInstance();
        final Calendar calendarMin = Calendar.getInstance();
        // Index 0 is the first allowed year and index 1 the last. With bounds {2020, 2030}, the
        // range runs from set(2020, 0, 1), 1 January, to set(2030, 11, 31), 31 December.
        final int[] calendarYears = CalendarUtil.getCalendarYearBounds(context);
        final int startYear = calendarYears[0];
        final int endYear = calendarYears[1];
        calendarMin.set(startYear, 0, 1);
        calendarMax.set(endYear, 11, 31);
        datePickerDialog.setMaxDate(calendarMax);
        datePickerDialog.setMinDate(calendarMin);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.setThemeDark(o_2.B(context));
        datePickerDialog.setAccentColor(CalendarSettings.getSettings(context));
        datePickerDialog.show(getSupportFragmentManager(), "birthdayPickerDialog");





    }


    @Override
    public void onUserChanged(YunoUser currentUser) {

    }


    /*
      Lifecycle call backs
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notesBinding = (ActivityNotesBinding) viewDataBinding;
        presenter.view = this;

        setSupportActionBar(notesBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The adapter is configured before the year is checked, so even a screen that closes at
        // once has its list wired.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        notesBinding.recyclerView.setLayoutManager(layoutManager);
        adapter.listener = new NotesListener(this);
        adapter.language = CalendarHelper.getPreferredLanguage(this);
        notesBinding.recyclerView.setAdapter(adapter);
        notesBinding.recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // -1 is both the field default and the getInt fallback, so missing extras and a
            // missing key both lead to the toast and finish below.
            year = extras.getInt(EXTRA_YEAR, -1);
            extras.getBoolean(IS_FROM_INTERACTIVE_CALENDAR_SCREEN, true);

        }

        if (year == -1) {
            Toast.makeText(context, R.string.error_occurred, Toast.LENGTH_SHORT).show();
            finish();
            // Returning right after finish skips the title, the loading and the ad for a screen
            // that is closing.
            return;
        }


        getSupportActionBar().setTitle(getString(R.string.notes) + " (" + String.valueOf(year) + ")");
        // An existing presenter date is kept; otherwise the presenter starts from today.
        if (presenter.currentDate == null) {
            presenter.currentDate = Calendar.getInstance();
        }
        // Load the notes only when the presenter has none loaded yet (it starts in the loading
        // state, so that flag cannot tell)
        if (!presenter.isLoaded.get()) {
            presenter.loadNotesForMonth(year);
        }
        o_2.F(this, "Notes Screen");
        RelativeLayout adContainer = findViewById(R.id.relative_layout_adview);
        // The banner goes into the layout's ad container.
        loadBannerAd(adContainer, o_2.f.a(this));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_notes_screen, menu);
        // Kept for showYear, which looks up the year item later.
        this.menu = menu;
        final MenuItem addMenuItem = menu.findItem(R.id.action_add_notes);
        addMenuItem.setIcon(new IconDrawable(this, MaterialCommunityIcons.mdi_plus)
                .colorRes(android.R.color.white)
                .actionBarSize());
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        //our search icon
        menuItem.setIcon(new IconDrawable(this, MaterialCommunityIcons.mdi_magnify)
                .colorRes(android.R.color.white)
                .actionBarSize());

        // Each text change and each submit pushes the raw text into the stream. Returning false
        // leaves SearchView's default handling in place.
        searchView = (SearchView) menuItem.getActionView();
        // Search with the lowercased, trimmed query after the typing settles
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        emitter.onNext(s);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        emitter.onNext(s);
                        return false;
                    }
                });

            }

        }).map(x -> x.toLowerCase().trim())
                .debounce(250, TimeUnit.MILLISECONDS)
                .subscribe(this::search);

        // Sets the year title from the field, since showYear may not have run before the menu
        // existed.
        menu.findItem(R.id.action_year).setTitle(String.valueOf(year));





        return true;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            case R.id.action_add_notes:
                // The add item only sets the presenter's loading state to true and consumes the
                // click.
                presenter.setLoading(true);
                return true;

            case R.id.action_year:
                // View all notes in this year
                final ArrayList<Integer> integerArrayList = CalendarUtil.yearList(this);

                // The years are shown as strings, and the chosen position is mapped back through a
                // fresh yearList call. Both lists must therefore keep the same order: position 2
                // of [2022, 2023, 2024] gives 2024.
                final ArrayList<String> stringArrayList = new ArrayList<>();
                for (Integer integer2 : integerArrayList) {
                    stringArrayList.add(String.valueOf(integer2.intValue()));
                }
                AppUtils.showListDialog(
                        this, stringArrayList,
                        (dialog, position) -> {
                            year = CalendarUtil.yearList(this).get(position);
                            getSupportActionBar().setTitle(getString(R.string.notes) + " ("
                                    + String.valueOf(year) + ")");
                            // item here is the year menu item, so its title follows the new year,
                            // as does the toolbar title.
                            item.setTitle(String.valueOf(year));
                            // Reloads for the newly chosen year. Unlike onCreate, this is not
                            // skipped when notes are already loaded.
                            presenter.loadNotesForMonth(year);
                        });



                return true;

            case android.R.id.home:
                // The toolbar up arrow takes the same path as the back key.
                onBackPressed();



                return true;


            default:

        }
        // Items not handled above fall through to BaseActivity.
        return super.onOptionsItemSelected(item);
    }




}
