/*
 * Holds the ad state for the whole process and decides whether an interstitial may appear now. The
 * native cache and the providers all read the static state field, and setAdsState and
 * resetAdsState also copy it into a boolean in private shared preferences. shouldShowAd combines
 * that state with a stored timestamp and a coin flip, and saves the timestamp whenever it answers
 * yes.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.billing.purchase.CalendarHelper;

import java.util.Date;
import java.util.Random;

public final class AdConfig {

    /**
     * Starts as DUNNO, so every check for YES refuses ads until setAdsState is called with YES.
     */
    public static AdState state = AdState.DUNNO;

    /**
     * commit writes synchronously, so the calling thread waits until the preference is stored.
     */
    public static void saveAdsPreference(Activity activity, boolean show) {
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("show_ads", show).commit();
    }

    public static void resetAdsState(Activity context) {
        state = AdState.DUNNO;
        saveAdsPreference(context, false);
    }

    public static void setAdsState(Activity context, AdState state) {
        AdConfig.state = state;
        saveAdsPreference(context, state == AdState.YES);
    }

    public static boolean shouldShowAd(Activity context) {
        boolean status = false;
        if (state == AdState.YES) {
            Date date = new Date();
            long timeMills = date.getTime();
            String adsShownTime = CalendarHelper.getPreferenceString(context, "adsShownTime");
            long timeAdsShownMills = 0;
            if (!TextUtils.isEmpty(adsShownTime)) {
                timeAdsShownMills = Long.parseLong(adsShownTime);
            }
            // The value is compared with epoch milliseconds, so the gap is 150000 ms: last shown
            // at 1000000 and now 1100000 differ by 100000, which is not greater, so the result is
            // false. With no saved time the base is 0, and only the coin flip decides.
            int limitAdsInMinutes = 150000;
            if (timeMills - limitAdsInMinutes > timeAdsShownMills) {
                int minRandom = 0;
                int maxRandom = 100;
                int limitRandomAOnly = 50;
                Random random = new Random();
                // nextInt(100) yields 0 to 99 and only 0 to 49 pass, so half of the eligible calls
                // return true.
                int randomNumber = minRandom + random.nextInt(maxRandom);
                if (randomNumber < limitRandomAOnly) {
                    status = true;
                }
                if (status) {
                    CalendarHelper.savePreferenceString(context, "adsShownTime", String.valueOf(timeMills));
                }
            }
        }
        return status;
    }

    public enum AdState {YES, NO, DUNNO}
}
