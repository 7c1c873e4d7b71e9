// Stand-in for Realm's OsObject internals, declared for the generated proxies.
package io.realm.internal;

public class OsObject {
    public static long createRowWithPrimaryKey(Table table, Object primaryKeyValue) {
        return Table.NO_MATCH;
    }
}
