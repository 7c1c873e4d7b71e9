// Stand-in for Realm's OsSchemaInfo internals, declared for the generated proxies.
package io.realm.internal;

public class OsSchemaInfo {
    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        return new OsObjectSchemaInfo.Builder(className).build();
    }
}
