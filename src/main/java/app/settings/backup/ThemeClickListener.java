/*
 * Applies a theme picked in the settings dialog: the label is mapped to light, dark or default,
 * and when that value differs from the current theme it is saved, passed to o_2.a, and the main
 * screen is restarted from a post on the root view.
 */
package app.settings.backup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import b.l.b.b.f.k.o_2;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.main.MainActivity;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import androidx.preference.PreferenceManager;

public class ThemeClickListener implements DialogInterface.OnClickListener {

    public final SettingsActivity settingsActivity;
    public final CharSequence[] labels;

    public ThemeClickListener(SettingsActivity settingsActivity, CharSequence[] labels) {
        this.settingsActivity = settingsActivity;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedIndex) {
        // selectedIndex indexes labels directly, so labels must follow the dialog's item order.
        String selectedLabel = labels[selectedIndex].toString();

        String selectedValue;

        Context context = SettingsActivity.g2(settingsActivity);
        // Labels are matched case-insensitively against the three theme strings; an empty or
        // unmatched label becomes default, the same as picking the default entry.
        if (!TextUtils.isEmpty(selectedLabel)) {
            if (selectedLabel.equalsIgnoreCase(context.getString(R.string.theme_light))) {
                selectedValue = "light";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(R.string.theme_dark))) {
                selectedValue = "dark";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(R.string.theme_default))) {
                selectedValue = "default";
            } else {
                selectedValue = "default";
            }
        } else {
            selectedValue = "default";
        }

        // Reselecting the current theme, compared without regard to case, skips saving and
        // restarting.
        if (!o_2.u(settingsActivity.context).equalsIgnoreCase(selectedValue)) {
            Context appContext = settingsActivity.context;
            // commit() writes the preference synchronously, so the value is stored before the
            // restart is scheduled.
            PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(appContext.getString(R.string.key_pref_settings_screen_theme), selectedValue).commit();
            o_2.a(selectedValue);

            o_2.E(settingsActivity,"Settings", "Change Theme - " + selectedValue);
            settingsActivity.showLoading(R.string.loading);

            final String theme = selectedValue;

            // Posting to the root view defers the restart until after this click returns; o_2.a is
            // called again with the same value inside it, then the task is replaced by a new
            // MainActivity without animation and with CHANGED_THEME as the reason.
            settingsActivity.getRootView().post(new Runnable() {
                @Override
                public void run() {
                    o_2.a(theme);

                    // Restart the main screen so the new theme is applied
                    Intent intent = new Intent(SettingsActivity.i2(settingsActivity), MainActivity.class);
                    intent.putExtra("MAIN_ACTIVITY_MESSAGE", "CHANGED_THEME");

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    settingsActivity.overridePendingTransition(0, 0);
                    settingsActivity.finish();
                    settingsActivity.overridePendingTransition(0, 0);
                    settingsActivity.startActivity(intent);
                }
            });
        }
    }

}
