/*
 * Hosts one login fragment at a time (pattern, MPIN or fingerprint) in content_frame, chosen from
 * the method that AuthSettings reports. onResume makes the choice: the current method if
 * supported, otherwise the default method if authentication is enabled and it is supported.
 * Failing both, it sets flags in AuthSettings and finishes with result 2001. The fragments report
 * back through the listener interfaces the activity implements. Any credentials callback ends the
 * activity with result 1, and the method-change callbacks either switch to the default method or
 * finish with 2001.
 */
package in.lantalor.genericnbfsapp.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.AuthSettings;

import in.lantalor.genericnbfsapp.ui.fragment.LoginFingerprintFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LoginMPINFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LoginPatternFragment;

public class SettingsAuthActivity extends AppCompatActivity implements
        LoginPatternFragment.PatternListener, LoginMPINFragment.MpinListener, LoginFingerprintFragment.LoginActionListener {
    public Fragment currentFragment;
    public AuthSettings authSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_auth);
        ButterKnife.bind(this);
        // The shared settings instance is fetched once here. onResume and every callback read from
        // it.
        authSettings = AuthSettings.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so coming back to the activity re-checks the settings and
        // replaces the fragment again.
        String method = authSettings.getCurrentMethod();
        if (authSettings.isMethodSupported(method)) {
            switchAuthMethod(method);
        } else {
            if (authSettings.isAuthEnabled() && authSettings.isMethodSupported(authSettings.getDefaultMethod())) {
                switchAuthMethod(authSettings.getDefaultMethod());
            } else if (authSettings.hasPendingSwitch()) {
                authSettings.setResetPending(true);
                authSettings.setSkipAllowed(false);
                finishWithResult();
            } else {
                authSettings.setLoginRequired(true);
                finishWithResult();
            }
        }
    }

    @Override
    public void onLockTypeChanged(String type) {
        // The default method is shown only when the reported type matches the current method,
        // ignoring case, and authentication is enabled with a supported default. Example: current
        // "MPIN", type "mpin", supported default "Pattern" shows the pattern fragment. Any other
        // case flags a reset and finishes with 2001.
        if (type.equalsIgnoreCase(authSettings.getCurrentMethod()) && authSettings.isAuthEnabled() && authSettings.isMethodSupported(authSettings.getDefaultMethod())) {
            switchAuthMethod(authSettings.getDefaultMethod());
        } else {
            authSettings.setResetPending(true);
            authSettings.setSkipAllowed(false);
            setResult(2001);
            finish();
        }
    }

    @Override
    public void onCredentialsReceived(String source, String credentials) {
        // Result 1 marks success. The credentials are not stored or passed on here, which is also
        // true of both onCredentialsSubmitted variants.
        setResult(1);
        finish();
    }

    public final void switchAuthMethod(String currentMethod) {
        // Matching is case-sensitive. A name outside these three, such as "mpin", leaves the
        // fragment shown unchanged.
        switch (currentMethod) {
            case "MPIN":
                // The numeric ids 3, 4 and 5 are the only values createAuthFragment accepts.
                currentFragment = createAuthFragment(4);
                replaceFragment(currentFragment);
                break;
            case "Pattern":
                currentFragment = createAuthFragment(3);
                replaceFragment(currentFragment);
                break;
            case "FingerPrint":
                currentFragment = createAuthFragment(5);
                replaceFragment(currentFragment);
                break;
        }
    }

    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        // commit schedules the replacement on the fragment manager rather than running it
        // immediately.
        transaction.commit();
    }

    public final BaseActivityFragment createAuthFragment(int fragmentId) {
        switch (fragmentId) {
            case 3:
                return new LoginPatternFragment();
            case 4:
                return new LoginMPINFragment();
            case 5:
                return new LoginFingerprintFragment();
            default:
                // Reached only for an id other than 3, 4 or 5. Its sole caller here,
                // switchAuthMethod, passes only those three ids.
                throw new RuntimeException("No fragments assigned for id " + fragmentId);
        }
    }

    public final void finishWithResult() {
        // Result 2001 is shared by every path that leaves without valid credentials.
        setResult(2001);
        finish();
    }

    @Override
    public void onCredentialsSubmitted(String source, String credentials) {
        setResult(1);
        finish();
    }

    @Override
    public void onCredentialsSubmitted2(String source, String credentials) {
        setResult(1);
        finish();
    }

    @Override
    public void onMethodSelected(String type) {
        if (type.equalsIgnoreCase(authSettings.getCurrentMethod()) && authSettings.isAuthEnabled() && authSettings.isMethodSupported(authSettings.getDefaultMethod())) {
            switchAuthMethod(authSettings.getDefaultMethod());
        } else {
            authSettings.setResetPending(true);
            authSettings.setSkipAllowed(false);
            finishWithResult();
        }
    }

    @Override
    public void onSwitchRequested(boolean isSupported) {
        if (isSupported) {
            switchAuthMethod(authSettings.getDefaultMethod());
        } else {
            // When the default method is not supported, the current method's fragment is created
            // again in place of the one shown.
            switchAuthMethod(authSettings.getCurrentMethod());
        }
    }

    @Override
    public void onLoginRequired() {
        // Marks that a full login is needed before leaving with 2001, the same outcome as the last
        // branch in onResume.
        authSettings.setLoginRequired(true);
        finishWithResult();
    }

    @Override
    public void onMethodSelected2(String type) {
        if (type.equalsIgnoreCase(authSettings.getCurrentMethod()) && authSettings.isAuthEnabled() && authSettings.isMethodSupported(authSettings.getDefaultMethod())) {
            switchAuthMethod(authSettings.getDefaultMethod());
        } else {
            authSettings.setResetPending(true);
            authSettings.setSkipAllowed(false);
            finishWithResult();
        }
    }
}
