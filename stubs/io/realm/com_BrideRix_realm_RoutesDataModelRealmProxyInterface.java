/* Stand-in for the interface Realm's annotation processor generates for the RoutesDataModel model: its field accessors. */
package io.realm;

public interface com_BrideRix_realm_RoutesDataModelRealmProxyInterface {

    String realmGet$createdOn();

    String realmGet$fromAr();

    String realmGet$fromEn();

    String realmGet$id();

    String realmGet$name();

    String realmGet$toAr();

    String realmGet$toEn();

    String realmGet$updatedOn();

    void realmSet$createdOn(String createdOn);

    void realmSet$fromAr(String fromAr);

    void realmSet$fromEn(String fromEn);

    void realmSet$id(String id);

    void realmSet$name(String name);

    void realmSet$toAr(String toAr);

    void realmSet$toEn(String toEn);

    void realmSet$updatedOn(String updatedOn);
}
