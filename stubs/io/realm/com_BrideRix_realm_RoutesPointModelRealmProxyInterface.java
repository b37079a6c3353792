/* Stand-in for the interface Realm's annotation processor generates for the RoutesPointModel model: its field accessors. */
package io.realm;

public interface com_BrideRix_realm_RoutesPointModelRealmProxyInterface {

    String realmGet$company();

    String realmGet$id();

    String realmGet$latitude();

    String realmGet$longitude();

    String realmGet$pointOrder();

    String realmGet$routeId();

    String realmGet$routeNumber();

    void realmSet$company(String company);

    void realmSet$id(String id);

    void realmSet$latitude(String latitude);

    void realmSet$longitude(String longitude);

    void realmSet$pointOrder(String pointOrder);

    void realmSet$routeId(String routeId);

    void realmSet$routeNumber(String routeNumber);
}
