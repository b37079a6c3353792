/*
 * Holds one stored point of a route: its id, route id and route number, its order along the route,
 * a company value and coordinates. All of them are strings taken from snake_case JSON keys. The
 * getters and setters pass through realmGet$ and realmSet$ accessors, which use the fields on a
 * plain object and the database on a Realm proxy. RealmController writes these rows one per point
 * and copies them back into RoutesPointData.
 */
package com.BrideRix.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_BrideRix_realm_RoutesPointModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RoutesPointModel extends RealmObject implements com_BrideRix_realm_RoutesPointModelRealmProxyInterface {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * route_id and route_number are separate JSON keys, and both are stored unchanged as text.
     */
    @SerializedName("route_id")
    @Expose
    private String routeId;

    @SerializedName("route_number")
    @Expose
    private String routeNumber;

    /**
     * Point order is a string, so any ordering on it compares text, where "10" sorts before "9".
     */
    @SerializedName("point_order")
    @Expose
    private String pointOrder;

    @SerializedName("company")
    @Expose
    private String company;

    /**
     * Coordinates stay strings here, so a value such as "25.2" must be parsed to a double before
     * any numeric use.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    /**
     * A Realm proxy gets its object context injected here before any accessor runs; a plain
     * instance skips the step and starts with every field null.
     */
    public RoutesPointModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public accessor forwards to its realmGet$ or realmSet$ method, so the same call works
     * on plain and managed instances.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }


    public String getRouteId() {
        return realmGet$routeId();
    }

    public void setRouteId(String routeId) {
        realmSet$routeId(routeId);
    }

    public String getRouteNumber() {
        return realmGet$routeNumber();
    }

    public void setRouteNumber(String routeNumber) {
        realmSet$routeNumber(routeNumber);
    }

    public String getPointOrder() {
        return realmGet$pointOrder();
    }

    public void setPointOrder(String pointOrder) {
        realmSet$pointOrder(pointOrder);
    }

    public String getCompany() {
        return realmGet$company();
    }

    public void setCompany(String company) {
        realmSet$company(company);
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(String latitude) {
        realmSet$latitude(latitude);
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    /**
     * Plain-object accessor bodies that touch only the fields; a proxy overrides each of them
     * through the implemented interface.
     */
    @Override
    public String realmGet$company() {
        return company;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$pointOrder() {
        return pointOrder;
    }

    @Override
    public String realmGet$routeId() {
        return routeId;
    }

    @Override
    public String realmGet$routeNumber() {
        return routeNumber;
    }

    @Override
    public void realmSet$company(String company) {
        this.company = company;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$pointOrder(String pointOrder) {
        this.pointOrder = pointOrder;
    }

    @Override
    public void realmSet$routeId(String routeId) {
        this.routeId = routeId;
    }

    @Override
    public void realmSet$routeNumber(String routeNumber) {
        this.routeNumber = routeNumber;
    }

}
