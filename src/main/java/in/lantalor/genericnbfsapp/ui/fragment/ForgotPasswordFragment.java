/*
 * Collects a user name and mobile number for a password reset and passes them, as a ResetPassword,
 * to the hosting activity, which must implement OnPasswordResetActionListener. On creation it asks
 * the Identity sign-in client for a phone-number hint. The hint picker is launched with request
 * code 1000, and onActivityResult copies the last ten characters of the chosen number into the
 * mobile field. Field errors arrive as a map from field key to string resource and are routed to
 * views through errorViews, which initErrorViews fills once the view fields are set.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.SimpleArrayMap;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseFormFragment;

import in.lantalor.genericnbfsapp.data.model.ResetPassword;

import java.util.Map;

public class ForgotPasswordFragment extends BaseFormFragment {

    @BindView(R.id.username_text)
    public TextInputEditText userNameText;

    @BindView(R.id.mobile_number_text)
    public TextInputEditText mobileNumberText;

    @BindView(R.id.reset_password_button)
    public Button resetButton;

    public interface OnPasswordResetActionListener {

        void onResetPasswordRequested(ResetPassword resetPassword);
    }

    /**
     * Maps the field keys read by showFieldErrors to input views. Key 0 is the mobile field and
     * key 1 the user name field, as put by initErrorViews. The map stays empty until
     * onActivityCreated runs.
     */
    public final SimpleArrayMap<Integer, TextView> errorViews = new SimpleArrayMap<>(1);

    public OnPasswordResetActionListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public void showFieldErrors(androidx.collection.ArrayMap<Integer, Integer> errors) {
        // Each entry's key picks a view from errorViews, and its value is a string resource ID
        // shown as that view's error. For example, an entry from 1 to a message resource marks the
        // user name field. Keys must be ones put by initErrorViews.
        for(Map.Entry<Integer, Integer> fieldError : errors.entrySet()) {
            errorViews.get(fieldError.getKey()).setError(getString(fieldError.getValue()));
        }
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {

    }

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    public final void initErrorViews() {
        errorViews.put(0, mobileNumberText);
        errorViews.put(1, userNameText);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to the listener here so submitResetRequest can call it. A host
        // without the interface fails at attach time with a RuntimeException, not later on a
        // click.
        if (context instanceof OnPasswordResetActionListener) {
            this.listener = (OnPasswordResetActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnPasswordResetActionListener");
        }
    }

    /**
     * Reads both fields exactly as entered, with no trimming or checks, and hands the request to
     * the host listener. The listener is set only between onAttach and onDetach.
     */
    private void submitResetRequest(View v) {
        hideKeyboard(v);
        ResetPassword request = new ResetPassword();
        request.mobileNumber = mobileNumberText.getText().toString();
        request.userName = userNameText.getText().toString();
        listener.onResetPasswordRequested(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * When the hint task succeeds, the returned PendingIntent is started with request code 1000,
     * so the picked number comes back through onActivityResult. No failure listener is added, so a
     * failed task or a SendIntentException leaves the field as it was.
     */
    public final void requestPhoneHint() {
        // The phone-number hint of the served client (the older Credentials API is no longer served).
        GetPhoneNumberHintIntentRequest hintRequest = GetPhoneNumberHintIntentRequest.builder().build();
        Identity.getSignInClient(requireActivity()).getPhoneNumberHintIntent(hintRequest).addOnSuccessListener(intent -> {
        try {
            startIntentSenderForResult(intent.getIntentSender(),
                    1000, new Intent(), 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
        }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must follow view creation, because the map stores the current values of the view
        // fields; run earlier, it would hold nulls.
        initErrorViews();
        resetButton.setOnClickListener(v -> submitResetRequest(v));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the hint picker's result is handled, matched by the 1000 used in requestPhoneHint,
        // and only when the user actually picked a number.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String credentialId;
            // keep only the last 10 digits of the picked phone number
            try {
                // Concatenation with an empty string turns the result into a String. An
                // ApiException while reading the intent drops the result.
                credentialId = "" + Identity.getSignInClient(requireActivity()).getPhoneNumberFromIntent(intent);
            } catch (ApiException e) {
                return;
            }
            // Numbers shorter than ten characters are ignored. A 13-character number keeps
            // substring(3), its last ten characters. The null check covers a result that arrives
            // when the view fields are not set.
            if (credentialId.length() >= 10) {
                if(mobileNumberText != null)
                    mobileNumberText.setText("" + credentialId.substring(credentialId.length() - 10));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hint is requested on creation, before any view exists, so its result can arrive at
        // any point after that.
        requestPhoneHint();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference taken in onAttach.
        this.listener = null;
    }
}
