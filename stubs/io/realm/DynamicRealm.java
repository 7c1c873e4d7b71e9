// Stand-in for Realm's DynamicRealm, handed to migrations (never run by the in-memory store).
package io.realm;

public class DynamicRealm {
    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
