/*
 * Links a customer's product account through a single content frame that swaps between fragments.
 * The screen opens on the add-account form. requestOtp asks the presenter for accounts by the
 * user's mobile number and id, and routeByAccountCount picks the next step from how many came
 * back. linkAccount records selectedCustomerId before calling the presenter. The OTP resend and
 * verify callbacks read that field, so a link attempt must come before them. showResultDialog can
 * end the activity with RESULT_OK.
 */
package in.lantalor.genericnbfsapp.ui.activity.linkproduct;

import androidx.fragment.app.FragmentTransaction;

import android.content.SharedPreferences;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import nbfs.app.core.util.UserSession;
import nbfs.core.app.ui.screen.linkproduct.LinkProductModule;
import nbfs.core.app.ui.screen.linkproduct.LinkProductPresenter;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.adapter.LinkProductItem;
import in.lantalor.genericnbfsapp.ui.fragment.LinkProductAddFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LinkProductFragment;

import z.sye.space.library.PageStateLayout;

public class LinkProductActivity extends AbstractBaseAppCompatActivity
        implements ValidateOtpFragment.OnValidateOtpListener {

    @BindView(R.id.link_product_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.content_frame)
    public FrameLayout contentFrame;

    @Inject
    public SharedPreferences preferences;
    @Inject
    public UserSession userSession;

    public View rootView;
    @Inject
    public PageStateLayout pageStateLayout;

    /**
     * This stays null until linkAccount runs. OTP resend and verify send whatever value it holds
     * at that moment.
     */
    public String selectedCustomerId;
    @Inject
    public LinkProductPresenter presenter;

    @Override
    public void setupViews() {
        NBFSApplication.get(this).getAppComponent()
                .linkProductComponent(new LinkProductModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and handed to the injected pageStateLayout
        // instead of to setContentView. That means injection must already have happened.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_link_product, null, false);
        pageStateLayout.e(this, rootView);
        // ButterKnife throws if link_product_toolbar or content_frame cannot be found when this
        // runs.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        showAddAccount();
    }

    /**
     * Position 0 is the account list, 1 is the add-account form and 2 is the OTP entry. Any other
     * value yields null.
     */
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new LinkProductFragment();
            case 1:
                return new LinkProductAddFragment();
            case 2:
                return new ValidateOtpFragment();
            default:
                return null;
        }
    }

    /**
     * Without the back stack entry, a back press cannot return to the replaced fragment. Plain
     * commit throws if it is called after the activity has saved its state.
     */
    public final void replaceFragment(Fragment fragment, boolean
            addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void hideLoading() {
        dismissLoading();
    }

    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<LinkProductItem> getProductAdapter() {
        return presenter.getItemAdapter();
    }

    /**
     * With three accounts, loading is dismissed and the list fragment is pushed. With one account,
     * that item's customer muthootId is linked directly, with verifyMobileNumber false and
     * fromManual true, and loading stays up. With zero accounts, loading is dismissed and a
     * snackbar is shown.
     */
    public void routeByAccountCount() {
        int adapterCount = presenter.getItemAdapter().getAdapterItems().size();
        if (adapterCount > 1) {
            dismissLoading();
            replaceFragment(createFragment(0), true);
        } else if (adapterCount == 1) {
            linkAccount(presenter.getItemAdapter().getAdapterItem(0).customer.muthootId, false,
                    true);
        } else {
            dismissLoading();
            showSnackbarResource(R.string.no_account_linked);
        }
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void showAddAccount() {
        // The first screen is not added to the back stack, so backing out of it closes the
        // activity.
        replaceFragment(createFragment(1), false);
    }

    public void requestOtp() {
        // Sends the mobile number and the numeric user id, converted to a String.
        presenter.fetchAccounts(userSession.getUser().mobileNumber,
                String.valueOf(userSession.getUser().id));
    }

    public void showOtpScreen() {
        // The title changes before the OTP fragment is pushed. The title is not reset when the
        // user backs out of that fragment.
        setActionBarTitle(getString(R.string.enter_otp));
        replaceFragment(createFragment(2), true);
    }

    public void showResultDialog(String message,
                                 Integer iconResId, boolean finishActivity) {
        com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder builder = new
                com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(this);
        builder.setDescription(message);
        builder.setHeaderDrawable(R.drawable.dialog_bg);
        builder.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
        builder.setIcon(iconResId);
        builder.setCancelable(false);
        // The dialog cannot be cancelled, so OK is the only way out. finishActivity decides
        // whether OK also closes the screen.
        builder.setPositive(getString(R.string.ok),
                (dialog, which) -> finishWithResult(finishActivity, dialog, which));
        builder.show();
    }

    /**
     * With finishActivity true the activity closes with RESULT_OK; otherwise the user stays on the
     * screen.
     */
    private void finishWithResult(boolean finishActivity, MaterialDialog
            dialog, DialogAction which) {
        if (finishActivity) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void retryOtpFragment() {
        // Loading is dismissed first, so the indicator raised by onResendRequested clears even
        // when the OTP fragment is no longer shown.
        dismissLoading();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof ValidateOtpFragment) {
            ((ValidateOtpFragment) fragment).restartCountdown();
        }
    }

    public String getMobileNumber() {
        return userSession.getUser().mobileNumber;
    }

    public void linkAccount(String customerId, boolean
            verifyMobileNumber, boolean fromManual) {
        // Stored before the presenter call so that later resend and verify requests target this
        // same customer.
        this.selectedCustomerId = customerId;
        presenter.linkAccount(userSession.getUser().mobileNumber,
                customerId, String.valueOf(userSession.getUser().id),
                verifyMobileNumber, fromManual);
    }

    public void showErrorFromCode(androidx.collection.ArrayMap<Integer, Integer> statusErrorMap) {
        // Only the entry under key 10 is read. Its string becomes a field error when the
        // add-account form is showing, and otherwise a generic snackbar is shown.
        Integer resourceId = statusErrorMap.get(10);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof LinkProductAddFragment) {
            ((LinkProductAddFragment) fragment).setCustomerIdError(getString(resourceId));
        } else {
            showSnackbarResource(R.string.something_went_wrong);
        }
    }

    public void setLoading(boolean loading) {
        if (loading) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }


    public void showError(String message) {
        dismissLoading();
        showSnackbarMessage(message);
    }

    @Override
    public void onResendRequested() {
        // Loading is raised before the request, and retryOtpFragment or showError dismiss it.
        showLoading(false);
        presenter.resendOtp(userSession.getUser().mobileNumber,
                userSession.getUser().uuid, selectedCustomerId);
    }

    @Override
    public void onVerifyRequested(String otpValue, Button verifyBtn, int
            otpRequestCount) {
        // Only the OTP text and the stored customer id are sent. The button and request count are
        // ignored.
        showLoading(false);
        presenter.verifyOtp(otpValue, userSession.getUser().uuid,
                selectedCustomerId);
    }

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Pops the most recent fragment added with the back stack. When only the add-account
            // form remains, this closes the activity.
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
