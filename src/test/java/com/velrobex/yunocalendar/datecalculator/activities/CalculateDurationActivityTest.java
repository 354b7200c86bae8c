/*
 * Checks the date difference screen by tapping its date buttons, answering the latest
 * DatePickerDialog through its listener, and reading the duration and total-days views. A fresh
 * screen shows zero years, months and days, so both dates start on the same day.
 */
package com.velrobex.yunocalendar.datecalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalculateDurationActivityTest {

    /** Opens the screen as MainActivity's drawer item does. */
    private static CalculateDurationActivity launch() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        main.startActivity(new android.content.Intent(main, CalculateDurationActivity.class));
        return Robolectric.buildActivity(CalculateDurationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps a date and picks the day in the dialog (months from 0, as the dialog gives them). */
    private static void pick(Button button, int year, int month, int day) {
        button.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date-set listener is called directly with no DatePicker view, just as confirming a
        // day in the dialog would call it.
        shadowOf(dialog).getOnDateSetListenerCallback().onDateSet(null, year, month, day);
    }

    @Test
    public void pickedDatesShowTheTimeBetweenThem() {
        CalculateDurationActivity activity = launch();
        assertEquals("0 years, 0 months, 0 days", activity.textViewDuration.getText().toString());

        // Month 0 is January, so these picks run from 31 January 2024 to 1 March 2025: 366 days
        // through the leap year plus 29 more makes 395.
        pick(activity.buttonStartDate, 2024, 0, 31);
        pick(activity.buttonEndDate, 2025, 2, 1);
        assertEquals("1 years, 1 months, 1 days", activity.textViewDuration.getText().toString());
        assertEquals("395 days in total", activity.textViewTotalDays.getText().toString());
    }

    @Test
    public void anEndBeforeTheStartIsPointedOut() {
        CalculateDurationActivity activity = launch();
        // The end is one day before the start, so the screen shows a message in place of a
        // duration and leaves the total empty.
        pick(activity.buttonStartDate, 2026, 5, 10);
        pick(activity.buttonEndDate, 2026, 5, 9);
        assertEquals("The end date is before the start date", activity.textViewDuration.getText().toString());
        assertEquals("", activity.textViewTotalDays.getText().toString());
    }
}
