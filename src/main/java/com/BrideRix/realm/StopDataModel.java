/*
 * Holds one stored stop: id, string coordinates, En and Ar street and area names, and a list of
 * RouteDetail rows linked to it. It has no Gson annotations, so RealmController fills it by hand
 * from StopPointData and maps street and area into the En fields. The accessors delegate to
 * realmGet$ and realmSet$ methods, so a Realm proxy can serve them from the database.
 */
package com.BrideRix.realm;

import com.BrideRix.model.RouteDetail;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_BrideRix_realm_StopDataModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StopDataModel extends RealmObject implements com_BrideRix_realm_StopDataModelRealmProxyInterface {

    /**
     * Linked route details. insertStopData fills this list with managed copies, and it is null on
     * a newly built plain object.
     */
    private RealmList<RouteDetail> routeDetail;
    /**
     * No primary key is declared, so several rows can share one id.
     */
    private String id;
    /**
     * Coordinates are stored as strings, passed through unchanged from StopPointData.
     */
    private String latitude;
    private String longitude;
    /**
     * streetEn and areaEn receive the plain street and area values; the Ar fields receive the
     * values with the Ar suffix.
     */
    private String streetEn;
    private String streetAr;
    private String areaEn;
    private String areaAr;

    /**
     * Each public accessor forwards to its realmGet$ or realmSet$ method, so a managed instance
     * reads and writes its stored row.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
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

    public String getStreetEn() {
        return realmGet$streetEn();
    }

    public void setStreetEn(String streetEn) {
        realmSet$streetEn(streetEn);
    }

    public String getStreetAr() {
        return realmGet$streetAr();
    }

    public void setStreetAr(String streetAr) {
        realmSet$streetAr(streetAr);
    }

    public String getAreaEn() {
        return realmGet$areaEn();
    }

    public void setAreaEn(String areaEn) {
        realmSet$areaEn(areaEn);
    }

    public String getAreaAr() {
        return realmGet$areaAr();
    }

    public void setAreaAr(String areaAr) {
        realmSet$areaAr(areaAr);
    }

    /**
     * Returns the linked list; on a plain object it stays null until setRouteDetail is called.
     */
    public RealmList<RouteDetail> getRouteDetail() {
        return realmGet$routeDetail();
    }

    public void setRouteDetail(RealmList<RouteDetail> routeDetail) {
        realmSet$routeDetail(routeDetail);
    }


    /**
     * Injects the Realm context when this is a proxy, then resets routeDetail through the accessor
     * rather than the field.
     */
    public StopDataModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$routeDetail(null);
    }

    /**
     * Plain-object accessor bodies that touch only the fields; a proxy overrides each of them
     * through the implemented interface.
     */
    @Override
    public String realmGet$areaAr() {
        return areaAr;
    }

    @Override
    public String realmGet$areaEn() {
        return areaEn;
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
    public RealmList realmGet$routeDetail() {
        return routeDetail;
    }

    @Override
    public String realmGet$streetAr() {
        return streetAr;
    }

    @Override
    public String realmGet$streetEn() {
        return streetEn;
    }

    @Override
    public void realmSet$areaAr(String areaAr) {
        this.areaAr = areaAr;
    }

    @Override
    public void realmSet$areaEn(String areaEn) {
        this.areaEn = areaEn;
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
    public void realmSet$routeDetail(RealmList routeDetail) {
        this.routeDetail = routeDetail;
    }

    @Override
    public void realmSet$streetAr(String streetAr) {
        this.streetAr = streetAr;
    }

    @Override
    public void realmSet$streetEn(String streetEn) {
        this.streetEn = streetEn;
    }

}
