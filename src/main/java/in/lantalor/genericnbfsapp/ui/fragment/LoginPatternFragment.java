/*
 * Shows a pattern grid that unlocks the app. It turns the drawn dots into a string, compares it
 * with the pattern stored in AuthSettings and, on a match, passes the stored username and password
 * to the host through PatternListener. Wrong patterns are counted, and the third one, while a host
 * is attached, opens a dialog that clears Pattern from its lock slot and reports that to the host.
 * Setup mirrors the PIN screen: a "Switch to" link toward the other configured lock is shown in
 * only one case, and the forgot link leads to a full username and password login.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.andrognito.patternlockview.PatternLockView;
import com.telmefen.imuthoot.R;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.AuthSettings;

import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;

import java.util.List;

public class LoginPatternFragment extends BaseActivityFragment<AbstractBaseAppCompatActivity> {

    public PatternListener listener;
    /**
     * Wrong patterns drawn since the view was set up. It is reset to zero in onActivityCreated and
     * is not saved across recreation.
     */
    public int failedAttempts = 0;
    public AuthSettings authSettings;


    @BindView(R.id.switch_layout) public LinearLayout switchLayout;
    @BindView(R.id.switch_tv) public TextView sTextView;
    @BindView(R.id.forgot_view) public TextView forgotTextView;

    public String savedPattern;
    public Animation shakeAnimation;


    @BindView(R.id.pattern_header_tv) public TextView patternHeader;
    @BindView(R.id.pattern_lock_view) public PatternLockView mPatternLockView;

    @Override
    public void showFieldErrors(androidx.collection.ArrayMap arrayMap) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_pattern;
    }



    @Override
    public void setLoginEnabled(boolean b) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        if (getHostActivity() instanceof LoginActivity) {
            ((LoginActivity) getHostActivity()).setToolbarVisible(true);
        }

        authSettings = AuthSettings.getInstance();
        shakeAnimation= AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);


        // A null stored pattern never equals the drawn string, so each attempt then counts as a
        // failure.
        savedPattern = authSettings.getPattern();
        mPatternLockView.addPatternLockListener(patternListener);
        failedAttempts = 0;

        // Uses the same rules as the PIN screen, with "Pattern" as this screen's lock. The link is
        // hidden when there is no secondary lock, when the secondary lock is unavailable or is
        // Pattern itself, or when a primary lock exists but is unavailable.
        if (authSettings.hasSecondaryLock()) {
            if (authSettings.hasSecondaryLock() && !authSettings.isLockAvailable(authSettings.getSecondaryLock())) {
                switchLayout.setVisibility(View.GONE);
            } else if (authSettings.hasSecondaryLock() && authSettings.getSecondaryLock().equalsIgnoreCase("Pattern")) {
                switchLayout.setVisibility(View.GONE);
            } else if (authSettings.hasPrimaryLock() && !authSettings.isLockAvailable(authSettings.getPrimaryLock())) {
                switchLayout.setVisibility(View.GONE);
            } else {
                String buttonText;
                boolean flag;
                // With Pattern as the primary lock, the link offers the secondary lock with flag
                // true; otherwise it offers the primary lock with flag false. For example, primary
                // "Pattern" with secondary "MPIN" gives "Switch to MPIN" and true.
                if (authSettings.getPrimaryLock().equalsIgnoreCase("Pattern")) {
                    flag = true;
                    buttonText = "Switch to " + authSettings.getSecondaryLock();
                } else {
                    flag = false;
                    buttonText = "Switch to " + authSettings.getPrimaryLock();
                }
                sTextView.setText(buttonText);
                sTextView.setOnClickListener((view1) -> {
                    onSwitchClick(flag, view1);
                });
            }
        } else {
            switchLayout.setVisibility(View.GONE);
        }

        forgotTextView.setOnClickListener((view1) -> {
            onForgotClick(view1);
        });

    }
    /*
    * Handle view and listener for patternLockView input
    * */
    public PatternLockViewListener patternListener = new PatternLockViewListener() {
        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {

            // Converts the drawn dots into the string form the stored pattern is kept in, then
            // compares the two ignoring case.
            String passCode = com.andrognito.patternlockview.utils.PatternLockUtils.patternToString(mPatternLockView, pattern);
            patternHeader.setText("Pattern Captured");

            if (passCode.equalsIgnoreCase(savedPattern)) {
                String credentials = authSettings.getCredentials();
                if (credentials == null) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Splits on the first comma only: "ann,p,w" gives user "ann" and password "p,w".
                // Without a comma, nothing is submitted.
                String[] temp = credentials.split(",", 2);
                if (temp.length == 2) {
                    String username = temp[0];
                    String password = temp[1];
                    if (listener != null) {
                        listener.onCredentialsSubmitted2(username, password);
                    }
                }
            } else {
                // For example, the first wrong pattern shows "Attempt left : 2", switches the view
                // to mode 2 and shakes the header.
                failedAttempts++;
                patternHeader.setText("Wrong Pattern! Attempt left : " + (3 - failedAttempts));
                mPatternLockView.setViewMode(2);
                patternHeader.startAnimation(shakeAnimation);
                // The dialog appears on exactly the third failure; later failures only update the
                // header.
                if (failedAttempts == 3) {
                    if (listener != null) {
                        // Points to username and password login when the secondary lock is Pattern
                        // or Pattern isn't an available lock. Otherwise it points to the
                        // alternative lock.
                        boolean useId_Pass = authSettings.hasSecondaryLock() && (authSettings.getSecondaryLock().equalsIgnoreCase("Pattern") || !authSettings.isLockAvailable("Pattern"));
                        String alertMsg = useId_Pass ? "Entered Pattern is incorrect. Kindly login with existing username and password " +
                                "to reset your app security lock." : "Entered Pattern is incorrect. Kindly login with alternative lock and " +
                                "reset your Pattern from the app.";
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(alertMsg).setCancelable(false);
                        builder.setPositiveButton("OK", (dialog, id) -> {
                            onSwitchConfirmed(dialog, id);
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        }

        private void onSwitchConfirmed(DialogInterface dialog, int id) {
            // Clears the slot holding Pattern: the primary slot if Pattern is primary, else the
            // secondary slot. It then reports "Pattern" to the host.
            if (authSettings.getPrimaryLock().equalsIgnoreCase("Pattern")) {
                authSettings.clearPrimaryLock();
            } else {
                authSettings.clearSecondaryLock();
            }
            listener.onMethodSelected2("Pattern");
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> pattern) {
            // While dots are being added, the header tells the user to lift the finger to finish;
            // onStarted sets the opening instruction.
            patternHeader.setText("Release finger when done");
        }

        @Override
        public void onCleared() {

        }

        @Override
        public void onStarted() {
            patternHeader.setText("Draw your pattern");
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PatternListener) {
            listener = (PatternListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLoginActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /*
     * On clicking "SWITCH TO" button
     * */
    private void onSwitchClick(boolean useAlt, View view) {
        // useAlt is true when Pattern is the primary lock, as worked out in onActivityCreated.
        listener.onSwitchRequested(useAlt);
    }

    /*
     * On clicking the forgot view
     * */
    private void onForgotClick(View view) {
        // OK leads to username and password login through onLoginRequired; Cancel only dismisses
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Kindly login with existing username and password to reset your app security lock")
                .setCancelable(false);
        builder.setPositiveButton("OK", (dialog, id) -> {
            onResetConfirmed(dialog, id);
        });
        builder.setNegativeButton("CANCEL", (dialog, id) -> {
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void onResetConfirmed(DialogInterface dialog, int id) {
        listener.onLoginRequired();
    }

    public interface PatternListener {
        void onSwitchRequested(boolean useAlternate);

        void onLoginRequired();

        void onCredentialsSubmitted2(String username, String password);

        void onMethodSelected2(String method);
    }
}
