package com.BrideRix.model.drawPath;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of a directions response: the routes found, best first.
 */
public class DirectionResults {

    public List<Route> getRoutes() {
        return routes;
    }

    @SerializedName("routes")
    private List<Route> routes;
}
