/* Stand-in for the interface Realm's annotation processor generates for the StopDataModel model: its field accessors. */
package io.realm;

public interface com_BrideRix_realm_StopDataModelRealmProxyInterface {

    String realmGet$areaAr();

    String realmGet$areaEn();

    String realmGet$id();

    String realmGet$latitude();

    String realmGet$longitude();

    /**
     * Raw RealmList here, while the generated interface declares the list's element type.
     */
    RealmList realmGet$routeDetail();

    String realmGet$streetAr();

    String realmGet$streetEn();

    void realmSet$areaAr(String areaAr);

    void realmSet$areaEn(String areaEn);

    void realmSet$id(String id);

    void realmSet$latitude(String latitude);

    void realmSet$longitude(String longitude);

    void realmSet$routeDetail(RealmList routeDetail);

    void realmSet$streetAr(String streetAr);

    void realmSet$streetEn(String streetEn);
}
