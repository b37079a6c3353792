/*
 * Filled by Gson from JSON. Fields without an annotation bind to keys of the same name, and the
 * three annotated fields bind to snake_case keys. Callers must parse latitude, longitude and
 * pointOrder themselves. Compared as text, an order of "10" sorts before "2".
 */
package com.BrideRix.model;

import com.google.gson.annotations.SerializedName;

/**
 * One point of a route's line; every value, coordinates and order included, is a string.
 */
public class RoutesPointData {

    private String id;
    private String company;
    private String latitude;
    private String longitude;
    /**
     * This binds the JSON key point_order. Renaming the field is fine, but changing the
     * annotation's name leaves the value null after parsing.
     */
    @SerializedName("point_order")
    private String pointOrder;
    @SerializedName("route_id")
    private String routeId;
    @SerializedName("route_number")
    private String routeNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPointOrder() {
        return pointOrder;
    }

    public void setPointOrder(String pointOrder) {
        this.pointOrder = pointOrder;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteNumber() {
        return routeNumber;
    }

    public void setRouteNumber(String routeNumber) {
        this.routeNumber = routeNumber;
    }
}
