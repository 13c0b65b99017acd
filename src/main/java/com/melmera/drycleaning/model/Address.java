/*
 * An immutable saved address: an id, a display name, the address line, coordinates and a primary
 * flag, each fixed when the object is built.
 */
package com.melmera.drycleaning.model;

public class Address {
    private final String id;
    private final String name;
    private final String text;
    /**
     * Latitude and longitude are kept as strings exactly as passed. No parsing or range check
     * happens here.
     */
    private final String lat;
    private final String lon;
    private final boolean primary;

    public Address(String id, String name, String text, String lat, String lon, boolean isPrimary) {
        this.id = id;
        this.name = name;
        this.text = text;
        this.lat = lat;
        this.lon = lon;
        // The constructor's isPrimary argument becomes this field, which isPrimary() returns.
        this.primary = isPrimary;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The address line itself. */
    public String getText() {
        return text;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public boolean isPrimary() {
        return primary;
    }
}
