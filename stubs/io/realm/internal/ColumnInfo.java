// Stand-in for Realm's ColumnInfo internals, declared for the generated proxies.
package io.realm.internal;

public abstract class ColumnInfo {
    private long nextIndex;

    protected ColumnInfo(int columnCount) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        this(0);
    }

    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        // Hands out 0, 1, 2 and so on in call order, unlike Realm, which returns the schema's
        // column index.
        return nextIndex++;
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
