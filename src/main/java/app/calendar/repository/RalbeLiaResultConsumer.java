/*
 * An RxJava Consumer for a search result: each emitted list goes to the repository's preferences
 * cache, keyed by the query this consumer was built with.
 */
package app.calendar.repository;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * Keeps the airports an airport search found, under its query.
 */
public class RalbeLiaResultConsumer implements Consumer<ArrayList<Airport>> {
    public final CalendarRepository repository;
    public final String query;

    public RalbeLiaResultConsumer(CalendarRepository repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public void accept(ArrayList<Airport> airports) {
        // Stores the list as given; an empty result is cached too, since nothing here filters it.
        repository.preferences.cacheRalbeLia(airports, query);
    }
}
