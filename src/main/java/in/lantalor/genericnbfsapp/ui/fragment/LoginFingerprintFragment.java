/*
 * Unlocks login with a fingerprint and passes saved credentials to the host. onAttach requires the
 * host context to implement LoginActionListener, which receives the outcomes. onActivityCreated
 * sets up a link for switching to the other configured lock and a reset link. onResume, given the
 * fingerprint permission, either warns that no fingerprints are enrolled or builds an AES/GCM
 * cipher from an Android keystore key and starts authentication through FingerprintHelper. Its
 * callbacks count failures in onError and read saved credentials in onAuthenticated, while onPause
 * stops listening and restores three attempts.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.AuthSettings;
import app.core.common.util.FingerprintHelper;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;

import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class LoginFingerprintFragment extends BaseActivityFragment<AbstractBaseAppCompatActivity> implements FingerprintHelper.Callback {

    public interface LoginActionListener {
        void onLockTypeChanged(String newLockType);
        void onSwitchRequested(boolean finger_print);
        void onLoginRequired();
        void onCredentialsReceived(String username, String password);
    }

    @BindView(R.id.fingerprint_message_tv)
    public TextView fingerprintMessage;

    @BindView(R.id.switch_layout)
    public LinearLayout switchLayout;

    @BindView(R.id.switch_tv)
    public TextView sTextView;

    @BindView(R.id.forgot_view)
    public TextView forgotTextView;

    /**
     * Counts failed fingerprint matches since the last pause. onError shows 3 minus this value and
     * offers a fallback when it reaches 3.
     */
    public int failedAttempts = 0;
    /**
     * Set in onAttach and cleared in onDetach, so any callback arriving after detach sees null.
     */
    public LoginActionListener listener;
    public AuthSettings authSettings;
    public Animation shakeAnimation;

    public KeyStore keyStore;

    // Key name that the module is going to use with Android Keystore module
    public String keyAlias = "iMuthoot";

    public FingerprintHelper fingerprintHelper;
    public FingerprintManager.CryptoObject cryptoObject;
    public FingerprintManager fingerprintManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_fingerprint;
    }

    @Override
    public void onDataReceived(androidx.collection.ArrayMap data) {
    }

    @Override
    public void onRestarted(boolean isRestarted) {
    }

    /**
     * Forwards which lock type the switch link was built for; see onActivityCreated.
     */
    private void onSwitchToggled(boolean finger_print, View view) {
        listener.onSwitchRequested(finger_print);
    }

    private void onResetConfirmed(DialogInterface dialog, int which) {
        listener.onLoginRequired();
    }

    /**
     * The dialog is not cancelable, so one of its buttons must be pressed. OK asks the host for
     * username-and-password login, and CANCEL just closes it.
     */
    private void showResetDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Kindly login with existing username and password to reset your app security lock")
                .setCancelable(false);

        builder.setPositiveButton("OK",
                (dialog, buttonId) -> onResetConfirmed(dialog, buttonId));

        builder.setNegativeButton("CANCEL",
                (dialog, buttonId) -> {});

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Runs after the third failure. It resets the primary lock if that is FingerPrint and
     * otherwise the secondary lock, then tells the host the FingerPrint lock changed and stops the
     * sensor.
     */
    private void onLockFallbackConfirmed(DialogInterface dialog, int which) {
        if (authSettings.getPrimaryLock().equalsIgnoreCase("FingerPrint"))
            authSettings.resetPrimaryLock();
        else
            authSettings.resetSecondaryLock();

        listener.onLockTypeChanged("FingerPrint");
        fingerprintHelper.stopListening();
    }

    /**
     * Runs after the no-enrolled-fingerprints warning. A valid secondary lock other than
     * FingerPrint leads to a switch request with true; any other case sends the user to full
     * login.
     */
    private void onNoFingerprintConfirmed(DialogInterface dialog, int which) {
        if (authSettings.hasSecondaryLock() &&
                authSettings.isLockValid(authSettings.getSecondaryLock()) &&
                !authSettings.getSecondaryLock().equalsIgnoreCase("FingerPrint")) {
            if (listener != null)
                listener.onSwitchRequested(true);
        } else if (listener != null) {
            listener.onLoginRequired();
        }
    }

    @TargetApi(23)
    public final Cipher createCipher() {
        try {
            keyStore.load(null);
            FingerprintHelper.createKeyIfMissing(keyStore, keyAlias);
            SecretKey key = (SecretKey) keyStore.getKey(keyAlias, null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_GCM + "/" +
                    KeyProperties.ENCRYPTION_PADDING_NONE);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getHostActivity() instanceof LoginActivity) {
            ((LoginActivity) getHostActivity()).setToolbarVisible(true);
        }

        authSettings = AuthSettings.getInstance();
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
        // The switch link stays visible only when a valid secondary lock exists that is not
        // FingerPrint and the primary lock is absent or valid.
        if (!authSettings.hasSecondaryLock())
            switchLayout.setVisibility(View.INVISIBLE);
        else if (authSettings.hasSecondaryLock() && !(authSettings.isLockValid(authSettings.getSecondaryLock())))
            switchLayout.setVisibility(View.INVISIBLE);
        else if (authSettings.hasSecondaryLock() && authSettings.getSecondaryLock().equalsIgnoreCase("FingerPrint"))
            switchLayout.setVisibility(View.INVISIBLE);
        else if (authSettings.hasPrimaryLock() && !(authSettings.isLockValid(authSettings.getPrimaryLock())))
            switchLayout.setVisibility(View.INVISIBLE);
        else {
            // The link names the lock that is not FingerPrint. finger_print records whether the
            // primary lock was the fingerprint one and is passed on when the link is tapped.
            boolean finger_print = true;
            String switchText;
            if (authSettings.getPrimaryLock().equalsIgnoreCase("FingerPrint")) {
                switchText = "Switch to " + authSettings.getSecondaryLock();
            } else {
                switchText = "Switch to " + authSettings.getPrimaryLock();
                finger_print = false;
            }
            sTextView.setText(switchText);
            // Copied into a fresh local because finger_print is reassigned above, and a lambda can
            // capture only effectively final variables.
            boolean isFinalPrint = finger_print;
            sTextView.setOnClickListener((view) -> {
                onSwitchToggled(isFinalPrint, view);
            });
        }

        forgotTextView.setOnClickListener((view) -> {
            showResetDialog(view);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginActionListener) {
            listener = (LoginActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLoginActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onError() {
        ++failedAttempts;
        fingerprintMessage.setText("Try Again! Attempt left : " + (3 - failedAttempts));
        fingerprintMessage.startAnimation(shakeAnimation);
        String message = "Limit reached. Kindly login with existing username and password to reset your app security lock";
        if (authSettings.getPrimaryLock().equalsIgnoreCase("FingerPrint") &&
            authSettings.hasSecondaryLock() &&
            authSettings.isLockValid(authSettings.getSecondaryLock())) {
            message = "Limit reached. Kindly login with alternative lock";
        }

        if (failedAttempts == 3 && listener != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message).setCancelable(false);

            builder.setPositiveButton("OK",
                    (dialog, buttonId) -> onLockFallbackConfirmed(dialog, buttonId));

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onAuthenticated() {
        // With no saved credentials the user sees a generic error toast and the listener is not
        // called.
        String credentials = authSettings.getSavedCredentials();
        if (credentials == null) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        // Expects "username,password". Only the first comma separates the parts, so a password
        // may contain commas; without any comma nothing happens.
        String[] split = credentials.split(",", 2);
        if(split.length == 2) {
            String username = split[0];
            String password = split[1];
            if (listener != null)
                listener.onCredentialsReceived(username, password);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting here gives each return to the screen a fresh three attempts. Stopping the
        // helper ends listening while the screen is paused.
        failedAttempts = 0;
        // Cleanup
        if (fingerprintHelper != null)
            fingerprintHelper.stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fingerprint permission is required
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        fingerprintManager = getActivity().getSystemService(FingerprintManager.class);
        fingerprintHelper = new FingerprintHelper(fingerprintManager, this);

        // Hardware is present but no fingerprints are enrolled, so the user must confirm the
        // warning and is then routed by onNoFingerprintConfirmed.
        if (fingerprintManager.isHardwareDetected() && !fingerprintManager.hasEnrolledFingerprints()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setMessage("It seems you have remove the fingerprints from the device. Kindly login with alternative ")
                    .setCancelable(false);

            builder.setPositiveButton("OK",
                    (dialog, buttonId) -> onNoFingerprintConfirmed(dialog, buttonId));

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Get the cipher to be used with the crypto object
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
            Cipher cipher = createCipher();
            if (cipher != null) {
                // The cipher is wrapped in a CryptoObject so that startAuth ties authentication to
                // the keystore key.
                cryptoObject = new FingerprintManager.CryptoObject(cipher);
                fingerprintHelper.startAuth(cryptoObject);
            } else {
                Toast.makeText(getActivity(), getActivity().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
