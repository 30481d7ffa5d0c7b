package app.core.common.util;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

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
