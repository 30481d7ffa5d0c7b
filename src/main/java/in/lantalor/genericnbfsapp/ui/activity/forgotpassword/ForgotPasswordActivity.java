/*
 * Runs password recovery inside one container as three steps: a request form, OTP validation, then
 * a new-password form. The fragments report user actions through the three listener interfaces,
 * and each action is passed on to the injected presenter. The public show methods and the dialog
 * methods switch between steps or end the flow. currentStep records which step is shown and
 * decides what back and Up do: steps 0 and 2 close the activity, and step 1 pops back to the form.
 * currentFragment holds the last step fragment that was created and receives countdown values.
 */
package in.lantalor.genericnbfsapp.ui.activity.forgotpassword;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransaction;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.ResetPassword;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.fragment.ForgotPasswordFragment;
import in.lantalor.genericnbfsapp.ui.fragment.NewPasswordSetFragment;

import javax.inject.Inject;

import nbfs.app.core.ui.activity.forgotpassword.ForgotPasswordModule;
import nbfs.app.core.ui.activity.forgotpassword.ForgotPasswordPresenter;
import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.AuthSettings;

import z.sye.space.library.PageStateLayout;

public class ForgotPasswordActivity extends AbstractBaseAppCompatActivity implements ForgotPasswordFragment.OnPasswordResetActionListener, ValidateOtpFragment.OnValidateOtpListener, NewPasswordSetFragment.OnOtpVerificationListener {

    @BindView(R.id.forgot_password_container)
    public FrameLayout container;
    /**
     * Set only by createStepFragment callers; back navigation does not update it, so after popping
     * from step 1 it still points to the OTP fragment.
     */
    public BaseActivityFragment currentFragment;
    /**
     * Holds 0, 1 or 2 as listed on createStepFragment; it is written there and set back to 0 when
     * leaving step 1.
     */
    public int currentStep;
    @Inject
    public PageStateLayout pageStateLayout;
    @Inject
    public AuthSettings preferences;
    @Inject
    public ForgotPasswordPresenter presenter;
    @BindView(R.id.forgot_password_toolbar)
    public Toolbar toolbar;

    @Override
    public void onPasswordResetRequested(ResetPassword passwordRequest) {
        presenter.requestPasswordReset(passwordRequest);
    }

    @Override
    public void onOtpRequested() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.fp_reset_password);
        }
    }

    @Override
    public void onResendRequested() {
        presenter.resendRequest();
    }

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent().forgotPasswordComponent(new ForgotPasswordModule(this)).inject(this);
    }

    /**
     * commitAllowingStateLoss lets the swap go ahead even after the activity's state has been
     * saved, at the cost that the change can be lost if the activity is restored. Only the OTP
     * step is added to the back stack, which is what popBackStack undoes.
     */
    public final void replaceFragment(BaseActivityFragment baseActivityFragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(container.getId(), baseActivityFragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    public void showInvalidOtpError() {
        showSnackbarMessage(getResources().getString(R.string.fp_invalid_otp_error_text));
    }

    // Steps: 0 = request form, 1 = OTP validation, 2 = new password
    public final BaseActivityFragment createStepFragment(int step) {
        // currentStep is written before the value is checked, so an out-of-range step is still
        // recorded and the method returns null.
        currentStep = step;
        if (step == 0) {
            return ForgotPasswordFragment.newInstance();
        }
        if (step == 1) {
            return new ValidateOtpFragment();
        }
        if (step != 2) {
            return null;
        }
        return NewPasswordSetFragment.newInstance();
    }

    public void showNewPasswordStep() {
        currentFragment = createStepFragment(2);
        // Not added to the back stack, so the OTP fragment is dropped for good; back from step 2
        // then closes the activity rather than popping.
        replaceFragment(currentFragment, false);
    }

    public void showOtpStep(boolean webpay) {
        currentFragment = createStepFragment(1);
        // The "webpay" flag is attached as arguments before the transaction commits, so the OTP
        // fragment can read it once it is created.
        Bundle bundle = new Bundle();
        bundle.putBoolean("webpay", webpay);
        currentFragment.setArguments(bundle);
        replaceFragment(currentFragment, true);
        if (webpay) {
            ((ValidateOtpFragment) currentFragment).clearOtp();
        }
    }

    public void showProgress() {
        showLoading(false);
    }

    public void showResetSuccessDialog() {
        // The reset is recorded in the injected settings before the dialog opens; the dialog's OK
        // button calls closeOnResetDialog, which finishes the activity.
        preferences.setPasswordReset(true);
        showAlertDialog(getString(R.string.dialog_title_forgot_password), getString(R.string.dialog_message_forgot_password_reset_success), false, R.string.ok, (dialogInterface, i) -> closeOnResetDialog(dialogInterface, i), 0, null);
    }

    public void showWebpayResetDialog() {
        preferences.setPasswordReset(true);
        // Same as showResetSuccessDialog, with the webpay message, and OK finishes the activity
        // through closeOnWebpayDialog.
        showAlertDialog(getString(R.string.dialog_title_forgot_password), getString(R.string.webpay_password_reset), false, R.string.ok, (dialogInterface, i) -> closeOnWebpayDialog(dialogInterface, i), 0, null);
    }

    @Override
    public void onResendOtpRequested() {
        presenter.resendOtp();
    }

    public void confirmOtp() {
        // Looks up whatever fragment is shown in the container now, not currentFragment; the
        // countdown restarts only when it is the OTP fragment, and otherwise nothing happens.
        Fragment fragment = getSupportFragmentManager().findFragmentById(container.getId());
        if (fragment instanceof ValidateOtpFragment) {
            ((ValidateOtpFragment) fragment).restartCountdown();
        }
    }

    public void saveNewPassword() {
        // Acts only when the new-password fragment is the one shown; in any other step the call
        // does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(container.getId());
        if (fragment instanceof NewPasswordSetFragment) {
            ((NewPasswordSetFragment) fragment).restartResendTimer();
        }
    }

    public void hideProgress() {
        dismissLoading();
    }

    private void closeOnResetDialog(DialogInterface dialogInterface, int i) {
        finish();
    }

    private void closeOnWebpayDialog(DialogInterface dialogInterface, int i) {
        finish();
    }

    public void setCountdownListener(ArrayMap<Integer, Integer> values) {
        // currentFragment is created in onCreate, so it is non-null from then on; the values go to
        // the last step fragment that was created.
        currentFragment.applyValues(values);
    }

    @Override
    public void onVerifyRequested(String otp, Button button, int i) {
        // Only the OTP and the button are passed on; the int argument is not used.
        presenter.verifyOtp(otp, button);
    }

    @Override
    public void onResetPasswordRequested(ResetPassword resetPassword) {
        presenter.resetPassword(resetPassword);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the fragment back stack is popped here only for
        // step 1, and any other step value makes back do nothing.
        int step = currentStep;
        if (step == 0 || step == 2) {
            finish();
        } else if (step == 1) {
            currentStep = 0;
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_forgot_password, null, false);
        // pageStateLayout is an injected field, so injection must already be done when this line
        // runs. The layout is inflated without a parent and handed over here, and
        // ButterKnife.bind, which searches the activity window, comes after it.
        pageStateLayout.e(this, view);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.forgot_password);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        currentStep = 0;
        // Only a missing fragment is created; createStepFragment(0) also sets currentStep, which
        // was reset just above.
        if (currentFragment == null) {
            currentFragment = createStepFragment(0);
        }
        replaceFragment(currentFragment, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Up follows the same step rules as onBackPressed and always reports the item as handled.
        int step = currentStep;
        if (step == 0 || step == 2) {
            finish();
        } else if (step == 1) {
            currentStep = 0;
            getSupportFragmentManager().popBackStack();
        }
        return true;
    }

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }
}
