// Stand-in for Realm's query results: a list of the stored objects that matched; an object deleted
// from the store leaves it, as Realm's live results do.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, Collection<E> items) {
        super(items);
        this.realm = realm;
        Realm.track(this);
    }

    public boolean deleteAllFromRealm() {
        synchronized (realm.store) {
            for (E e : this) realm.table(e.getClass()).removeIf(o -> o == e);
        }
        boolean any = !isEmpty();
        for (E e : new ArrayList<>(this)) Realm.markDeleted(e);
        return any;
    }
}
