// Stand-in for Realm's Row internals, declared for the generated proxies.
package io.realm.internal;

import java.util.Date;

/**
 * Unlike Realm's Row, declares no boolean, float or binary accessors.
 */
public interface Row {
    long getIndex();

    Table getTable();

    String getString(long columnIndex);

    long getLong(long columnIndex);

    boolean isNull(long columnIndex);

    Date getDate(long columnIndex);

    OsList getLinkList(long columnIndex);

    void setString(long columnIndex, String value);

    void setLong(long columnIndex, long value);

    void setNull(long columnIndex);

    void setDate(long columnIndex, Date value);
}
