package com.BrideRix.model;

import java.util.List;

/**
 * The points of a route's line as one response.
 */
public class RoutesPointResponse {

    private List<RoutesPointData> data;

    public List<RoutesPointData> getData() {
        return data;
    }
}
