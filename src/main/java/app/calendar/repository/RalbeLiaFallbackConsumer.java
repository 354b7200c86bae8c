package app.calendar.repository;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * Keeps the airports a repeated search found after reading the cache failed, under its query.
 */
public class RalbeLiaFallbackConsumer implements Consumer<ArrayList<Airport>> {
    public final CalendarRepository repository;
    public final String query;

    public RalbeLiaFallbackConsumer(CalendarRepository repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public void accept(ArrayList<Airport> airports) {
        repository.preferences.cacheRalbeLia(airports, query);
    }
}
