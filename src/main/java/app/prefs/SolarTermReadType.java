/*
 * Gson type token that keeps ArrayList<SolarTerm> after erasure, used when reading stored solar
 * terms.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;

import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;

import java.util.ArrayList;

public class SolarTermReadType extends TypeToken<ArrayList<SolarTerm>> {
    public SolarTermReadType(AppPrefsImpl appPrefs) {
    }
}
