/* Stand-in for Realm's RealmObjectProxy, the mark of a generated managed subclass; none exist here. */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
