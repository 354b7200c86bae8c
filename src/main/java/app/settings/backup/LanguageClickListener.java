/*
 * Turns a language picked in the settings dialog into a language code and, when it differs from
 * the stored preference, saves it, clears cached data, switches the app resources to the new
 * locale and restarts the main screen. The chosen label is matched against localized language
 * names, so the result depends on the dialog showing labels built from the same string resources.
 * Nothing after the lookup happens when the chosen code equals the current preference, compared
 * without regard to case.
 */
package app.settings.backup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.billing.purchase.CalendarHelper;
import app.res.ids.StringIds;

import b.l.b.b.f.k.o_2;
import calendar.util.AppUtils;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.main.MainActivity;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

import java.util.Locale;

public class LanguageClickListener implements DialogInterface.OnClickListener {

    public final SettingsActivity settingsActivity;
    public final CharSequence[] labels;

    public LanguageClickListener(SettingsActivity settingsActivity, CharSequence[] labels) {
        this.settingsActivity = settingsActivity;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedIndex) {
        // selectedIndex indexes labels directly, so the labels array must hold the dialog entries
        // in the same order.
        String selectedLabel = labels[selectedIndex].toString();


        String selectedLanguageCode;

        Context context = SettingsActivity.e2(settingsActivity);
        // Each label is compared case-insensitively with the name string for one language; for
        // example a label equal to the Indonesian name yields "in", the two Chinese variants yield
        // "zh_cn" and "zh_tw", and an empty or unmatched label falls back to "en".
        if (!TextUtils.isEmpty(selectedLabel)) {
            if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.english))) {
                selectedLanguageCode = "en";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.danish))) {
                selectedLanguageCode = "da";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.german))) {
                selectedLanguageCode = "de";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.spanish))) {
                selectedLanguageCode = "es";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.french))) {
                selectedLanguageCode = "fr";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.hindi))) {
                selectedLanguageCode = "hi";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.indonesian))) {
                selectedLanguageCode = "in";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.italian))) {
                selectedLanguageCode = "it";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.japanese))) {
                selectedLanguageCode = "ja";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.korean))) {
                selectedLanguageCode = "ko";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.malay))) {
                selectedLanguageCode = "ms";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.dutch))) {
                selectedLanguageCode = "nl";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.portuguese))) {
                selectedLanguageCode = "pt";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.romanian))) {
                selectedLanguageCode = "ro";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.russian))) {
                selectedLanguageCode = "ru";
            } else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.thai))) {
                selectedLanguageCode = "th";
            }
            else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.chinese_simplified))) {
                selectedLanguageCode = "zh_cn";
            }
            else if (selectedLabel.equalsIgnoreCase(context.getString(StringIds.chinese_traditional))) {
                selectedLanguageCode = "zh_tw";
            }
            else {
                selectedLanguageCode = "en";
            }
        } else {
            selectedLanguageCode = "en";
        }

        // Only a changed code goes on; reselecting the current language leaves preferences, cache
        // and locale untouched.
        if (!CalendarHelper.getPreferredLanguage(settingsActivity.context).equalsIgnoreCase(selectedLanguageCode)) {
            Context appContext = settingsActivity.context;
            // Both preference writes come before getPreferredLocale and getLanguageName are called
            // below.
            AppUtils.putString(appContext, "preferredLanguageKey", selectedLanguageCode);
            o_2.G(appContext, "preferred_language", selectedLanguageCode);

            settingsActivity.getViewModel().dataManager.clearCache();

            o_2.E(settingsActivity, "Settings", "Change Language - " + selectedLanguageCode);
            settingsActivity.showLoading(R.string.loading);

            // The locale is applied by updating the Resources configuration in place, so later
            // lookups through these resources use it.
            Resources appResources = settingsActivity.context.getResources();
            DisplayMetrics metrics = appResources.getDisplayMetrics();
            Configuration configuration = appResources.getConfiguration();
            configuration.locale = CalendarHelper.getPreferredLocale(settingsActivity.context);
            appResources.updateConfiguration(configuration, metrics);

            // The device default language is used only when the code is empty.
            String actualLanguage = (TextUtils.isEmpty(selectedLanguageCode)) ? Locale.getDefault().getLanguage() : selectedLanguageCode;

            String languageNameInNativeLanguage = CalendarHelper.getLanguageName(settingsActivity.context, actualLanguage);

            e.k.l_2 languageLabel = settingsActivity.getViewModel().languageLabel;
            // The label is reassigned, and m() called, only when the new name differs by reference
            // from the one it holds.
            if (languageNameInNativeLanguage != languageLabel.b) {
                languageLabel.b = languageNameInNativeLanguage;
                languageLabel.m();
            }

            // Restart the main screen so the new language is applied
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SettingsActivity.f2(settingsActivity), MainActivity.class);
                    intent.putExtra("MAIN_ACTIVITY_MESSAGE", "CHANGED_LANGUAGE");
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
