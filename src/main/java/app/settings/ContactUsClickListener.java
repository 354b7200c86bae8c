/*
 * Opens an email chooser prefilled for contacting support. The subject starts as the app name and,
 * when the package version can be read, becomes for example "MyApp v2.1 - Contact Us". The body is
 * empty and one fixed recipient is set.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.preference.Preference;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;
import common.analytics.AnalyticsLogger;

public class ContactUsClickListener implements Preference.OnPreferenceClickListener{
    public final SettingsFragment owner;

    public ContactUsClickListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = (SettingsActivity) this.owner.getSettingsActivity();
        AnalyticsLogger.logEvent(activity, "Settings", "Pressed Contact Us");
        String subject = activity.getString(R.string.app_name);
        try {
            subject = subject + " v"
                    + activity.context.getPackageManager().getPackageInfo(activity.context.getPackageName(), 0).versionName + " - "
                    + activity.context.getString(R.string.contact_us);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info lookup fails, the subject keeps only the app name, because the
            // longer string is assigned only when every part succeeds.
            e.printStackTrace();
        }
        Context context = activity.context;
        // ACTION_SENDTO with a mailto URI limits the matching apps to email clients; the chooser
        // then lets the user pick one under the title "Email:".
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        context.startActivity(Intent.createChooser(intent, "Email:"));
        return true;
    }
}
