/* Stand-in for Realm's RealmResults: a snapshot of stored objects of one class that can delete them from the store. */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Realm realm;
    private final Class<E> kind;

    RealmResults(Realm realm, Class<E> kind) {
        this.realm = realm;
        this.kind = kind;
    }

    public void deleteAllFromRealm() {
        realm.delete(kind, this);
        clear();
    }
}
