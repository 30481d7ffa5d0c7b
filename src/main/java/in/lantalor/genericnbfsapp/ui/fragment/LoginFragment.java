/*
 * Shows the username and password login screen and forwards every user action to a host activity
 * that must implement LoginListener; the host is captured in onAttach and cleared in onDetach.
 * onActivityCreated wires the screen in order: it registers the two text fields as error targets,
 * tells the host the screen is ready, lets the host configure the loading button, attaches the
 * click handlers, and then either shows a one-time tap prompt or focuses the username field.
 * Validation errors come back through showFieldErrors, keyed by field index.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.myloadingbutton.MyLoadingButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;

import java.util.Map;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * <h1>LoginFragment</h1> This is the fragment used for logging in in this app.
 */
public class LoginFragment extends BaseActivityFragment<LoginActivity> {
    @BindView(R.id.username) public TextInputEditText usernameET;
    @BindView(R.id.password) public TextInputEditText passwordET;
    @BindView(R.id.login_button) public MyLoadingButton loginButton;
    @BindView(R.id.custom_signup_button) public View createAccountView;
    @BindView(R.id.forgot_password_button) public View forgotPasswordView;
    @BindView(R.id.forgot_username_button) public View forgotUsernameView;
    @BindView(R.id.username_icon)
    public ImageView userNameIcon;

    /**
     * Maps a field index to the input that shows its error. bindErrorViews fills it with 0 for
     * username and 1 for password, the keys that showFieldErrors looks up.
     */
    public final SimpleArrayMap<Integer, TextView> errorViews = new SimpleArrayMap<>(2);
    /**
     * Set in onAttach and nulled in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    public LoginListener listener;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getHostActivity().setToolbarVisible(true);
        bindErrorViews();
        // The host is told the screen is ready and configures the button first; this fragment's
        // own submit handler is attached only after that.
        listener.onScreenReady();
        listener.setupLoginButton(loginButton);
        loginButton.setMyButtonClickListener(this::submitLogin);
        createAccountView.setOnClickListener(this::onCreateAccountClick);
        forgotPasswordView.setOnClickListener(this::onForgotPasswordClick);
        forgotUsernameView.setOnClickListener(this::onForgotUsernameClick);
        showTapPrompt();
    }

    public final void showTapPrompt() {
        // When the host reports the hint as already seen, the prompt is skipped and the cursor
        // goes to the username field instead.
        if (getHostActivity().isLoginNotified()) {
            usernameET.requestFocus();
            return;
        }
        // Anchors the prompt on the username icon by view id and reports each state change to
        // onTapPromptAction.
        new MaterialTapTargetPrompt.Builder(getHostActivity())
                .setTarget(userNameIcon.getId())
                .setPrimaryText(R.string.login_material_tap_primary_text)
                .setSecondaryText(R.string.login_material_tap_secondary_text)
                .setBackgroundColour(getResources().getColor(R.color.colorPrimary))
                .setPromptStateChangeListener(this::onTapPromptAction)
                .show();
    }

    private void onTapPromptAction(MaterialTapTargetPrompt prompt, int state) {
        // States 3 and 6 mark the hint as seen on the host, which is the flag showTapPrompt
        // checks. The null check covers a callback that arrives after the fragment has lost its
        // host.
        if ((state == 6 || state == 3) && getHostActivity() != null) {
            getHostActivity().markLoginNotified();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement LoginListener; any other context fails immediately with
        // a RuntimeException.
        if (context instanceof LoginListener) {
            listener = (LoginListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLoginActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onDetach clears the listener, so a resume with no host attached is ignored.
        if (listener != null) {
            listener.onScreenResumed();
        }
    }

    public final void bindErrorViews() {
        errorViews.put(0, usernameET);
        errorViews.put(1, passwordET);
    }

    private void submitLogin() {
        // Puts the button into its loading state and restyles it before the credentials are handed
        // off, so the progress look is in place while the host handles the login.
        startLoading(loginButton);
        MyLoadingButton mlb=loginButton;
        mlb.setAnimationDuration(400);
        mlb.setBackgroundColorResource(R.color.colorAccent);
        mlb.setProgressColor(-1);
        // Field text is passed exactly as typed; any trimming or validation is left to the host.
        listener.onLogin(usernameET.getText().toString(), passwordET.getText().toString());
    }

    private void onCreateAccountClick(View v) {
        listener.onCreateAccount();
    }

    private void onForgotPasswordClick(View v) {
        listener.onForgotPassword();
    }

    private void onForgotUsernameClick(View v) {
        listener.onForgotUsername();
    }

    @Override
    public void showFieldErrors(ArrayMap<Integer, Integer> errors) {
        // Each entry maps a field index to a string resource id. For example, an entry with key 1
        // sets that message as the error on the password field. Keys must be 0 or 1, the only
        // indices bound.
        for (Map.Entry<Integer, Integer> error : errors.entrySet()) {
            errorViews.get(error.getKey()).setError(getString(error.getValue()));
        }
    }

    public void setLoginEnabled(boolean enabled) {
        loginButton.setEnabled(enabled);
    }

    /**
     * <h1>LoginListener</h1>
     * Callbacks for the actions on the login screen.
     */
    public interface LoginListener {
        void setupLoginButton(MyLoadingButton loginButton);

        void onScreenResumed();

        void onLogin(String username, String password);

        void onForgotPassword();

        void onForgotUsername();

        void onCreateAccount();

        void onScreenReady();
    }
}
