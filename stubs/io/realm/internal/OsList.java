// Stand-in for Realm's OsList internals, declared for the generated proxies.
package io.realm.internal;

public class OsList {
    public OsList() {
    }

    public OsList(Row row, long columnIndex) {
    }

    public void removeAll() {
    }

    public void addRow(long rowIndex) {
    }

    public long size() {
        return 0;
    }
}
