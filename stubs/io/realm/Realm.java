/* Stand-in for Realm's Realm: one in-memory store, a list of objects per class, written only inside transactions. */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Realm {

    public interface Transaction {

        void execute(Realm realm);
    }

    private static Realm defaultInstance;

    private final Map<Class<?>, List<RealmObject>> store = new HashMap<>();
    /* The store as it was when the open transaction began; null when none is open. */
    private Map<Class<?>, List<RealmObject>> atBegin;

    private Realm() {
    }

    /* The store lives as long as the process, so a second call keeps it. */
    public static synchronized void init(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new Realm();
        }
    }

    /**
     * Hands the one shared instance to every thread, while Realm gives each thread its own
     * instance to close and throws on use from another thread.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        return defaultInstance;
    }

    public void beginTransaction() {
        if (atBegin != null) {
            throw new IllegalStateException("A transaction is already open");
        }
        atBegin = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : store.entrySet()) {
            atBegin.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        atBegin = null;
    }

    public boolean isInTransaction() {
        return atBegin != null;
    }

    /* On failure, which objects are stored goes back to how it was; changed fields do not. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (atBegin != null) {
                store.clear();
                store.putAll(atBegin);
                atBegin = null;
            }
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmObject> E createObject(Class<E> kind) {
        checkInTransaction();
        E object;
        try {
            // A plain instance, not a managed proxy, and no primary key is asked for.
            object = kind.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + kind.getName(), e);
        }
        stored(kind).add(object);
        return object;
    }

    /* Stores the given objects themselves, not copies. */
    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        checkInTransaction();
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            // Duplicates are not checked, while Realm throws on a repeated primary key.
            stored(object.getClass()).add(object);
            result.add(object);
        }
        return result;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> kind) {
        return new RealmQuery<>(this, kind);
    }

    public void deleteAll() {
        checkInTransaction();
        store.clear();
    }

    List<RealmObject> stored(Class<?> kind) {
        List<RealmObject> objects = store.get(kind);
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(kind, objects);
        }
        return objects;
    }

    void delete(Class<?> kind, List<?> objects) {
        checkInTransaction();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(objects);
        stored(kind).removeIf(gone::contains);
    }

    private void checkInTransaction() {
        if (atBegin == null) {
            throw new IllegalStateException("Cannot write outside a transaction");
        }
    }
}
