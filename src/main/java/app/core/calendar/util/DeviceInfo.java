package app.core.calendar.util;

import device.info.storage.helper.ContextHelper;

/**
 * Device information shared by the screens: the context helper, set once by the first screen that
 * needs it (HomeFragment.loadNativeAd).
 */
public class DeviceInfo {

    public static ContextHelper contextHelper;
}
