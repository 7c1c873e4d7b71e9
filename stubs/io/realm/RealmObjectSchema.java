// Stand-in for Realm's class schema: the in-memory store has no fixed schema, so changes are no-ops.
package io.realm;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public RealmObjectSchema addField(String name, Class<?> type) {
        return this;
    }

    public RealmObjectSchema removeField(String name) {
        return this;
    }

    public RealmObjectSchema renameField(String from, String to) {
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String name) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        return this;
    }
}
