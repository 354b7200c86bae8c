package app.prefs;

import com.google.gson.reflect.TypeToken;

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.RalbeLiaCacheEntry;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<RalbeLiaCacheEntry> past erasure, so Gson builds typed entries.
 */
public class RalbeLiaCacheReadType  extends TypeToken<ArrayList<RalbeLiaCacheEntry>> {
    public RalbeLiaCacheReadType(AppPrefsImpl appPrefs) {
    }
}
