package app.calendar.data.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrobex.calendardatamodel.model.Region;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Parses the JSON text of the regions list (a JSON array of regions).
 */
public class RegionJsonReader implements Callable<ArrayList<Region>> {
    public final String json;

    public RegionJsonReader(String json) {
        this.json = json;
    }

    @Override
    public ArrayList<Region> call() {
        return new Gson().fromJson(json, new TypeToken<ArrayList<Region>>() { }.getType());
    }
}
