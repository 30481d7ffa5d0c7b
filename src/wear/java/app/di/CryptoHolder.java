package app.di;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * The watch app's crypto holder, split out of the R8-merged MultiplexAdapter (its kinds 9 and 10): kind 10 holds the
 * AndroidKeyStore that keeps the session key, kind 9 holds the IV of the AES-CBC body cipher.
 */
public final class CryptoHolder {
    public final int kind;
    public Object value;

    /**
     * Only the kind is set; value stays null until assigned through the public field.
     */
    public CryptoHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * The key is Base64 (NO_WRAP) of raw AES bytes, and value holds the IV. A 16-byte key is 24
     * Base64 chars, and decoding must give 16, 24 or 32 bytes. A wrong key or IV usually fails in
     * doFinal with a padding error, rethrown unchecked.
     */
    public String decryptAes(byte[] encryptedBytes, String secretKey) {
        try {
            Intrinsics.checkNotNullParameter(secretKey, "key");
            byte[] bytes = secretKey.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode(bytes, 2), "AES");
            IvParameterSpec ivParameterSpec = (IvParameterSpec) this.value;
            if (ivParameterSpec != null) {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, secretKeySpec, ivParameterSpec);
                // The ciphertext arrives as Base64 text in the NO_WRAP form encryptAes produces.
                byte[] decode = Base64.decode(encryptedBytes, 2);
                Intrinsics.checkNotNull(decode);
                byte[] doFinal = cipher.doFinal(decode);
                Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
                Charset forName = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
                return new String(doFinal, forName);
            }
            Intrinsics.throwUninitializedPropertyAccessException("initVector");
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE; output is Base64 NO_WRAP. decryptAes needs the same key and
     * IV. PKCS5 pads to the next 16-byte block: 5 bytes become 16, shown as 24 chars. 16 bytes
     * become 32, since a full pad block is added.
     */
    public String encryptAes(String data, String secretKey) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode(secretKey.getBytes(Charsets.UTF_8), 2), "AES");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = data.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            IvParameterSpec ivParameterSpec = (IvParameterSpec) this.value;
            if (ivParameterSpec != null) {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(1, secretKeySpec, ivParameterSpec);
                byte[] doFinal = cipher.doFinal(bytes);
                Intrinsics.checkNotNull(doFinal);
                return Base64.encodeToString(doFinal, 2);
            }
            Intrinsics.throwUninitializedPropertyAccessException("initVector");
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * publicKey is Base64 of the modulus; the exponent comes from the fixed string. PKCS#1 v1.5
     * limits data to key bytes minus 11, so 245 UTF-8 bytes for a 2048-bit key. Output uses
     * default Base64 flags, which add line breaks, unlike the NO_WRAP AES methods.
     */
    public static String encryptRsa(String publicKey, String data) {
        PublicKey generatePublic;
        try {
            byte[] bytes = publicKey.getBytes(Charset.forName("UTF-8"));
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] decode = Base64.decode(bytes, 0);
            byte[] bytes2 = "AQAB".getBytes(Charset.forName("UTF-8"));
            Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
            // Signum 1 reads the bytes as unsigned, so a leading byte of 0x80 or more does not
            // make the modulus negative.
            generatePublic = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(new BigInteger(1, decode), new BigInteger(1, Base64.decode(bytes2, 0))));
            Intrinsics.checkNotNull(generatePublic);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
        try {
            Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            instance.init(1, generatePublic);
            byte[] bytes3 = data.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
            return Base64.encodeToString(instance.doFinal(bytes3), 0);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * 128 bits is 16 bytes, encoded NO_WRAP as 24 chars: the form encryptAes and decryptAes
     * expect.
     */
    public static String generateAesKey() throws NoSuchAlgorithmException {
        KeyGenerator instance = KeyGenerator.getInstance("AES");
        instance.init(128);
        byte[] encoded = instance.generateKey().getEncoded();
        Intrinsics.checkNotNullExpressionValue(encoded, "getEncoded(...)");
        return Base64.encodeToString(encoded, 2);
    }

    /** The key store that kind 10 holds. */
    public KeyStore getKeyStore() {
        return (KeyStore) this.value;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
