// Stand-in for Realm's column types, declared for the generated proxies.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DATE, OBJECT, LIST
}
