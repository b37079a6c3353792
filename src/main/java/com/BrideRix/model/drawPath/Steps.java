package com.BrideRix.model.drawPath;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a leg: where it starts and ends, and the encoded line between.
 */
public class Steps {

    public Location getStart_location() {
        return startLocation;
    }

    @SerializedName("start_location")
    private Location startLocation;

    public Location getEnd_location() {
        return endLocation;
    }

    @SerializedName("end_location")
    private Location endLocation;

    public OverviewPolyLine getPolyline() {
        return polyline;
    }

    @SerializedName("polyline")
    private OverviewPolyLine polyline;
}
