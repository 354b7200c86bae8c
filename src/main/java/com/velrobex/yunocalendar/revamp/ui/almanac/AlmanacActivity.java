package com.velrobex.yunocalendar.revamp.ui.almanac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;

import com.velrobex.almanac.base.model.yunolunar.YunoLunar;
import com.velrobex.irelandcalendar.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The almanac of a day: its Chinese lunar date, the stem and branch (gan-zhi) of its year, month
 * and day, and the year's zodiac animal. Opened from a day's details (and the drawer) with the day
 * as yyyyMMdd.
 */
public class AlmanacActivity extends AppCompatActivity {

    public static final String EXTRA_DATE = "date";

    public static void launch(Context context, String dateKey) {
        Intent intent = new Intent(context, AlmanacActivity.class);
        intent.putExtra(EXTRA_DATE, dateKey);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar day = Calendar.getInstance();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            format.setLenient(false);
            day.setTime(format.parse(String.valueOf(getIntent().getStringExtra(EXTRA_DATE))));
        } catch (ParseException e) {
            Toast.makeText(this, R.string.error_occurred, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_almanac);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.almanac);

        YunoLunar lunar = AppUtils.getLunarDate(this, day);
        String[] stems = getResources().getStringArray(R.array.almanac_stems);
        String[] branches = getResources().getStringArray(R.array.almanac_branches);
        int year = yearGanZhi(lunar.year);
        int month = monthGanZhi(lunar.year, lunar.month);
        int dayIndex = dayGanZhi(day);

        ((TextView) findViewById(R.id.text_view_date)).setText(DateFormat.getDateInstance(DateFormat.FULL).format(day.getTime()));
        ((TextView) findViewById(R.id.text_view_lunar_date)).setText(getString(R.string.almanac_lunar_date,
                lunar.year, lunar.leapMonth ? getString(R.string.almanac_leap) : "", lunar.month, lunar.day));
        ((TextView) findViewById(R.id.text_view_year_pillar)).setText(getString(R.string.almanac_year_pillar, pillar(stems, branches, year)));
        ((TextView) findViewById(R.id.text_view_month_pillar)).setText(getString(R.string.almanac_month_pillar, pillar(stems, branches, month)));
        ((TextView) findViewById(R.id.text_view_day_pillar)).setText(getString(R.string.almanac_day_pillar, pillar(stems, branches, dayIndex)));
        ((TextView) findViewById(R.id.text_view_zodiac)).setText(getString(R.string.almanac_zodiac,
                getResources().getStringArray(R.array.almanac_animals)[year % 12]));

        o_2.F(this, "Almanac Screen");
    }

    /** "丙午 Bing Wu" for a place in the sixty-day cycle (0 = 甲子). */
    public static String pillar(String[] stems, String[] branches, int index) {
        String stem = stems[index % 10];
        String branch = branches[index % 12];
        return stem.substring(0, 1) + branch.substring(0, 1) + " " + stem.substring(2) + " " + branch.substring(2);
    }

    /** The year's place in the sixty cycle: 1984 (and every 60 years on) is 甲子. */
    public static int yearGanZhi(int lunarYear) {
        return Math.floorMod(lunarYear - 4, 60);
    }

    /**
     * The month's place in the cycle, counted by lunar month: the first month is a 寅 month, and
     * its stem follows from the year's stem (甲 and 己 years start with 丙寅, and so on).
     */
    public static int monthGanZhi(int lunarYear, int lunarMonth) {
        int firstStem = (yearGanZhi(lunarYear) % 5) * 2 + 2;
        int stem = (firstStem + lunarMonth - 1) % 10;
        int branch = (lunarMonth + 1) % 12;
        // The cycle place whose stem and branch are these (they always share parity).
        return (6 * stem - 5 * branch + 60) % 60;
    }

    /** The day's place in the cycle, from its Julian day number (1 January 2000 was 戊午). */
    public static int dayGanZhi(Calendar day) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        long julianDay = Math.floorDiv(utc.getTimeInMillis(), 86_400_000L) + 2_440_588L;
        return (int) Math.floorMod(julianDay + 49, 60L);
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
