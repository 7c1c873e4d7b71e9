// Stand-in for Realm's RealmList: a plain list of linked objects.
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    private final boolean managed;

    public RealmList() {
        managed = false;
    }

    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        managed = true;
    }

    public boolean isManaged() {
        return managed;
    }
}
