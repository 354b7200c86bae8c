package com.velrobex.yunocalendar.revamp.data.remote.model;

/**
 * An airport as the other airport list answers it (JSON): its code, name, city and country code,
 * marked when it came from a nearby search.
 */
public class CometariAirport {

    private String code;
    private String name;
    private String city;
    private String countryCode;
    private boolean nearbyAirport;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean isNearbyAirport() {
        return nearbyAirport;
    }
}
