/* Stand-in for Realm's RealmObject: the base of stored models. */
package io.realm;

public abstract class RealmObject {

    public RealmObject() {
    }
}
