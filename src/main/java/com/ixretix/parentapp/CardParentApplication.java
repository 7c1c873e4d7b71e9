/*
 * Sets up the Realm database at process start so that the app uses an encrypted database file.
 * onCreate stores the application as the static instance and context, then gets a 64-byte key: it
 * generates one with SecureRandom and saves it through CustomPreferenceManager the first time, and
 * on later launches decodes the stored value from Base64. It builds an unencrypted configuration
 * at schema version 4 and an encrypted one at schema version 10. migrationIfNeeded copies old
 * plain data across before the encrypted configuration becomes the default for later Realm access.
 */
package com.ixretix.parentapp;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import com.ixretix.parentapp.data.source.local.RealmDatabaseMigrationScript;
import com.ixretix.parentapp.utility.CustomPreferenceManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.security.SecureRandom;

public class CardParentApplication extends Application {
    /**
     * File name for the encrypted database; the plain configuration sets no name, so it keeps
     * Realm's default file name.
     */
    private static final String ENCRYPTION_FILE_PREFIX = "encrypted_";
    private static CardParentApplication INSTANCE;
    private static CardParentApplication mContext;
    /**
     * Created on the first call to getInstance(Activity), using that caller's activity, and reused
     * after that.
     */
    private static FirebaseAnalytics FIREBASEINSTANCE;

    public static CardParentApplication getInstance() {
        return INSTANCE != null ? INSTANCE : (INSTANCE = new CardParentApplication());
    }

    public static FirebaseAnalytics getInstance(Activity context) {
        return FIREBASEINSTANCE != null ? FIREBASEINSTANCE : (FIREBASEINSTANCE = FirebaseAnalytics.getInstance(context));
    }

    /**
     * Realm requires an encryption key of exactly 64 bytes, which is why a new key is generated at
     * that size.
     */
    private byte[] key;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the key lookup, because the next lines pass getContext() to the preference
        // manager.
        mContext = this;
        INSTANCE = this;

        /*
         * initialize realm data base
         * */
        Realm.init(this);
        // A null result means no key is stored yet. Saving the new key lets later launches reuse
        // it, and the encrypted file could not be opened with a different key.
        if (CustomPreferenceManager.getInstance().getRealmDbEncryptionKey(getContext()) == null) {
            key = new byte[64];
            new SecureRandom().nextBytes(key);
            CustomPreferenceManager.getInstance().saveRealmDbEncryptionKey(getApplicationContext(), key);
        } else {
            key = Base64.decode(CustomPreferenceManager.getInstance().getRealmDbEncryptionKey(getContext()), Base64.DEFAULT);
        }

        // Serves only as the source for the one-time copy; because of
        // deleteRealmIfMigrationNeeded, a plain file from an older schema is deleted when opened
        // instead of being migrated.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(4)
                .deleteRealmIfMigrationNeeded()
                .migration(new RealmDatabaseMigrationScript())
                .build();
        RealmConfiguration encryptedConfig = new RealmConfiguration.Builder()
                .schemaVersion(10)
                .name(ENCRYPTION_FILE_PREFIX)
                .encryptionKey(key)
                .migration(new RealmDatabaseMigrationScript())
                .build();
        // Runs before the default is set, so copied data is already in the encrypted file when any
        // code opens it through the default configuration.
        migrationIfNeeded(config, encryptedConfig);
        Realm.setDefaultConfiguration(encryptedConfig);

    }

    public static CardParentApplication getContext() {
        return mContext;
    }

    /* Copies the unencrypted database into the encrypted file when only the unencrypted one exists */
    private static void migrationIfNeeded(RealmConfiguration config, RealmConfiguration encryptedConfig) {

        File realmFile = new File(config.getPath());
        File encryptedRealmFile = new File(encryptedConfig.getPath());

        // Copies only once. When the encrypted file exists, the unencrypted one is ignored and
        // nothing is overwritten. After the copy the unencrypted file is deleted.
        if (!encryptedRealmFile.exists() && realmFile.exists()) {
            Realm realm = null;
            try {
                realm = Realm.getInstance(config);
                realm.writeEncryptedCopyTo(encryptedRealmFile, encryptedConfig.getEncryptionKey());
            } finally {
                // Closed in finally, because Realm.deleteRealm below refuses to delete a file that
                // still has open instances.
                if (realm != null) realm.close();
            }
            // The plain file is removed once its encrypted copy is written.
            Realm.deleteRealm(config);
        }
    }
}
