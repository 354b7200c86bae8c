/*
 * Keeps a start and an end LocalDate, each edited through a DatePickerDialog opened from its
 * button. Every change, and the first draw in onCreate, goes through showDuration. It writes both
 * dates on the buttons, then shows either an end-before-start message or the gap as years, months
 * and days plus a total day count.
 */
package com.velrobex.yunocalendar.datecalculator.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import b.l.b.b.f.k.o_2;

import com.velrobex.irelandcalendar.R;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import java.text.DateFormat;

/**
 * Date tools: the time between a start and an end date, in years, months and days and as a
 * number of days. Both dates start at today; tapping one picks it.
 */
public class CalculateDurationActivity extends AppCompatActivity {

    /**
     * Both dates start at the device's current day, so the first showDuration shows zero years,
     * months and days and 0 total days.
     */
    public LocalDate startDate = LocalDate.now();
    public LocalDate endDate = LocalDate.now();

    public Button buttonStartDate;
    public Button buttonEndDate;
    public TextView textViewDuration;
    public TextView textViewTotalDays;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_duration);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.calculate_duration);
        buttonStartDate = findViewById(R.id.button_start_date);
        buttonEndDate = findViewById(R.id.button_end_date);
        textViewDuration = findViewById(R.id.text_view_duration);
        textViewTotalDays = findViewById(R.id.text_view_total_days);

        buttonStartDate.setOnClickListener(v -> pickDate(startDate, (view, year, month, day) -> {
            // The picker's month is 0-based, so 1 is added. Picking March gives month 2 from the
            // dialog and month 3 for LocalDate.
            startDate = new LocalDate(year, month + 1, day);
            showDuration();
        }));
        buttonEndDate.setOnClickListener(v -> pickDate(endDate, (view, year, month, day) -> {
            endDate = new LocalDate(year, month + 1, day);
            showDuration();
        }));
        showDuration();

        o_2.F(this, "Calculate Duration Screen");
    }

    /** DatePickerDialog months run from 0; LocalDate months from 1. */
    public void pickDate(LocalDate date, DatePickerDialog.OnDateSetListener listener) {
        new DatePickerDialog(this, listener, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth()).show();
    }

    public void showDuration() {
        DateFormat format = DateFormat.getDateInstance(DateFormat.LONG);
        buttonStartDate.setText(format.format(startDate.toDate()));
        buttonEndDate.setText(format.format(endDate.toDate()));
        // An end date earlier than the start clears the day count and returns before any Period is
        // built. Equal dates pass through and show zeros.
        if (endDate.isBefore(startDate)) {
            textViewDuration.setText(R.string.calculate_duration_end_before_start);
            textViewTotalDays.setText("");
            return;
        }
        // yearMonthDay leaves weeks out of the result, so days can exceed 6. From 1 Jan to 20 Feb
        // gives 0 years, 1 month and 19 days.
        Period period = new Period(startDate, endDate, PeriodType.yearMonthDay());
        textViewDuration.setText(getString(R.string.calculate_duration_result, period.getYears(), period.getMonths(), period.getDays()));
        // daysBetween counts whole days regardless of the month split above. For the same two
        // dates it gives 31 + 19 = 50.
        textViewTotalDays.setText(getString(R.string.calculate_duration_total_days, Days.daysBetween(startDate, endDate).getDays()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
