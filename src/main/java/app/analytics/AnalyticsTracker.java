/*
 * Declares the three analytics calls that a backend implements, each taking a Context to reach
 * that backend.
 */
package app.analytics;

import android.content.Context;

public interface AnalyticsTracker {

  void logScreen(Context context, String screenName);

  void logCategory(Context context, String category, String msg);

  void logEvent(Context context, String category, String msg);
}
