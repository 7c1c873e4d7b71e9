// Stand-in for Realm's Table internals, declared for the generated proxies; the in-memory store
// keeps no tables.
package io.realm.internal;

import java.util.Date;

public class Table {
    public static final long NO_MATCH = -1;

    /**
     * Always empty, unlike Realm, which returns the table's name.
     */
    public String getName() {
        return "";
    }

    public long getPrimaryKey() {
        return 0;
    }

    public long getNativePtr() {
        return 0;
    }

    /**
     * Both lookups always give NO_MATCH, unlike Realm, which searches the table's rows.
     */
    public long findFirstNull(long columnIndex) {
        return NO_MATCH;
    }

    public long findFirstString(long columnIndex, String value) {
        return NO_MATCH;
    }

    public Row getUncheckedRow(long index) {
        throw new UnsupportedOperationException("The in-memory store keeps no rows");
    }

    /**
     * All setters here do nothing, unlike Realm, which writes the value to the row.
     */
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
    }

    public void setDate(long columnIndex, long rowIndex, Date value, boolean isDefault) {
    }

    public static void nativeSetNull(long nativePtr, long columnIndex, long rowIndex, boolean isDefault) {
    }

    public static void nativeSetString(long nativePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
    }

    public static void nativeSetLong(long nativePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
    }

    public static void nativeSetTimestamp(long nativePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
    }

    public static long nativeFindFirstNull(long nativePtr, long columnIndex) {
        return NO_MATCH;
    }

    public static long nativeFindFirstString(long nativePtr, long columnIndex, String value) {
        return NO_MATCH;
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Primary key value already exists: " + value);
    }
}
