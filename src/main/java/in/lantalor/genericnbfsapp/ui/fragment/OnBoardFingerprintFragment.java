/*
 * Bottom sheet that offers to set up fingerprint sign-in. On API 23 and later it prepares an AES
 * key in the Android keystore, wraps a cipher in a CryptoObject and asks FingerprintHelper to
 * listen; this class receives the helper's success and error callbacks. A success stops listening
 * and tells the FingerprintSetupListener, and four errors dismiss the sheet. Skip records that the
 * prompt was shown and lets HomeActivity continue. The sheet is held fully expanded while it is
 * shown.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import app.core.common.util.AuthSettings;
import app.core.common.util.FingerprintHelper;

import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;

import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class OnBoardFingerprintFragment extends BottomSheetDialogFragment implements FingerprintHelper.Callback {
    /**
     * Alias under which the AES key is looked up and, if absent, created.
     */
    public String keyAlias = "iMuthoot";
    public AuthSettings settings;
    public Animation shakeAnimation;
    public FingerprintManager fingerprintManager;
    public FingerprintManager.CryptoObject cryptoObject;

    public FingerprintHelper fingerprintHandler;
    public KeyStore keyStore;
    public FingerprintSetupListener listener;
    /**
     * Counts errors over the life of this instance; reaching four dismisses the sheet.
     */
    public int failedAttempts = 0;

    @BindView(R.id.fingerprint_message_tv)
    public TextView fingerpeintMessage;

    @BindView(R.id.fingerprint_back_iv) public ImageView fingerprintBack;

    @OnClick(R.id.skip_button)
    public void onSkip() {
        if (!settings.isFingerprintPromptShown()) {
            settings.setFingerprintPromptShown(true);
        }
        // A host that is not a HomeActivity, or any other failure in the call, is ignored so that
        // the sheet still closes.
        try {
            ((HomeActivity) getActivity()).proceedAfterFingerprintSetup();
        } catch (Exception e) {}
        dismiss();
    }

    private void onBackClicked(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void setListener(FingerprintSetupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthenticationSucceeded() {
        // fingerprintHandler is created only on API 23 and later, and the same version check
        // guards its use here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHandler.stopListening();
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    private void expandBottomSheet(DialogInterface dialog) {
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        // Setting the state back to EXPANDED on every state change and every slide keeps the sheet
        // from being dragged down or collapsed.
        BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                    @Override
                    public void onSlide(View view, float v) {
                        BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Expansion is applied when the dialog is shown, once the sheet's view is in place.
        dialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialogInterface));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_onboard_fingerprint, container, false);
        ButterKnife.bind(this, view);
        settings = AuthSettings.getInstance();
        // The fingerprint APIs need API 23; on older devices the sheet shows without listening.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
            fingerprintManager = getActivity().getSystemService(FingerprintManager.class);
            fingerprintHandler = new FingerprintHelper(fingerprintManager, this);
            Cipher defaultCipher = createCipher();
            // If the key or the cipher could not be prepared, createCipher returns null and
            // listening never starts, which leaves skip and back as the only actions.
            if (defaultCipher != null) {
                cryptoObject = new FingerprintManager.CryptoObject(defaultCipher);
                fingerprintHandler.startListening(cryptoObject);
            }
        }
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
        // Back only tells the listener to cancel; it does not dismiss the sheet itself.
        fingerprintBack.setOnClickListener(view1 -> onBackClicked(view1));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Listening is stopped together with the view, matching where onCreateView started it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fingerprintHandler != null) {
            fingerprintHandler.stopListening();
        }
        super.onDestroyView();
    }

    @Override
    public void onError() {
        // Each error shakes the message. Starting from 0, the fourth call raises failedAttempts to
        // 4 and dismisses the sheet; later errors no longer equal 4.
        fingerpeintMessage.setText("Try Again !");
        fingerpeintMessage.startAnimation(shakeAnimation);
        failedAttempts++;
        if (failedAttempts == 4) {
            dismiss();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final Cipher createCipher() {
        try {
            // If the keystore could not be obtained, this throws inside the try and null is
            // returned. A key missing under keyAlias is created first.
            keyStore.load(null);
            FingerprintHelper.createKeyIfMissing(keyStore, keyAlias);
            SecretKey key =
                    (SecretKey) keyStore.getKey(keyAlias, null);
            // In encrypt mode, GCM can be initialized with the keystore key without supplying an
            // IV. The cipher is only handed to the fingerprint CryptoObject.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface FingerprintSetupListener {
        void onSuccess();

        void onCancel();
    }
}
