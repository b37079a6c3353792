/* Stand-in for Realm's RealmQuery: selects every stored object of one class. */
package io.realm;

public final class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> kind;

    RealmQuery(Realm realm, Class<E> kind) {
        this.realm = realm;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(realm, kind);
        for (RealmObject object : realm.stored(kind)) {
            results.add((E) object);
        }
        return results;
    }
}
