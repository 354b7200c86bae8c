package com.velrobex.irelandcalendar;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * The start command's asset listing as a device gives it: AssetManager.list(dir) names the files
 * and folders directly in dir ("26", "fonts", ...), where Robolectric's own listing gives every
 * file below it by its nested path ("26/26_cal", ...). Named in AppStart's configuration.
 */
@Implements(value = AssetManager.class, minSdk = 34, isInAndroidSdk = false)
public class DeviceAssetListing extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] nested = ShadowArscAssetManager10.nativeList(ptr, path);
        if (nested == null) {
            return null;
        }
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (String entry : nested) {
            int slash = entry.indexOf('/');
            names.add(slash < 0 ? entry : entry.substring(0, slash));
        }
        return names.toArray(new String[0]);
    }
}
