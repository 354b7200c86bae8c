/*
 * Turns the JSON text of a long-weekend data file into a LongWeekendLocalisedData with a new Gson
 * on each call(), so the parse can run wherever a Callable is accepted.
 */
package app.calendar.data.json;

import com.google.gson.Gson;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData;

import java.util.concurrent.Callable;

/**
 * Parses the JSON text of a "<yy>_longweekend" data file.
 */
public class ZodiacJsonReader implements Callable<LongWeekendLocalisedData> {
    public final String json;

    public ZodiacJsonReader(String json) {
        this.json = json;
    }

    @Override
    public LongWeekendLocalisedData call() {
        return new Gson().fromJson(json, LongWeekendLocalisedData.class);
    }
}
