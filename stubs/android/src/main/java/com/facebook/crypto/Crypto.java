// Small replacement written for this app: stands for Conceal's Crypto; AES-GCM with javax.crypto, the entity bound as associated data.
package com.facebook.crypto;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// Stored form: a 12-byte IV, then the ciphertext with its 16-byte tag.
public class Crypto {
    private static final int IV_LENGTH = 12;
    private final SharedPrefsBackedKeyChain keyChain;

    public Crypto(SharedPrefsBackedKeyChain keyChain) {
        this.keyChain = keyChain;
    }

    public boolean isAvailable() {
        return true;
    }

    // Encrypts when the returned stream is closed, then closes the given one.
    public OutputStream getCipherOutputStream(OutputStream out, Entity entity)
            throws IOException, CryptoInitializationException, KeyChainException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, iv, entity);
        return new ByteArrayOutputStream() {
            private boolean closed;

            @Override
            public void close() throws IOException {
                if (closed) return;
                closed = true;
                try {
                    out.write(iv);
                    out.write(cipher.doFinal(toByteArray()));
                } catch (GeneralSecurityException e) {
                    throw new IOException(e);
                } finally {
                    out.close();
                }
            }
        };
    }

    // Reads and checks all of the given stream at once; a wrong key or entity fails with an IOException.
    public InputStream getCipherInputStream(InputStream in, Entity entity)
            throws IOException, CryptoInitializationException, KeyChainException {
        byte[] data;
        try {
            data = in.readAllBytes();
        } finally {
            in.close();
        }
        if (data.length < IV_LENGTH) throw new IOException("truncated data");
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(data, 0, iv, 0, IV_LENGTH);
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, iv, entity);
        try {
            return new ByteArrayInputStream(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH));
        } catch (GeneralSecurityException e) {
            throw new IOException("decryption failed", e);
        }
    }

    private Cipher cipher(int mode, byte[] iv, Entity entity) throws CryptoInitializationException, KeyChainException {
        byte[] key = keyChain.getCipherKey();
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            cipher.updateAAD(entity.bytes);
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new CryptoInitializationException(e);
        }
    }
}
