/*
 * Subclassing TypeToken captures ArrayList<SolarTerm>, so getType yields the full generic list
 * type that Gson parses.
 */
package app.remote.sync;

import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;

import java.util.ArrayList;

public class SolarTermListType extends com.google.gson.reflect.TypeToken<ArrayList<SolarTerm>> {
    public SolarTermListType(SolarTermRepository source){

    }
}
