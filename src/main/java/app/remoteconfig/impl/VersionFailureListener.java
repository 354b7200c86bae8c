/*
 * Handles a failed fetch of the calendar data version. The store must be a CalendarVersionChecker,
 * and its listener, when present, must be a CalendarVersionHandler. In that case the failure is
 * logged, the static BytesJsonParser.isNotNewerThanDefault flag is set from the locally saved
 * version, and the handler's callback gets onError followed by onUpToDate with the saved version
 * and the last check time.
 */
package app.remoteconfig.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.calendar.core.settings.loader.BytesJsonParser;
import calendar.util.CalendarUtil;
import app.calendar.util.CalendarVersionChecker;
import app.calendar.util.CalendarVersionHandler;
import app.calendar.util.CalendarVersionListener;
import app.remoteconfig.CalendarVersionStore;

import com.google.android.gms.tasks.OnFailureListener;

import com.velrobex.irelandcalendar.R;
import com.velrobex.remoteconfig.RemoteConfigException;
import timber.log.Timber;

public class VersionFailureListener implements OnFailureListener {

  public final RemoteConfigManager owner;

  public final CalendarVersionStore store;

  public final String key;

  public VersionFailureListener(RemoteConfigManager owner, CalendarVersionStore store, String key) {
    super();

    this.owner = owner;
    this.store = store;
    this.key = key;
  }

  @Override
  public void onFailure(@NonNull Exception e) {
    final CalendarVersionStore listener = this.store;
    final RemoteConfigException exception =
        new RemoteConfigException(e.getMessage(), e.getCause());
    owner.firebaseConfig.getString(key);

    final CalendarVersionListener innerListener =
        ((CalendarVersionChecker) listener).listener;
    if (innerListener != null) {
      String message = exception.getMessage();
      CalendarVersionHandler handler = (CalendarVersionHandler) innerListener;
      String logMessage = "Error fetching calendar data version from Remote Config: " + message;
      Object[] args = new Object[0];
      Timber.e(logMessage, args);

      String savedVersion = CalendarUtil.getCalendarDataVersion(handler.context);
      long lastCheckTime = CalendarUtil.getLastCheckTime(handler.context);
      // The flag is false only when a saved version exists and is newer than the bundled default;
      // an empty saved version, or one that is not newer, leaves it true.
      if (TextUtils.isEmpty(savedVersion)) {
        BytesJsonParser.isNotNewerThanDefault = true;
      } else if (CalendarUtil.isVersionNewer(savedVersion,
          handler.context.getString(R.string.calendar_data_version_default))) {
        BytesJsonParser.isNotNewerThanDefault = false;
      } else {
        BytesJsonParser.isNotNewerThanDefault = true;
      }

      // onError runs before onUpToDate, and the saved version passed on may be empty.
      handler.callback.onError(message);
      handler.callback.onUpToDate(savedVersion, lastCheckTime);
    }
  }
}
