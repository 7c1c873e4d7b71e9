// Stand-in for Realm's query results: a list of the stored objects that matched; an object deleted
// from the store leaves it, as Realm's live results do.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    RealmResults(Collection<E> items) {
        super(items);
        Realm.track(this);
    }

    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        for (E e : new ArrayList<>(this)) e.deleteFromRealm();
        return any;
    }
}
