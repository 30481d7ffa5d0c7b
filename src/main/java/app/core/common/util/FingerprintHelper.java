package app.core.common.util;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * Listens for one fingerprint on the device's sensor with the given crypto object and tells the
 * callback: a recognised finger ends in onAuthenticated/onAuthenticationSucceeded, a finger that
 * is not recognised in onError. The lock screens stop it when they pause.
 */
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {
    public interface Callback {
        void onError();

        default void onAuthenticated() {
        }

        default void onAuthenticationSucceeded() {
        }
    }

    private final FingerprintManager manager;
    private final Callback callback;
    private CancellationSignal cancellationSignal;

    public FingerprintHelper(FingerprintManager manager, Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * The lock's AES key in the device's AndroidKeyStore (loaded), created under this alias on first use, as
     * the watch app makes its "iMuthoot" key: GCM without padding, the callers' fixed IV allowed.
     */
    public static void createKeyIfMissing(KeyStore keyStore, String alias) throws GeneralSecurityException {
        if (!keyStore.containsAlias(alias)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false).build());
            generator.generateKey();
        }
    }

    public void startAuth(FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        startAuth(cryptoObject);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.onAuthenticated();
        callback.onAuthenticationSucceeded();
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onError();
    }
}
