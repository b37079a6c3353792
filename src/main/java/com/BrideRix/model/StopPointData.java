/*
 * Plain mutable holder with no logic. Every value, coordinates included, is a String, or null
 * until set. The recent-stops store also writes instances as JSON and reads them back with Gson,
 * which matches by field name. Renaming a field therefore makes stops saved earlier load with that
 * field null.
 */
package com.BrideRix.model;

import java.io.Serializable;

import io.realm.RealmList;

/**
 * A stop as listed and searched: street and area in the current language plus both language
 * variants, and the comma-separated routes serving it (totroute). Serializable so it can travel in
 * Intent extras.
 */
public class StopPointData implements Serializable {

    private String id;
    /**
     * routename and totroute are separate fields, each set independently by callers.
     */
    private String routename;
    private String latitude;
    private String longitude;
    private String street;
    private String area;
    /**
     * Example: a value of "11,13" names two routes, and splitting on commas yields each one.
     */
    private String totroute;
    /**
     * The En and Ar variants are set independently of street and area. Nothing here copies a
     * variant into street or area when the language changes.
     */
    private String streetEn;
    private String streetAr;
    private String areaEn;
    private String areaAr;
    /**
     * Null unless set. When it is set, Gson also writes it into the stored recent-stops JSON with
     * the rest of the object.
     */
    private RealmList<RouteDetail> routeDetail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoutename() {
        return routename;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTotroute() {
        return totroute;
    }

    public void setTotroute(String totroute) {
        this.totroute = totroute;
    }

    public String getStreetEn() {
        return streetEn;
    }

    public void setStreetEn(String streetEn) {
        this.streetEn = streetEn;
    }

    public String getStreetAr() {
        return streetAr;
    }

    public void setStreetAr(String streetAr) {
        this.streetAr = streetAr;
    }

    public String getAreaEn() {
        return areaEn;
    }

    public void setAreaEn(String areaEn) {
        this.areaEn = areaEn;
    }

    public String getAreaAr() {
        return areaAr;
    }

    public void setAreaAr(String areaAr) {
        this.areaAr = areaAr;
    }

    public RealmList<RouteDetail> getRouteDetail() {
        return routeDetail;
    }

    public void setRouteDetail(RealmList<RouteDetail> routeDetail) {
        this.routeDetail = routeDetail;
    }
}
