/*
 * Shows a PIN pad that unlocks the app. It compares the entered MPIN with the one stored in
 * AuthSettings and, on a match, hands the stored username and password to the host activity
 * through MpinListener. Failed entries are counted and survive recreation through the saved state
 * bundle. From the third failure on, while a host is attached, a dialog clears MPIN from its lock
 * slot and reports that to the host. onActivityCreated also decides whether a "Switch to" link
 * toward the other configured lock is shown, and the forgot link routes the user to a full
 * username and password login.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;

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

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.telmefen.imuthoot.R;

import com.andrognito.pinlockview.PinLockListener;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.AuthSettings;

import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;

public class LoginMPINFragment extends BaseActivityFragment<AbstractBaseAppCompatActivity> {

    @BindView(R.id.indicator_dots) public IndicatorDots indicatorDots;
    @BindView(R.id.pin_lock_view) public PinLockView pinLockView;
    @BindView(R.id.pin_header_tv) public TextView pinHeader;
    @BindView(R.id.switch_layout) public LinearLayout switchLayout;
    @BindView(R.id.switch_tv) public TextView sTextView;
    @BindView(R.id.forgot_view) public TextView forgotTextView;
    public MpinListener listener;
    public String savedMpin;
    public AuthSettings authSettings;
    /**
     * Count of wrong MPIN entries. It is saved in onSaveInstanceState and restored in
     * onActivityCreated, so recreating the fragment doesn't reset the remaining attempts.
     */
    public int failedAttempts = 0;

    public Animation shakeAnimation;

    @Override
    public void showFieldErrors(ArrayMap arrayMap) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_mpin;
    }



    @Override
    public void setLoginEnabled(boolean b) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Only a LoginActivity host exposes the toolbar toggle; other hosts are left as they are.
        if (getHostActivity() instanceof LoginActivity) {
            ((LoginActivity) getHostActivity()).setToolbarVisible(true);
        }

        authSettings = AuthSettings.getInstance();
        shakeAnimation= AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);

        // The indicator dots are attached to the pad so they follow the digits as they are
        // entered.
        pinLockView.attachIndicatorDots(indicatorDots);
        pinLockView.setPinLockListener(pinListener);
        // Read once in onActivityCreated; if it is null, every completed entry shows an error
        // toast instead of being checked.
        savedMpin = authSettings.getMpin();
        failedAttempts = savedInstanceState != null ? savedInstanceState.getInt("failedAttempts", 0) : 0;

        // The switch link is hidden in four cases: there is no secondary lock, the secondary lock
        // isn't available, the secondary lock is MPIN itself, or a primary lock exists but isn't
        // available. Only the remaining case shows it.
        if (authSettings.hasSecondaryLock()) {
            if (authSettings.hasSecondaryLock() && !authSettings.isLockAvailable(authSettings.getSecondaryLock())) {
                switchLayout.setVisibility(View.GONE);
            } else if (authSettings.hasSecondaryLock() && authSettings.getSecondaryLock().equalsIgnoreCase("MPIN")) {
                switchLayout.setVisibility(View.GONE);
            } else if (authSettings.hasPrimaryLock() && !authSettings.isLockAvailable(authSettings.getPrimaryLock())) {
                switchLayout.setVisibility(View.GONE);
            } else {
                String buttonText;
                boolean flag;
                // With MPIN as the primary lock, the link offers the secondary lock and passes
                // true to the host; otherwise it offers the primary lock and passes false. For
                // example, primary "MPIN" with secondary "Pattern" gives "Switch to Pattern" with
                // flag true.
                if (authSettings.getPrimaryLock().equalsIgnoreCase("MPIN")) {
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
    * Handle view and listener for pin input
    * */
    public PinLockListener pinListener = new PinLockListener() {

        @Override
        public void onPinChange(int charAt, String val) {
            // Each digit change resets the header, replacing any earlier wrong-MPIN message.
            pinHeader.setText("Enter your MPIN");
        }

        @Override
        public void onComplete(String pin) {
            if (savedMpin == null) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
            // The entered PIN is compared with the stored value ignoring case.
            if (savedMpin.equalsIgnoreCase(pin)) {
                // Removing the listener stops any further completed entries from submitting the
                // credentials a second time.
                pinLockView.setPinLockListener(null);
                String credentials = authSettings.getCredentials();
                if (credentials == null) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored credentials are split on the first comma only, so "ann,p,w" yields user
                // "ann" and password "p,w". A string with no comma yields one part, and nothing is
                // submitted.
                String[] temp = credentials.split(",", 2);
                if (temp.length == 2) {
                    String username = temp[0];
                    String password = temp[1];
                    if (listener != null) {
                        listener.onCredentialsSubmitted(username, password);
                    }
                }
            } else {
                // For example, after the first wrong entry the header reads "Attempt left : 2",
                // the dots shake, and the pad is cleared for a new try.
                failedAttempts++;
                pinHeader.setText("Wrong MPIN! Attempt left : " + (3 - failedAttempts));
                indicatorDots.startAnimation(shakeAnimation);
                pinLockView.resetPinLockView();
                // From the third failure onward, every wrong entry shows the non-cancelable
                // dialog.
                if (failedAttempts >= 3) {
                    if (listener != null) {
                        // The message points to username and password login when the secondary
                        // lock is MPIN or MPIN isn't an available lock. Otherwise it points to the
                        // alternative lock.
                        boolean useId_Pass = authSettings.hasSecondaryLock() && (authSettings.getSecondaryLock().equalsIgnoreCase("MPIN") || !authSettings.isLockAvailable("MPIN"));
                        String alertMsg = useId_Pass ? "Entered MPIN is incorrect. Kindly login with existing username and password " +
                                "to reset your app security lock." : "Entered MPIN is incorrect. Kindly login with alternative lock and " +
                                "reset your MPIN from the app.";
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
            // Clears whichever slot holds MPIN: the primary slot when MPIN is primary, otherwise
            // the secondary slot. It then reports "MPIN" to the host through onMethodSelected.
            if (authSettings.getPrimaryLock().equalsIgnoreCase("MPIN")) {
                authSettings.clearPrimaryLock();
            } else {
                authSettings.clearSecondaryLock();
            }
            listener.onMethodSelected("MPIN");
        }

        @Override
        public void onEmpty() {

        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MpinListener) {
            listener = (MpinListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLoginActionListener");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the failure count under the same key that onActivityCreated reads back.
        outState.putInt("failedAttempts", failedAttempts);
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
        // useAlt is true when MPIN is the primary lock, as worked out in onActivityCreated.
        listener.onSwitchRequested(useAlt);
    }

    /*
     * On clicking the forgot view
     * */
    private void onForgotClick(View view) {
        // Cancel only dismisses the dialog; OK sends the user to username and password login
        // through onLoginRequired.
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

    public interface MpinListener {
        void onSwitchRequested(boolean useAlternate);

        void onLoginRequired();

        void onCredentialsSubmitted(String username, String password);

        void onMethodSelected(String method);
    }
}
