/*
 * Gson type token for ArrayList<SolarTerm>, passed to toJson when saving a year's solar terms.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;

import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;

import java.util.ArrayList;

public class SolarTermWriteType extends TypeToken<ArrayList<SolarTerm>> {
    public SolarTermWriteType(AppPrefsImpl appPrefs) {
    }
}
