// Stand-in for Realm's Java API (its storage engine is native Android code that cannot run here).
// It keeps objects in memory, one store per configuration name, shared by every Realm opened on it
// in the process. Stored objects stay "managed": queries return the stored instances themselves.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm implements Closeable {
    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();
    private static final List<WeakReference<RealmResults<?>>> LIVE_RESULTS = new ArrayList<>();
    private static RealmConfiguration defaultConfiguration;
    private final RealmConfiguration configuration;
    final Map<Class<?>, List<RealmObject>> store;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            Map<Class<?>, List<RealmObject>> s = STORES.get(configuration.getName());
            if (s == null) STORES.put(configuration.getName(), s = new HashMap<>());
            store = s;
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    /**
     * The context is ignored, unlike Realm, which throws IllegalArgumentException when it is null.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // Each call makes a new instance over the shared store, unlike Realm, which keeps one
        // reference-counted instance per thread and configuration.
        return new Realm(configuration);
    }

    public static Realm getDefaultInstance() {
        // With no default configuration set, the constructor fails with a NullPointerException,
        // unlike Realm, which throws IllegalStateException.
        return new Realm(defaultConfiguration);
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** Empties the store of this configuration and removes its file, if one is there. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Open instances are not checked and true is returned whatever happens to the file, unlike
        // Realm, which throws IllegalStateException while an instance is open.
        new File(configuration.getPath()).delete();
        synchronized (STORES) {
            Map<Class<?>, List<RealmObject>> s = STORES.get(configuration.getName());
            if (s != null) synchronized (s) {
                for (List<RealmObject> table : s.values()) for (RealmObject o : table) markDeleted(o);
                s.clear();
            }
        }
        return true;
    }

    /** Results stay live as in Realm: a deleted object leaves every result list that holds it. */
    static void track(RealmResults<?> results) {
        synchronized (LIVE_RESULTS) {
            LIVE_RESULTS.removeIf(r -> r.get() == null);
            LIVE_RESULTS.add(new WeakReference<>(results));
        }
    }

    static void markDeleted(RealmObject object) {
        object.deleted = true;
        synchronized (LIVE_RESULTS) {
            for (WeakReference<RealmResults<?>> r : LIVE_RESULTS) {
                RealmResults<?> results = r.get();
                if (results != null) results.removeIf(o -> o == object);
            }
        }
    }

    static void removeEverywhere(RealmObject object) {
        synchronized (STORES) {
            for (Map<Class<?>, List<RealmObject>> s : STORES.values()) {
                synchronized (s) {
                    for (List<RealmObject> table : s.values()) table.removeIf(o -> o == object);
                }
            }
        }
    }

    static boolean isStored(RealmObject object) {
        synchronized (STORES) {
            for (Map<Class<?>, List<RealmObject>> s : STORES.values()) {
                synchronized (s) {
                    for (List<RealmObject> table : s.values()) for (RealmObject o : table) if (o == object) return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing, unlike Realm, which releases this instance.
     */
    @Override
    public void close() {
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    List<RealmObject> table(Class<?> clazz) {
        synchronized (store) {
            List<RealmObject> t = store.get(clazz);
            if (t == null) store.put(clazz, t = new ArrayList<>());
            return t;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Neither transaction call does anything, so writes go through outside a transaction, unlike
     * Realm, which throws IllegalStateException.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    /** Runs the transaction, then delivers onSuccess on the calling thread's Looper, as Realm does. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        // Runs on the calling thread under the store lock, unlike Realm, which runs the
        // transaction on a background thread.
        synchronized (store) {
            transaction.execute(this);
        }
        if (onSuccess != null) new Handler(Looper.myLooper()).post(onSuccess::onSuccess);
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copy(e, false));
        return out;
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copy(e, true));
        return out;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (store) {
            for (RealmObject o : table(clazz)) markDeleted(o);
            table(clazz).clear();
        }
    }

    /**
     * Writes nothing, unlike Realm, which writes an encrypted copy of the file.
     */
    public void writeEncryptedCopyTo(File destination, byte[] key) {
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    /** Stores the object and the objects it links to, replacing those with the same primary key. */
    private <E extends RealmObject> E copy(E object, boolean update) {
        // Stores and returns the given instance itself, unlike Realm, which returns a managed copy
        // and leaves the argument unmanaged.
        if (object == null) return null;
        Field key = primaryKey(object.getClass());
        if (update && key == null)
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        synchronized (store) {
            object.deleted = false;
            List<RealmObject> t = table(object.getClass());
            t.removeIf(o -> o == object);
            if (key != null) {
                Object value = RealmQuery.value(object, key.getName());
                for (int i = 0; i < t.size(); i++) {
                    if (value != null && value.equals(RealmQuery.value(t.get(i), key.getName()))) {
                        if (!update) throw new IllegalArgumentException("Primary key value already exists: " + value);
                        t.remove(i);
                        break;
                    }
                }
            }
            t.add(object);
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    Object v = RealmQuery.value(object, f.getName());
                    if (v instanceof RealmObject) copy((RealmObject) v, primaryKey(v.getClass()) != null);
                    if (v instanceof RealmList) for (Object o : (RealmList<?>) v)
                        if (o instanceof RealmObject) copy((RealmObject) o, primaryKey(o.getClass()) != null);
                }
            }
        }
        return object;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }
}
