/*
 * Shows the device calendar's upcoming events in a list filtered by a search box. onCreate wires
 * the binding, the adapter and the presenter, and puts the process-wide
 * CalendarSettings.eventsSearchText back into the box. It then either loads the events at once or
 * first asks for READ_CALENDAR. The presenter fetches and filters the events and calls back
 * showEvents, which fills the adapter and switches between the list and the empty message. A
 * tapped row comes back through onEventClicked.
 */
package com.velrobex.yunocalendar.activity;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.calendar.util.events.CalendarEvent;
import app.databinding.info.ActivityCalendarEventsBinding;
import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;
import b.l.b.b.f.k.o_2;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.calendar.CalendarSettings;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The device calendar's upcoming events, searchable by text; a tap opens the event in the
 * calendar app. Opened from the main screen's reminder notice and the home tab.
 */
public class CalendarEventsActivity extends BaseActivity implements CalendarEventsAdapter.Listener {

    public static final int REQUEST_CODE_READ_CALENDAR = 9120;

    @Inject
    public CalendarEventsPresenter presenter;

    public ActivityCalendarEventsBinding binding;
    public final CalendarEventsAdapter adapter = new CalendarEventsAdapter();

    @Override
    public BaseViewModel getViewModel() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_calendar_events;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCalendarEventsBinding) viewDataBinding;
        // The presenter gets this screen as its view before any load starts, because its load and
        // error handlers call back into view.
        presenter.view = this;
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.calendar_events);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.listener = this;
        binding.recyclerView.setAdapter(adapter);

        // With submit false this only fills the box. The listener is attached afterwards, so
        // restoring the text filters nothing before any events exist.
        binding.searchView.setQuery(CalendarSettings.eventsSearchText, false);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Pressing search is handled like a text change, so it refilters with the same
                // text.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The text is stored first so that a load finishing later filters with the same
                // query the user typed.
                CalendarSettings.eventsSearchText = newText;
                showEvents(presenter.filter(newText));
                return true;
            }
        });

        o_2.F(this, "Calendar Events Screen");
        loadBannerAd(binding.relativeLayoutAdview, o_2.f.a(this));

        // With the permission already granted the events load now. Otherwise loading waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            presenter.loadEvents();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR}, REQUEST_CODE_READ_CALENDAR);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_READ_CALENDAR) {
            // An empty grantResults array means the request was cancelled. Both that and a denial
            // show the empty message instead of leaving a blank screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.loadEvents();
            } else {
                showEvents(new ArrayList<>());
            }
        }
    }

    /** The list, or the empty message when no event is there to show. */
    public void showEvents(ArrayList<CalendarEvent> events) {
        adapter.setEvents(events);
        // Exactly one of the message and the list is visible. For example, a filter with no match
        // gives VISIBLE for the message and GONE for the list.
        binding.textViewEmpty.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(events.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onEventClicked(CalendarEvent event, int position) {
        // The event's id appended to the Events content URI names the event, and its start and end
        // times go along as extras.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.eventId));
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startMillis);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endMillis);
        // If no installed app can view the event, startActivity throws ActivityNotFoundException.
        // It is caught and shown as an error toast rather than ending the screen.
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            showToastResId(R.string.error_occurred);
        }
    }
}
