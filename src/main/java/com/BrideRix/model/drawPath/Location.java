package com.BrideRix.model.drawPath;

/**
 * A point in degrees, parsed from the lat and lng keys.
 */
public class Location {
    public double getLat() {
        return lat;
    }

    private double lat;

    public double getLng() {
        return lng;
    }

    private double lng;
}
