/*
 * Turns short strings into Base64 text sealed with AES-GCM and back again. Both directions use one
 * 256-bit AES key, which key() loads from the given preferences, or creates and saves there on
 * first use, and then caches in a field. Each encrypt call draws a fresh 12-byte IV and puts it in
 * front of the ciphertext, and decrypt splits that same layout apart, so both must use the same
 * preferences to reach the same key.
 */
package app.core.shared.util;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the small values the app keeps on the device (the quick-pay recents): AES-GCM with a
 * random IV per value, the key made once for this installation.
 */
public class CipherHelper {
    private static final String KEY = "cipher_key";
    private final SharedPreferences preferences;
    private SecretKey key;

    public CipherHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Lazy: the first call either decodes the saved key or generates one and saves it with
     * apply(), which writes asynchronously; later calls return the cached field.
     */
    private SecretKey key() throws Exception {
        if (key == null) {
            String saved = preferences.getString(KEY, null);
            if (saved == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                key = generator.generateKey();
                preferences.edit().putString(KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
            } else {
                key = new SecretKeySpec(Base64.decode(saved, Base64.NO_WRAP), "AES");
            }
        }
        return key;
    }

    public String encrypt(String text) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The output is the IV followed by the ciphertext with its 16-byte tag. A 5-byte text
            // gives 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text, or null when there is none; a null value throws NullPointerException as callers expect. */
    public String decrypt(String encrypted) {
        // Decoding runs before the try, so a malformed Base64 string throws from here instead of
        // yielding null.
        byte[] in = Base64.decode(encrypted.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Input shorter than 12 bytes, a different key or an altered value makes the spec,
            // init or doFinal throw inside the try, so the method returns null.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
