package app.calendar.data.json;

import com.google.gson.Gson;
import com.velrobex.calendardatamodel.model.FestYear;

import java.util.concurrent.Callable;

/**
 * Parses the JSON text of a "<yy>_fest" data file.
 */
public class FestDayJsonReader implements Callable<FestYear> {
    public final String json;

    public FestDayJsonReader(String json) {
        this.json = json;
    }

    @Override
    public FestYear call() {
        return new Gson().fromJson(json, FestYear.class);
    }
}
