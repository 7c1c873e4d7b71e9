// Stand-in for Realm's RealmObject: the base class of stored models in the in-memory store.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient boolean deleted;

    /** False once the object has been deleted from the store. */
    public final boolean isValid() {
        return !deleted;
    }
    public final void deleteFromRealm() {
        Realm.removeEverywhere(this);
        Realm.markDeleted(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return true;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && Realm.isStored((RealmObject) object);
    }
}
