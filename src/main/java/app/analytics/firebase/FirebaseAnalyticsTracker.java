/*
 * Sends screens and categorised messages to Firebase Analytics, building a fresh Bundle on each
 * call and using the screen name or the message itself as the event name; logEvent simply reuses
 * logCategory.
 */
package app.analytics.firebase;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsTracker implements AnalyticsTracker {

  @Override
  public void logScreen(Context context, String screenName) {
    final Bundle bundle = new Bundle();
    bundle.putString("Category", "Screen");
    bundle.putString("value", screenName);
    FirebaseAnalytics.getInstance(context).logEvent(screenName, bundle);
  }

  @Override
  public void logCategory(Context context, String category, String msg) {
    // A case-insensitive match on either argument picks the share branch: category "Menu" with msg
    // "ShareApp" logs event "ShareApp" carrying only a share key. A null category or msg throws
    // here.
    if (category.toLowerCase().contains("share")
        ||
        msg.toLowerCase().contains("share")) {
      final Bundle bundle = new Bundle();
      bundle.putString("share", msg);
      FirebaseAnalytics.getInstance(context).logEvent(msg, bundle);
    } else {
      final Bundle bundle = new Bundle();
      bundle.putString("Category", category);
      bundle.putString("value", msg);
      FirebaseAnalytics.getInstance(context).logEvent(msg, bundle);
    }
  }

  @Override
  public void logEvent(Context context, String category, String msg) {
    logCategory(context, category, msg);
  }
}
