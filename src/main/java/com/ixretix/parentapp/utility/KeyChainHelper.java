/*
 * Holds one AES key string for the process, derived from a password and salt kept in
 * LocalDataSource, and uses it to turn strings into AesCbcWithIntegrity cipher text and back. The
 * first getInstance call builds the key. It reuses a stored password and salt if present;
 * otherwise it generates both, saves them, then derives the key from them.
 */
package com.ixretix.parentapp.utility;

import com.tozny.crypto.android.AesCbcWithIntegrity;

import android.util.Log;

import com.ixretix.parentapp.data.model.KeyChain;
import com.ixretix.parentapp.data.source.local.LocalDataSource;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public class KeyChainHelper {

    private String keyStr;
    private static KeyChainHelper instance;

    private KeyChainHelper() throws GeneralSecurityException {
        List<KeyChain> keyChainList = LocalDataSource.getInstance().getKeyChain();

        if(keyChainList.size() > 0) {
            // With several stored entries, each pass overwrites keyStr, so the last entry's key is
            // the one used.
            for (KeyChain kc : keyChainList) {
                String password = kc.getPassword();
                String salt = kc.getSalt();

                keyStr = AesCbcWithIntegrity.keyString(AesCbcWithIntegrity.generateKeyFromPassword(password, salt));
            }
        }

        else {
            // Each install gets its own random password, stored with the salt.
            String password = AesCbcWithIntegrity.saltString(AesCbcWithIntegrity.generateSalt());
            String salt = AesCbcWithIntegrity.saltString(AesCbcWithIntegrity.generateSalt());

            KeyChain keyChain = new KeyChain();
            keyChain.setSalt(salt);
            keyChain.setPassword(password);

            List<KeyChain> newKeyChainList = new ArrayList<>();
            newKeyChainList.add(keyChain);

            LocalDataSource.getInstance().saveKeyChain(newKeyChainList);

            keyStr = AesCbcWithIntegrity.keyString(AesCbcWithIntegrity.generateKeyFromPassword(password, salt));
        }
    }

    public static KeyChainHelper getInstance() throws GeneralSecurityException{
        // Not synchronized; the key derivation in the constructor runs on whichever thread calls
        // this first.
        if(instance == null)
            instance = new KeyChainHelper();

        return instance;
    }

    public String encryptObject(String encryptString) throws GeneralSecurityException, UnsupportedEncodingException {
        // The key is parsed before the null check, so a null input returns null only after keys()
        // succeeds.
        AesCbcWithIntegrity.SecretKeys secretKeys = AesCbcWithIntegrity.keys(keyStr);

        if(encryptString == null)
            return null;

        // toString packs the IV, MAC and cipher text into one string, which the
        // CipherTextIvMac(String) constructor in decryptObject parses back.
        return AesCbcWithIntegrity.encrypt(encryptString, secretKeys).toString();
    }

    public String decryptObject(String str) {
        try {
            AesCbcWithIntegrity.SecretKeys secretKeys = AesCbcWithIntegrity.keys(keyStr);

            if (str == null)
                return null;

            AesCbcWithIntegrity.CipherTextIvMac cipherTextIvMac = new AesCbcWithIntegrity.CipherTextIvMac(str);

            return AesCbcWithIntegrity.decryptString(cipherTextIvMac, secretKeys);
        } catch (Exception e) {
            Log.v("Exception", ""+e.getMessage());
            return null;
        }
    }
}
