// Stand-in for Realm's schema: the in-memory store has no fixed schema to change.
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {
    /** The in-memory store keeps no column layout. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return null;
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }
}
