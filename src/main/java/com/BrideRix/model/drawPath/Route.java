/*
 * Gson model for one route, with its overview_polyline object and its legs list; Gson matches legs
 * by the field name.
 */
package com.BrideRix.model.drawPath;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Route {

    public OverviewPolyLine getOverviewPolyLine() {
        return overviewPolyLine;
    }

    @SerializedName("overview_polyline")
    private OverviewPolyLine overviewPolyLine;

    public List<Legs> getLegs() {
        return legs;
    }

    private List<Legs> legs;
}
