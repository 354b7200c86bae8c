package com.velrobex.yunocalendar.revamp.data.remote.model;

/**
 * An airport as the airport API answers it (JSON), marked when it came from a nearby search.
 */
public class Airport {

    private String code;
    private String iata;
    private String name;
    private String city;
    private String country;
    private boolean nearbyAirport;

    public String getCode() {
        return code;
    }

    public String getIata() {
        return iata;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public boolean isNearbyAirport() {
        return nearbyAirport;
    }

    public void setNearbyAirport(boolean nearbyAirport) {
        this.nearbyAirport = nearbyAirport;
    }
}
