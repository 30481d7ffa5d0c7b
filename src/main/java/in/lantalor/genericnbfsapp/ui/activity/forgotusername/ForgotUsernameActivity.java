/*
 * Runs username recovery in one container as two steps: a request form, then OTP validation. The
 * fragments report requests, OTP entry and resend through the listener interfaces, and each is
 * passed on to the injected presenter. currentStep decides what back does: step 0 closes the
 * activity, and step 1 pops back to the form. The toolbar's menu handling goes through the same
 * back logic. A resend builds a fresh request from the mobile number the presenter holds, and the
 * success dialog's OK button finishes the activity.
 */
package in.lantalor.genericnbfsapp.ui.activity.forgotusername;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.request.ForgotUserNameRequest;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.fragment.ForgotUsernameFragment;

import javax.inject.Inject;

import nbfs.app.core.ui.activity.forgotusername.ForgotUsernameModule;
import nbfs.app.core.ui.activity.forgotusername.ForgotUsernamePresenter;
import app.core.common.ui.fragment.BaseActivityFragment;

import z.sye.space.library.PageStateLayout;

public class ForgotUsernameActivity extends AbstractBaseAppCompatActivity implements ForgotUsernameFragment.OnUsernameActionListener, ValidateOtpFragment.OnValidateOtpListener {

    @BindView(R.id.forgot_username_container)
    public FrameLayout container;
    public BaseActivityFragment currentFragment;
    public int currentStep;
    @Inject
    public PageStateLayout pageStateLayout;
    @Inject
    public ForgotUsernamePresenter presenter;
    @BindView(R.id.forgot_username_toolbar)
    public Toolbar toolbar;

    @Override
    public void onForgotUsernameRequested(ForgotUserNameRequest userNameRequest) {
        presenter.requestUsername(userNameRequest);
    }

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent().forgotUsernameComponent(new ForgotUsernameModule(this)).inject(this);
    }

    public final void replaceFragment(BaseActivityFragment baseActivityFragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(container.getId(), baseActivityFragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    // Steps: 0 = request form, 1 = OTP validation
    public final BaseActivityFragment createStepFragment(int step) {
        // Sets currentStep before checking the value, so any step other than 0 or 1 is stored and
        // null is returned.
        currentStep = step;
        if (step == 0) {
            return ForgotUsernameFragment.newInstance();
        }
        if (step != 1) {
            return null;
        }
        return new ValidateOtpFragment();
    }

    public void showUsernameError(String message) {
        showSnackbarMessage(message);
    }

    public void showOtpStep() {
        currentFragment = createStepFragment(1);
        // Added to the back stack, which is what lets popBackStack in onBackPressed bring the
        // request form back.
        replaceFragment(currentFragment, true);
    }

    public void showUsernameSentDialog() {
        // Passes no title; the dialog's OK button runs closeOnDialogOk, which finishes the
        // activity.
        showAlertDialog(null, getString(R.string.webpay_forgot_username), false, R.string.ok, (dialogInterface, i) -> closeOnDialogOk(dialogInterface, i), 0, null);
    }

    public void setCountdownListener(ArrayMap<Integer, Integer> values) {
        // Goes to the last step fragment that was created; popping back to the form does not
        // update currentFragment.
        currentFragment.applyValues(values);
    }

    @Override
    public void onResendOtpRequested() {
        // A resend is a new username request that carries only the mobile number read from the
        // presenter, with no other fields set here, so presenter.mobile must be set by an earlier
        // request.
        ForgotUserNameRequest userNameRequest = new ForgotUserNameRequest();
        userNameRequest.mobile = presenter.mobile;
        presenter.requestUsername(userNameRequest);
    }

    @Override
    public void onVerifyRequested(String otp, Button button, int i) {
        // Only the OTP text reaches the presenter; the button and the int are not used.
        presenter.verifyOtp(otp);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so any step value other than 0 or 1 leaves back doing
        // nothing.
        int step = currentStep;
        if (step == 0) {
            finish();
        } else if (step == 1) {
            currentStep = 0;
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_forgot_username, null, false);
        // pageStateLayout is injected, so injection must be done by this point; ButterKnife.bind
        // follows because it finds views through the activity window.
        pageStateLayout.e(this, view);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.login_forgot_username);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        currentStep = 0;
        if (currentFragment == null) {
            currentFragment = createStepFragment(0);
        }
        replaceFragment(currentFragment, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every menu item, not only Up, is treated as back and reported as handled.
        onBackPressed();
        return true;
    }

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }

    public void handleLoading(boolean loading) {
        if (loading) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    private void closeOnDialogOk(DialogInterface dialogInterface, int i) {
        finish();
    }
}
