/*
 * Keeps HapticHelper.hapticEnabled in step with the system haptic feedback setting by rereading it
 * on each change. It is created with a null handler, and HapticHelper registers and unregisters
 * it.
 */
package app.ui2;

import android.database.ContentObserver;
import android.provider.Settings;

public final class HapticSettingsObserver extends ContentObserver {
  public final HapticHelper hapticHelper;

  public HapticSettingsObserver(HapticHelper hapticHelper) {
    super(null);
    this.hapticHelper = hapticHelper;
  }

  @Override public void onChange(boolean selfChange) {
    // We know that the URI will be the HAPTIC_FEEDBACK_ENABLED setting.
    hapticHelper.hapticEnabled =
        Settings.System.getInt(hapticHelper.context.getContentResolver(),
            Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
  }
}
