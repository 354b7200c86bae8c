package calendar.birthday;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import app.billing.purchase.CalendarHelper;

import com.velrobex.irelandcalendar.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The settings screen's birthday entry: its summary (the saved birthday) and the date picker that
 * saves a new one.
 */
public final class BirthdaySummaryHelper {

    private BirthdaySummaryHelper() {
    }

    /** The saved birthday as a date in the user's format, or "not set". */
    public static String getSummary(Context context) {
        Date birthday = CalendarHelper.getBirthdayDate(context);
        return birthday == null ? context.getString(R.string.birthday_not_set) : DateFormat.getDateInstance(DateFormat.LONG).format(birthday);
    }

    /**
     * A date picker on the saved birthday (today when none); a picked date is saved. The dismiss
     * listener hears the picker close, picked or not.
     */
    public static void showBirthdayDialog(Context context, FragmentManager fragmentManager, DialogInterface.OnDismissListener dismissListener) {
        Calendar initial = Calendar.getInstance();
        Date birthday = CalendarHelper.getBirthdayDate(context);
        if (birthday != null) {
            initial.setTime(birthday);
        }
        DatePickerDialog picker = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, monthOfYear, dayOfMonth);
            CalendarHelper.saveBirthdayDate(context, picked.getTime());
        }, initial);
        picker.setMaxDate(Calendar.getInstance());
        picker.setOnDismissListener(dismissListener);
        picker.show(fragmentManager, "birthday");
    }
}
