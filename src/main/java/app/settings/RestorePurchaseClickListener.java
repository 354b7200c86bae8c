/*
 * Handles the restore purchase entry. After o_2.E is called with two purchase labels, it starts a
 * purchase query through the in-app purchase manager from AppServices, but only when
 * AdConfig.state is YES.
 */
package app.settings;

import androidx.preference.Preference;

import app.ads.AdConfig;
import app.localisation.AppServices;
import app.settings.backup.SignInCallback;
import b.l.b.b.f.k.o_2;

import com.velrobex.yunocalendar.revamp.ui.settings.SettingsActivity;

public class RestorePurchaseClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public RestorePurchaseClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsActivity activity = (SettingsActivity)fragment.getActivity();
        o_2.E(activity, "In App Purchase", "Restore Purchase Button Clicked");
        //check existing purchases only while ads are still shown

        if (AdConfig.state== AdConfig.AdState.YES) {
            SignInCallback signInCallback = new SignInCallback(activity);
            // The query uses the activity's skuId and reports to a SignInCallback built on the
            // same activity.
            AppServices.getIapManager().queryPurchase(activity,activity.skuId,signInCallback,true);
        }
        // The click counts as handled in every ad state, even when no query is started.
        return true;
    }
}
