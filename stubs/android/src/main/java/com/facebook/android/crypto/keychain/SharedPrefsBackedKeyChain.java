// Small replacement written for this app: stands for Conceal's SharedPrefsBackedKeyChain; a random key kept in SharedPreferences.
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.KeyChainException;

import java.security.SecureRandom;

public class SharedPrefsBackedKeyChain {
    private static final String KEY = "cipher_key";
    private final SharedPreferences prefs;
    private final CryptoConfig config;

    public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
        this.prefs = context.getSharedPreferences("crypto", Context.MODE_PRIVATE);
        this.config = config;
    }

    public synchronized byte[] getCipherKey() throws KeyChainException {
        String stored = prefs.getString(KEY, null);
        if (stored != null) {
            byte[] key = Base64.decode(stored, Base64.NO_WRAP);
            if (key.length != config.keyLength) throw new KeyChainException("stored key has the wrong length");
            return key;
        }
        byte[] key = new byte[config.keyLength];
        new SecureRandom().nextBytes(key);
        if (!prefs.edit().putString(KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit()) {
            throw new KeyChainException("key not stored");
        }
        return key;
    }
}
