/*
 * Gives throttled vibration feedback that follows the system haptic feedback setting. register()
 * must be called before vibrate() can do anything. It gets the Vibrator only if VIBRATE is
 * granted, reads the setting and registers HapticSettingsObserver to keep hapticEnabled current.
 * The observer is unregistered when the activity is destroyed.
 */
package app.ui2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class HapticHelper {
  public final Context context;
  public boolean hapticEnabled;
  public Vibrator vibrator;
  /**
   * Uptime in milliseconds of the last vibration; starting at 0 lets the first call vibrate.
   */
  public long lastVibrateTime;
  public final HapticSettingsObserver settingsObserver;

  public HapticHelper(FragmentActivity context) {
    this.context = context;
    settingsObserver = new HapticSettingsObserver(this);
    // Unregistering on destroy pairs with the registration in register(), so the observer does not
    // outlive the activity.
    context.getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onDestroy(LifecycleOwner owner) {
        context.getContentResolver().unregisterContentObserver(settingsObserver);
      }
    });
  }

  public void register() {
    boolean hasVibratePermission =
        context.getPackageManager()
            .checkPermission(Manifest.permission.VIBRATE, context.getPackageName())
            == PackageManager.PERMISSION_GRANTED;
    if (hasVibratePermission) {
      vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    // A missing setting reads as 0, so haptics are treated as off.
    hapticEnabled = Settings.System.getInt(context.getContentResolver(),
        Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;

    Uri hapticSettingUri =
        Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
    context.getContentResolver()
        .registerContentObserver(hapticSettingUri, false, settingsObserver);
  }

  public void vibrate() {
    if (vibrator != null && hapticEnabled) {
      long now = SystemClock.uptimeMillis();
      // Example: after a vibration at 1000 ms, a call at 1100 ms returns here, since 100 < 125; a
      // call at 1125 ms vibrates.
      if (now - lastVibrateTime < 25 * 5) {
        // At most one vibration every 125 ms.
        return;
      }
      vibrator.vibrate(50);
      lastVibrateTime = now;
    }
  }
}
