// Stand-in for Realm's configuration: names the in-memory store of the Realm stand-in.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private final String name;
    private final byte[] encryptionKey;

    private RealmConfiguration(String name, byte[] encryptionKey) {
        this.name = name;
        this.encryptionKey = encryptionKey;
    }

    public String getName() {
        return name;
    }

    /** No file is written; the path names where Realm would keep it. */
    public String getPath() {
        return new File(System.getProperty("java.io.tmpdir"), "realm-stand-in/" + name).getPath();
    }

    public byte[] getEncryptionKey() {
        return encryptionKey;
    }

    public static class Builder {
        private String name = "default.realm";
        private byte[] encryptionKey;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Schema version, migration and deleteRealmIfMigrationNeeded are all dropped, unlike
         * Realm, which keeps them.
         */
        public Builder schemaVersion(long version) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        /**
         * No length check, unlike Realm, which throws IllegalArgumentException unless the key is
         * 64 bytes.
         */
        public Builder encryptionKey(byte[] key) {
            this.encryptionKey = key;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, encryptionKey);
        }
    }
}
