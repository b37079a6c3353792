/* Stand-in for the interface Realm's annotation processor generates for the RoutesStopModel model: its field accessors. */
package io.realm;

public interface com_BrideRix_realm_RoutesStopModelRealmProxyInterface {

    RealmList realmGet$data();

    void realmSet$data(RealmList data);
}
