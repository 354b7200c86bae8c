package com.velrobex.yunocalendar.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A prayer-time calculation method: its id (stored under the "azan" setting), name, description
 * and the sun's angles below the horizon that mark fajr and isha.
 */
public class AzanMethod {

    /**
     * The sun's depression angles, in degrees, of fajr (dawn) and isha (nightfall), as written
     * (18 reads "18", 19.5 reads "19.5").
     */
    public static class Parameters {
        public final BigDecimal fajrAngle;
        public final BigDecimal ishaAngle;

        public Parameters(String fajrAngle, String ishaAngle) {
            this.fajrAngle = new BigDecimal(fajrAngle);
            this.ishaAngle = new BigDecimal(ishaAngle);
        }
    }

    public static final AzanMethod MUSLIM_WORLD_LEAGUE =
            new AzanMethod("MWL", "Muslim World League", "Europe, the Far East and parts of the Americas", "18", "17");
    public static final AzanMethod EGYPT_SURVEY =
            new AzanMethod("EGYPT", "Egyptian General Authority of Survey", "Africa, Syria, Iraq, Lebanon and Malaysia", "19.5", "17.5");
    public static final AzanMethod KARACHI =
            new AzanMethod("KARACHI", "University of Islamic Sciences, Karachi", "Pakistan, Bangladesh, India and Afghanistan", "18", "18");
    public static final AzanMethod NORTH_AMERICA =
            new AzanMethod("ISNA", "Islamic Society of North America", "North America", "15", "15");

    private final String id;
    private final String name;
    private final String description;
    private final Parameters method;

    private AzanMethod(String id, String name, String description, String fajrAngle, String ishaAngle) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.method = new Parameters(fajrAngle, ishaAngle);
    }

    /** All methods, always in the same order. */
    public static ArrayList<AzanMethod> getAzanMethods() {
        ArrayList<AzanMethod> methods = new ArrayList<>();
        methods.add(MUSLIM_WORLD_LEAGUE);
        methods.add(EGYPT_SURVEY);
        methods.add(KARACHI);
        methods.add(NORTH_AMERICA);
        return methods;
    }

    /** The method of the id (any case), or null when none has it. */
    public static AzanMethod getAzanMethodFromId(String id) {
        for (AzanMethod method : getAzanMethods()) {
            if (method.id.equalsIgnoreCase(id)) {
                return method;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Parameters getMethod() {
        return method;
    }
}
