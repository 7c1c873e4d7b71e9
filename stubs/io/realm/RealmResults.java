// Stand-in for Realm's query results: a list of the stored objects that matched.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, Collection<E> items) {
        super(items);
        this.realm = realm;
    }

    public boolean deleteAllFromRealm() {
        synchronized (realm.store) {
            for (E e : this) {
                realm.table(e.getClass()).removeIf(o -> o == e);
                e.deleted = true;
            }
        }
        boolean any = !isEmpty();
        clear();
        return any;
    }
}
