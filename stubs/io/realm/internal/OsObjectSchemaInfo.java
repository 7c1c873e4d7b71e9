// Stand-in for Realm's OsObjectSchemaInfo internals, declared for the generated proxies.
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    private final String className;

    private OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public static class Builder {
        private final String className;

        public Builder(String className) {
            this.className = className;
        }

        /**
         * Both property builders drop their arguments, so the built schema holds only the class
         * name.
         */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className);
        }
    }
}
