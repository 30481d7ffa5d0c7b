/*
 * Shows the PAN number held on the session profile and lets the user submit a new one behind a
 * one-time-password step. onCreate reads the profile from SessionManager; updateViewState decides
 * whether the field can be edited and the submit button shown, and showVerificationStatus adds a
 * status label. A valid entry is passed to PanUpdatePresenter.sendPanOtp, and showOtpScreen swaps
 * the form card for a ValidateOtpFragment in content_frame, whose resend and verify callbacks go
 * back to the presenter. The success dialog's OK button writes the presenter's number and a
 * pending status into the session profile and closes the screen.
 */
package in.lantalor.genericnbfsapp.ui.activity.panupdate;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;
import in.lantalor.genericnbfsapp.util.SessionManager;

import javax.inject.Inject;

public class PanUpdateActivity extends AbstractBaseAppCompatActivity implements ValidateOtpFragment.OnValidateOtpListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.et_pan_number)
    public EditText etPanNumber;

    @BindView(R.id.tv_status)
    public TypefacedTextView tvStatus;

    @BindView(R.id.cv_container)
    public CardView cvContainer;

    @BindView(R.id.bt_submit)
    public AppCompatButton btSubmit;

    @BindView(R.id.content_frame)
    public FrameLayout contentFrame;

    @Inject
    public PanUpdatePresenter panPresenter;

    @Inject
    public SessionManager sessionManager;

    /**
     * Taken from the session user in onCreate; updateViewState and showVerificationStatus both
     * read it and throw if it is null.
     */
    public User.Profile profile;

    @Override
    public void setupViews() {
        // panPresenter and sessionManager stay null until this injection runs, and onCreate reads
        // sessionManager right after super.onCreate, so the injection must already have happened
        // by then.
        NBFSApplication.getInstance(this).getUserComponent().plus(new PanUpdateModule(this)).inject(this);
    }

    /**
     * true shows the base class loading indicator and false dismisses it.
     */
    public void setLoadingState(boolean loadingState) {
        if (loadingState)
            showLoading(false);
        else
            dismissLoading();
    }

    @Override
    public void onResendRequested2() {
        // Passes null for the number and true as the last argument, unlike the submit path, which
        // passes the typed number and false; the mobile number comes from the session user both
        // times.
        panPresenter.sendPanOtp(null, sessionManager.getUser().mobileNumber, true);
    }

    @Override
    public void onVerifyRequested(String toString, Button button, int message) {
        // Only the entered code is used; the button and message arguments are ignored.
        panPresenter.verifyOtp(toString);
    }

    public void showOtpScreen() {
        // Both the card and the button are hidden, so onBackPressed must show the card again and
        // call updateViewState to set the button's visibility.
        cvContainer.setVisibility(View.GONE);
        btSubmit.setVisibility(View.GONE);
        contentFrame.setVisibility(View.VISIBLE);
        showValidateOtpFragment();
    }

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_update);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_update_pan_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        profile = sessionManager.getUser().profile;
        updateViewState();
        showVerificationStatus();
    }

    @OnClick(R.id.bt_submit)
    public void onClick(View v) {
        // Three outcomes: empty gives valid_pan_number, a length other than 10 gives invalid_pan,
        // and ten characters that fail either pattern give bad_pan_number.
        String mPanNumber = etPanNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(mPanNumber) && mPanNumber.length() == 10) {
            String regex = "(^([a-zA-Z]{5})([0-9]{4})([a-zA-Z]{1})$)";
            // The fourth character must be one of these uppercase letters; "ABCPD1234E" passes
            // both patterns, but "abcpd1234e" passes only the first, because lowercase letters are
            // allowed there but not here.
            String regex1 = ".{3}[PCHFATBLJG].+";
            if (mPanNumber.matches(regex) && mPanNumber.matches(regex1)) {
                panPresenter.sendPanOtp(mPanNumber, sessionManager.getUser().mobileNumber, false);
            } else {
                etPanNumber.setError(getString(R.string.bad_pan_number));
                etPanNumber.requestFocus();
            }
        } else {
            if (mPanNumber.length() == 0)
                etPanNumber.setError(getString(R.string.valid_pan_number));
            else
                etPanNumber.setError(getString(R.string.invalid_pan));
        }
    }

    public void showPanUpdateSuccessDialog() {
        // The dialog cannot be cancelled, so its OK button, which runs onPanUpdated, is the only
        // way to dismiss it.
        com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder builder = new com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(this);
        builder.setDescription(getString(R.string.pan_update_success_msg));
        builder.setHeaderDrawable(R.drawable.dialog_bg);
        builder.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
        builder.setIcon(R.drawable.ic_successful);
        builder.setCancelable(false);
        builder.setPositive(getString(R.string.ok), (dialog, dialogButton) -> onPanUpdated(dialog, dialogButton));
        builder.show();
    }

    public void refreshOtpFragment() {
        // Does nothing unless the OTP fragment is what content_frame currently holds.
        Fragment mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (mCurrentFragment instanceof ValidateOtpFragment) {
            ((ValidateOtpFragment) mCurrentFragment).restartCountdown();
        }
    }

    public final void showVerificationStatus() {
        // String.valueOf turns a null status into "null", which matches no case, so no text is
        // added; any value outside 0 to 3 adds nothing either.
        switch (String.valueOf(profile.isPanVerified)) {
            case "0":
                // append adds to whatever text the view already has, so calling this twice doubles
                // the label.
                tvStatus.append("Verification Pending");
                break;
            case "1":
                tvStatus.append("Verified");
                break;
            case "2":
                tvStatus.append("Verification Failed. Try again.");
                break;
            case "3":
                tvStatus.append("Verified but name mismatch. Contact Branch");
                break;
        }
    }

    public final void updateViewState() {
        // Case 1: Show PAN number as soon as it is updated.
        if (profile.panNumber != null)
            etPanNumber.setText(profile.panNumber);

        // Case 2: If first pan is allowed and PAN number is null, allow to edit.
        if (profile.isPanUpdateAllowed != null
                && profile.isPanUpdateAllowed.equals("true")
                && profile.panNumber == null) {
            // Case 2 example: allowed "true" with a null number gives an empty, editable field.
            etPanNumber.setEnabled(true);
            btSubmit.setVisibility(View.VISIBLE);

            // Case 3: Allow editing again in case of verification failure
        } else if (profile.isPanUpdateAllowed != null
                && profile.isPanUpdateAllowed.equals("true") && profile.isPanVerified != null && profile.isPanVerified.equals("2")) {
            // Case 3 example: allowed "true", number "ABCPD1234E", status "2" prefills the number
            // and still allows editing.
            etPanNumber.setEnabled(true);
            btSubmit.setVisibility(View.VISIBLE);
        } else {
            // Any other mix, such as a number with status "1", or a null or non-"true" allowed
            // flag, locks the field and hides the button.
            etPanNumber.setEnabled(false);
            btSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (mCurrentFragment instanceof ValidateOtpFragment) {
            // Restores the form before super pops the fragment off the back stack; without this,
            // going back would leave an empty screen with the card hidden.
            updateViewState();
            cvContainer.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.GONE);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so it closes the OTP step the
            // same way the back key does.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showValidateOtpFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, new ValidateOtpFragment());
        // Adding to the back stack means one back press returns to the form instead of finishing
        // the activity.
        ft.addToBackStack("ValidateOtpFragment");
        ft.commit();
    }

    private void onPanUpdated(MaterialDialog dialog, DialogAction dialogButton) {
        // The session profile is updated in memory with a pending status and the presenter's
        // number before the screen closes.
        sessionManager.getUser().profile.isPanVerified = "0"; //Pending
        sessionManager.getUser().profile.panNumber = panPresenter.panNumber;
        finish();
    }
}
