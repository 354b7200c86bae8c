package app.calendar.repository.remote;

/**
 * Holds no state; AirportApiClient takes one but does not keep it.
 */
public class ApiKey {
    // The key value is accepted but not kept.
    public ApiKey(String key) {
    }
}
