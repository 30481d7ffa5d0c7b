/*
 * Runs the quick-pay lookup screen. Three tabs (loan ID, customer ID, QR scan) each start a search
 * through the presenter and record the kind of search in searchType, which every later step
 * switches on. An OTP is requested with requestOtp, and the OTP page is shown in content_frame
 * over the tabs. onVerifyRequested sends the code with the last location fix, and onOtpVerified
 * stores the token and routes to proceedWithLoan or proceedWithCustomerId. A guest may first see a
 * login or top-up dialog, and the flow ends by starting QuickPayLoanActivity, whose OK result
 * closes this screen.
 */
package in.lantalor.genericnbfsapp.ui.activity.quickpayloan;

import androidx.collection.ArrayMap;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.telmefen.imuthoot.R;

import core.app.base.data.auth.token.AccessTokenStore;
import core.app.base.data.customer.CustomerIdStore;
import core.app.base.ui.activity.quickpay.QuickPayModule;
import core.app.base.ui.activity.quickpay.QuickPayPresenter;
import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;
import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.LoanCallback;
import core.app.base.util.QuickPayDataSource;
import nbfs.app.core.util.UserSession;

import com.tbruyelle.rxpermissions2.RxPermissions;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.request.QuickPayOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.QuickPayTopupRequest;
import in.lantalor.genericnbfsapp.data.api.request.QuickPayVerifyOtpRequest;
import in.lantalor.genericnbfsapp.data.api.response.QuickPayOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.QuickPayTopUpResponse;
import in.lantalor.genericnbfsapp.data.api.response.QuickPayVerifyOtpResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.qrscanner.QrScannerActivity;
import in.lantalor.genericnbfsapp.ui.fragment.QuickPayCustomerIdFragment;
import in.lantalor.genericnbfsapp.ui.fragment.QuickPayLoanIdFragment;
import in.lantalor.genericnbfsapp.ui.fragment.QuickPayLoanQRFragment;
import in.lantalor.genericnbfsapp.ui.fragment.QuickpayLoginMessageFragment;
import in.lantalor.genericnbfsapp.ui.fragment.QuickpayMessageFragement;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class QuickPayActivity extends AbstractBaseAppCompatActivity
        implements QuickPayLoanQRFragment.QuickPayLoanQRInteractionListener,
        QuickPayLoanIdFragment.OnLoginActionListener, QuickPayCustomerIdFragment.OnQuickPayLoanQRInteractionListener,
        ValidateOtpFragment.OnValidateOtpListener {

    /**
     * Request code for QuickPayLoanActivity; a RESULT_OK reply under it ends this screen in
     * onActivityResult.
     */
    private static final int REQ_START_QUICKPAY_COMPLETE = 1999;
    /**
     * Request code for QrScannerActivity; its reply carries the scanned text under the extra
     * "QR_SCAN_RESULT".
     */
    private static final int REQ_QRSCANNER = 11;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.quickpay_bg)
    public ImageView quickPayBanner;
    @BindView(R.id.viewpager_view)
    public View quickPayView;
    @BindView(R.id.content_frame)
    public FrameLayout contentFrame;

    /**
     * These two flags stop a second login or top-up dialog from stacking on one already shown;
     * each listener action of that dialog clears its flag again.
     */
    public boolean loginMessageShown = false;
    public boolean topupMessageShown = false;

    @Inject
    public LinkedAccountsPagerAdapter pagerAdapter;
    @Inject
    public AccessTokenStore tokenStore;
    @Inject
    public QuickPayPresenter presenter;
    @Inject
    public UserSession userSession;
    @Inject
    public CustomerIdStore customerIdStore;
    @Inject
    public Gson gson;
    @Inject
    public QuickPayDataSource quickPayDataSource;
    @Inject
    public SharedPreferences preferences;

    /**
     * Holds "LoanID", "CustomerId" or "qr_loan" and is set by the search that started the flow;
     * requestOtp, onOtpVerified, proceedWithLoan and launchQuickPayLoan branch on it, so it must
     * be set before any of them runs.
     */
    public String searchType;
    /**
     * Loan that launchQuickPayLoan hands to QuickPayLoanActivity; proceedWithLoan sets it.
     */
    public Loan selectedLoan;
    /**
     * Kept so that onResendRequested can send the same request again without rebuilding it.
     */
    public QuickPayOtpRequest otpRequest;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationCallback locationCallback;
    public LocationRequest locationRequest;
    public Location lastLocation;
    /**
     * Zero means no fix yet: onVerifyRequested then sends empty coordinates, and
     * handleLocationUpdate keeps updates running until a nonzero latitude arrives.
     */
    public Double latitude = 0D, longitude = 0D;
    public String enteredCustomerId;
    public String token;
    /**
     * requestOtp saves loan and enteredCustomerId so that onOtpVerified can continue the same
     * search after the OTP round trip.
     */
    public Loan loan;
    /**
     * Customer ID passed as "Arg_QuickPay" by the customer branch of launchQuickPayLoan; only the
     * close action of the guest login dialog sets it.
     */
    public String quickPayArg;
    /**
     * Customer ID returned with the OTP; onVerifyRequested sends it back together with the code.
     */
    public String customerId;

    @Override
    public void setupViews() {
        // Fills the @Inject fields through the user component extended with a QuickPayModule bound
        // to this activity. onCreate reads userSession and pagerAdapter, so injection must have
        // happened by then.
        NBFSApplication.getInstance(this)
                .getUserComponent().plus(new QuickPayModule(this))
                .inject(this);
    }

    /**
     * Starts updates only if fine location is already granted, because no permission is asked for
     * here. Without it the location fields stay null and the verify request goes out with empty
     * coordinates.
     */
    public final void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            initLocation();
            // Results are delivered on the calling thread's looper, which is the main thread when
            // called from onCreate.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    public void returnToHome() {
        // The action is changed first so that the shortcut checks in onActivityResult and
        // onBackPressed no longer match, and the home screen is not launched a second time.
        getIntent().setAction(Intent.ACTION_VIEW);
        Intent intent = new Intent(QuickPayActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns null while the fragment for the current tab has not been created yet, so callers
     * must check for null.
     */
    public final BaseActivityFragment getCurrentFragment() {
        // Pager fragments are tagged by the adapter as "android:switcher:<pager id>:<position>"
        return (BaseActivityFragment) getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());
    }

    public void setBannerVisibility(int visibility) {
        quickPayBanner.setVisibility(visibility);
    }

    public void loadBanner() {
        Glide.with(this).load(R.drawable.quick_pay_bg).into(quickPayBanner);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nbfs_quick_pay);
        ButterKnife.bind(this);

        startLocationUpdates();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_quick_pay);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Must run after ButterKnife.bind, because it uses viewPager and tabLayout.
        setupViewPager();

        loadBanner();

        // A guest first gets a non-cancelable message. OK finishes the screen with result 3001;
        // close only dismisses the message and leaves the tabs usable.
        if (userSession.getUser().isGuest()) {
            Fragment fragment = new QuickpayMessageFragement();
            ((QuickpayMessageFragement) fragment).setCancelable(false);
            ((QuickpayMessageFragement) fragment).setListener(new QuickpayMessageFragement.QuickpayMessageListener() {
                @Override
                public void onOk() {
                    ((QuickpayMessageFragement) fragment).dismiss();
                    setResult(3001);
                    finish();
                }

                @Override
                public void onClose() {
                    ((QuickpayMessageFragement) fragment).dismiss();
                }
            });
            ((QuickpayMessageFragement) fragment).show(getSupportFragmentManager(), "quickpay_message");
        }
    }

    /**
     * Adds the tabs in a fixed order: loan ID at 0, customer ID at 1 and QR at 2. onPageSelected,
     * showCustomerIdError and onLoanClosedConfirmed reach tabs by these indices, so the order must
     * not change without them. Returns early if the layout has no view pager.
     */
    public final void setupViewPager() {
        if (viewPager == null) {
            return;
        }

        pagerAdapter.addFragment(new QuickPayLoanIdFragment(gson, quickPayDataSource, preferences), getString(R.string.tab_loan_id));
        pagerAdapter.addFragment(new QuickPayCustomerIdFragment(), getString(R.string.tab_customer_id));
        pagerAdapter.addFragment(new QuickPayLoanQRFragment(), getString(R.string.tab_qr));

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moving to the QR tab clears any error left on the customer ID tab by passing
                // null.
                if (position == 2) {
                    Fragment fragment = ((LinkedAccountsPagerAdapter) viewPager.getAdapter()).getItem(1);
                    if (fragment instanceof QuickPayCustomerIdFragment) {
                        ((QuickPayCustomerIdFragment) fragment).showCustomerIdError(null);
                    }
                }

                // Entering the loan ID tab reloads its recent items; the other two tabs show the
                // banner again.
                Fragment fragment = ((LinkedAccountsPagerAdapter) viewPager.getAdapter()).getItem(position);
                if (fragment instanceof QuickPayLoanIdFragment) {
                    ((QuickPayLoanIdFragment) fragment).loadRecentItems();
                } else if (fragment instanceof QuickPayCustomerIdFragment) {
                    setBannerVisibility(View.VISIBLE);
                } else if (fragment instanceof QuickPayLoanQRFragment) {
                    setBannerVisibility(View.VISIBLE);
                }
            }
        });
        // Called after setAdapter so that the tabs take their titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like Back, including the OTP-page and shortcut handling
            // in onBackPressed.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any scanner reply that carries data starts a QR search. searchType is set first so that
        // the OTP and launch steps treat the result as a QR loan.
        if (requestCode == REQ_QRSCANNER && data != null) {
            String result = data.getExtras().getString("QR_SCAN_RESULT");

            searchType = "qr_loan";
            presenter.searchQrCode(result);
        } else if (requestCode == REQ_START_QUICKPAY_COMPLETE && resultCode == RESULT_OK) {
            // When the screen was opened from the quick-pay shortcut, completion goes to the home
            // screen; otherwise the screen just closes.
            if (getIntent().getAction() != null
                    && getIntent().getAction().equals("com.telmefen.imuthoot.appshortcuts.QUICK_PAY")) {
                returnToHome();
            } else {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the OTP page is showing, Back restores the tabs and hides content_frame before
        // super pops the page off the back stack.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof ValidateOtpFragment) {
            tabLayout.setVisibility(View.VISIBLE);
            quickPayView.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.GONE);
        } else if (getIntent().getAction() != null
                && getIntent().getAction().equals("com.telmefen.imuthoot.appshortcuts.QUICK_PAY")) {
            returnToHome();
        }
        super.onBackPressed();
    }

    @Override
    public void onLoanSearchRequested(String loanNo, String unitCode, String pType, boolean isRefresh) {
        // Each search records its kind before calling the presenter, so later OTP and launch steps
        // know which fields to use.
        searchType = "LoanID";
        presenter.searchLoan(loanNo, unitCode, pType, isRefresh);
    }

    @Override
    public void onCustomerIdSearch(String customerId) {
        searchType = "CustomerId";
        presenter.searchCustomerId(customerId);
    }

    @Override
    public void onScanQr() {
        // Asks for the camera permission at runtime and opens the scanner only when it is granted;
        // a refusal does nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new LoanCallback<Boolean>() {
            @Override
            public void onResult(Boolean isGranted) {
                super.onResult(isGranted);
                if (isGranted) {
                    startActivityForResult(new Intent(QuickPayActivity.this, QrScannerActivity.class), REQ_QRSCANNER);
                }
            }
        });
    }

    /**
     * Shows content_frame and builds the OTP request either from the loan or from the entered
     * customer ID, depending on searchType. isReSend is passed to the presenter unchanged.
     */
    public void requestOtp(Loan loan, String enteredCustomerId, boolean isReSend) {
        this.enteredCustomerId = enteredCustomerId;
        this.loan = loan;
        contentFrame.setVisibility(View.VISIBLE);
        otpRequest = new QuickPayOtpRequest();

        // Loan and QR searches fill the loan fields, and a null unit code or product type becomes
        // "". A customer search with the ID "C123" gives unitCode "", pType "", loanNo 0,
        // muthootId "C123" and loanAdvanceId 0.
        if (searchType.equals("LoanID") || searchType.equals("qr_loan")) {
            otpRequest.unitCode = loan.unitCode == null ? "" : loan.unitCode;
            otpRequest.pType = loan.pTypeSHortName == null ? "" : loan.pTypeSHortName;
            otpRequest.loanNo = loan.loanNumber;
            otpRequest.muthootId = "";
            otpRequest.loanAdvanceId = loan.loanAdvanceId;
        } else {
            otpRequest.unitCode = "";
            otpRequest.pType = "";
            otpRequest.loanNo = 0L;
            otpRequest.muthootId = enteredCustomerId;
            otpRequest.loanAdvanceId = 0L;
        }
        presenter.sendOtp(otpRequest, isReSend);
    }

    /**
     * Reads the session user, sets the flag and saves the user back, so the flag persists through
     * UserSession.
     */
    public final void markUserDetailsEntered() {
        User user = userSession.getUser();
        user.isUserDetailsEntered = true;
        userSession.saveUser(user);
    }

    /**
     * Starts QuickPayLoanActivity with the data for the current search: the wrapped selectedLoan
     * for loan and QR searches, or quickPayArg for customer searches. A QR search is sent with the
     * type "LoanID", and an unknown searchType starts nothing.
     */
    public final void launchQuickPayLoan() {
        Intent intent = null;

        switch (searchType) {
            case "LoanID":
                // Only the loan ID branch stops the tab's own progress loader here.
                dismissCurrentFragmentProgress();
                intent = new Intent(this, QuickPayLoanActivity.class);
                intent.putExtra("Arg_Loan", Parcels.wrap(selectedLoan));
                intent.putExtra("QuickPayType", searchType);
                startActivityForResult(intent, REQ_START_QUICKPAY_COMPLETE);
                break;
            case "CustomerId":
                intent = new Intent(this, QuickPayLoanActivity.class);
                intent.putExtra("Arg_QuickPay", quickPayArg);
                intent.putExtra("QuickPayType", searchType);
                startActivityForResult(intent, REQ_START_QUICKPAY_COMPLETE);
                break;
            case "qr_loan":
                intent = new Intent(this, QuickPayLoanActivity.class);
                intent.putExtra("Arg_Loan", Parcels.wrap(selectedLoan));
                intent.putExtra("QuickPayType", "LoanID");
                startActivityForResult(intent, REQ_START_QUICKPAY_COMPLETE);
                break;
        }
    }

    public void onOtpSent(QuickPayOtpResponse otpResponse) {
        // Rewrites the session user. Name and email become empty, the mobile number comes from the
        // response, and a new profile holding only the customer ID replaces any previous profile.
        customerId = otpResponse.customerId;
        User user = userSession.getUser();
        user.firstname = "";
        user.mobileNumber = otpResponse.userMobile;
        user.email = "";
        User.Profile profile = new User.Profile();
        profile.customerid = customerId;
        user.profile = profile;
        userSession.saveUser(user);
        customerIdStore.saveCustomerId(customerId);
        if (ValidateOtpFragment.restartShown(getSupportFragmentManager(), R.id.content_frame)) {
            return; // a resend: the OTP page shown takes it (no second page for Back)
        }
        // On the first send, the tabs are hidden and a fresh OTP page goes into content_frame on
        // the back stack, so Back returns to the tabs.
        tabLayout.setVisibility(View.GONE);
        quickPayView.setVisibility(View.GONE);
        showFragment(getFragment(), true);
    }

    public final Fragment getFragment() {
        return new ValidateOtpFragment();
    }

    /**
     * Replaces whatever content_frame holds. With addToBackStack set, Back or popBackStack can
     * undo the transaction.
     */
    public final void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        if (addToBackStack) fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onVerifyRequested(String otp, Button btnVerify, int retryCount) {
        QuickPayVerifyOtpRequest request = new QuickPayVerifyOtpRequest();
        request.otp = otp;
        request.customerId = customerId;
        // A latitude of exactly 0 counts as no fix, and both coordinates go out as empty strings.
        // A fix at 12.97, 77.59 is sent as "12.97" and "77.59".
        if (latitude == 0)
        {
            request.latitude = "";
            request.longitude = "";
        }
        else
        {
            request.latitude = String.valueOf(latitude);
            request.longitude = String.valueOf(longitude);
        }
        presenter.verifyOtp(request);
    }

    @Override
    public void onResendRequested() {
        // Resends the request kept by requestOtp, with isReSend set to false.
        presenter.sendOtp(otpRequest, false);
    }

    /**
     * Passes validation error codes to the current tab's fragment and skips the call if that
     * fragment does not exist yet.
     */
    public void updateCustomerIdError(ArrayMap<Integer, Integer> errorCodes) {
        BaseActivityFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onValidationErrors(errorCodes);
        }
    }

    public void onOtpVerified(QuickPayVerifyOtpResponse verifyOtpResponse) {
        // Loan ID and customer ID searches have their tab loader stopped; QR searches skip this
        // step.
        if (searchType.equalsIgnoreCase("LoanID") || searchType.equalsIgnoreCase("CustomerId")) {
            dismissCurrentFragmentProgress();
        }
        // Restores the tab views and pops the OTP page, so the screen is back at the tabs before
        // the flow continues.
        tabLayout.setVisibility(View.VISIBLE);
        quickPayView.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.GONE);
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
        }

        token = verifyOtpResponse.token;
        // The token is saved before either continuation runs.
        tokenStore.saveToken(token);
        switch (searchType) {
            case "LoanID":
            case "qr_loan":
                proceedWithLoan(loan);
                break;
            case "CustomerId":
                toggleLoader(false);
                proceedWithCustomerId(enteredCustomerId);
                break;
            // Unknown search types fall back to the loan path.
            default:
                proceedWithLoan(loan);
                break;
        }
    }

    /**
     * A guest gets a login/register dialog; any other user goes straight to QuickPayLoanActivity
     * with the customer ID. The guard returns early while that dialog is already up.
     */
    public void proceedWithCustomerId(String customerId) {
        if (loginMessageShown)
            return;
        if (userSession.getUser().isGuest()) {
            QuickpayLoginMessageFragment fragment = new QuickpayLoginMessageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "Register / Login");
            bundle.putString("message", "You can now withdraw extra amount available on all your eligible loan accounts. Just Login now and TOPUP.");
            fragment.setArguments(bundle);
            fragment.setCancelable(false);
            fragment.setLoginListener(new QuickpayLoginMessageFragment.QuickpayLoginListener() {
                @Override
                public void onLogin() {
                    // Login and register finish the screen with results 3002 and 3001; close
                    // instead carries on as a guest with this customer ID.
                    loginMessageShown = false;
                    setResult(3002);
                    finish();
                }

                @Override
                public void onRegister() {
                    loginMessageShown = false;
                    setResult(3001);
                    finish();
                }

                @Override
                public void onClose() {
                    // quickPayArg must be set before launchQuickPayLoan runs, because its customer
                    // branch reads it.
                    quickPayArg = customerId;
                    markUserDetailsEntered();
                    launchQuickPayLoan();
                    loginMessageShown = false;
                }
            });
            // The flag is set before show, so a second call made in the meantime returns early.
            loginMessageShown = true;
            fragment.show(getSupportFragmentManager(), "quickpay_message");
        } else {
            Intent intent = new Intent(this, QuickPayLoanActivity.class);
            intent.putExtra("Arg_QuickPay", customerId);
            intent.putExtra("QuickPayType", "CustomerId");
            startActivityForResult(intent, REQ_START_QUICKPAY_COMPLETE);
        }
    }

    /**
     * A null or empty offer list skips the dialog and launches at once. Otherwise the dialog
     * quotes only the Topup_amount of the first entry, so offers of 5000 and 8000 show as Rs.5000.
     */
    public void showTopUpOffer(List<QuickPayTopUpResponse> topUpResponseList) {
        if (topupMessageShown) return;
        if (topUpResponseList == null || topUpResponseList.size() <= 0) {
            completeQuickPaySetup();
        } else {
            Fragment fragment = new QuickpayLoginMessageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "Login / Register");
            bundle.putString("message", "You have an eligible TOPUP Value of Rs." + topUpResponseList.get(0).Topup_amount + " on your loan. Login and TOPUP this amount instantly to your registered bank account.");
            ((QuickpayLoginMessageFragment) fragment).setArguments(bundle);
            ((QuickpayLoginMessageFragment) fragment).setCancelable(false);
            ((QuickpayLoginMessageFragment) fragment).setLoginListener(new QuickpayLoginMessageFragment.QuickpayLoginListener() {
                @Override
                public void onLogin() {
                    topupMessageShown = false;
                    setResult(3002);
                    finish();
                }

                @Override
                public void onRegister() {
                    topupMessageShown = false;
                    setResult(3001);
                    finish();
                }

                @Override
                public void onClose() {
                    // Closing the dialog continues without logging in: the user details are
                    // flagged as entered, and the screen launches with the loan already kept in
                    // selectedLoan.
                    markUserDetailsEntered();
                    launchQuickPayLoan();
                    topupMessageShown = false;
                }
            });
            topupMessageShown = true;
            ((QuickpayLoginMessageFragment) fragment).show(getSupportFragmentManager(), "quickpay_message");
        }
    }

    /**
     * Path taken when there is no top-up offer.
     */
    public void completeQuickPaySetup() {
        markUserDetailsEntered();
        launchQuickPayLoan();
    }

    public void handleOtpError(String message, int errorCode, QuickPayOtpRequest otpRequest, boolean isFromGet) {
        // Always returns to the tab views first. Error 801 on an OTP fetch (isFromGet) hands the
        // request to the presenter's refreshOtp with the preferences, data source and Gson; any
        // other error only shows its message.
        tabLayout.setVisibility(View.VISIBLE);
        quickPayView.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.GONE);
        if (errorCode == 801 && isFromGet) {
            presenter.refreshOtp(otpRequest, preferences, quickPayDataSource, gson);
        } else {
            showSnackbarMessage(message);
        }
    }

    public void toggleLoader(boolean isShow) {
        if (isShow) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    /**
     * Stops the current tab's own loader, not the activity-wide loader that toggleLoader controls.
     */
    public void dismissCurrentFragmentProgress() {
        BaseActivityFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.toggleLoader(false);
        }
    }

    public void showCustomerIdError(ArrayMap<Integer, Integer> errorCodes) {
        // Updates only the customer ID tab at index 1, using the message whose string resource is
        // stored under key 10.
        if (pagerAdapter.getCount() >= 2) {
            Fragment fragment = pagerAdapter.getItem(1);
            if (fragment instanceof QuickPayCustomerIdFragment) {
                ((QuickPayCustomerIdFragment) fragment).showCustomerIdError(getString(errorCodes.get(10)));
            }
        }
    }

    /**
     * Opposite of the tab layout: hides the tabs and shows content_frame behind the message.
     */
    public void showErrorWithContentFrame(String errorMessage) {
        tabLayout.setVisibility(View.GONE);
        quickPayView.setVisibility(View.GONE);
        contentFrame.setVisibility(View.VISIBLE);
        showSnackbarMessage(errorMessage);
    }

    public void showLoanClosedDialog() {
        // Confirming the dialog runs onLoanClosedConfirmed, which refreshes the recent items of
        // the loan ID tab.
        showAlertDialog(getString(R.string.alert),
                getString(R.string.loan_closed_dialog_description),
                false, R.string.ok, this::onLoanClosedConfirmed,
                0, null);
    }

    private void onLoanClosedConfirmed(DialogInterface dialog, int which) {
        // Reaches the loan ID tab by index 0 through the adapter; does nothing if there is no view
        // pager.
        if (viewPager != null) {
            Fragment fragment = ((LinkedAccountsPagerAdapter) viewPager.getAdapter()).getItem(0);
            if (fragment instanceof QuickPayLoanIdFragment) {
                ((QuickPayLoanIdFragment) fragment).refreshRecentItemsView();
            }
        }
    }

    public void showServerError() {
        showSnackbarMessage("Unable to contact server, Please try again later");
    }

    /**
     * Keeps the loan for launchQuickPayLoan. A guest's loan is first checked for a top-up: loan ID
     * searches send the unit code, product type and loan number, and other searches send only the
     * loan advance ID with blank loan fields. Signed-in users skip the check and go straight to
     * QuickPayLoanActivity as type "LoanID".
     */
    public void proceedWithLoan(Loan loan) {
        this.selectedLoan = loan;
        if (userSession.getUser().isGuest()) {
            QuickPayTopupRequest topupRequest = new QuickPayTopupRequest();
            if (searchType.equalsIgnoreCase("LoanID")) {
                topupRequest.unit_code = loan.unitCode;
                topupRequest.ptype = loan.pTypeSHortName;
                topupRequest.loan_no = loan.loanNumber;
            } else {
                topupRequest.loan_advance_id = loan.loanAdvanceId;
                topupRequest.unit_code = "";
                topupRequest.ptype = "";
                topupRequest.loan_no = 0L;
            }
            presenter.topUp(topupRequest);
        } else {
            if (searchType.equalsIgnoreCase("LoanID")) {
                dismissCurrentFragmentProgress();
            }
            Intent intent = new Intent(this, QuickPayLoanActivity.class);
            intent.putExtra("Arg_Loan", Parcels.wrap(loan));
            intent.putExtra("QuickPayType", "LoanID");
            startActivityForResult(intent, REQ_START_QUICKPAY_COMPLETE);
        }
    }

    /**
     * Builds the client, the callback and a high-accuracy request with one-second intervals.
     * startLocationUpdates calls this just before registering, so each call creates a fresh
     * callback.
     */
    public final void initLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                lastLocation = locationResult.getLastLocation();

                handleLocationUpdate();
            }
        };
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Copies the fix into latitude and longitude and stops updates after the first nonzero
     * latitude; a fix at latitude 0 keeps updates coming.
     */
    public final void handleLocationUpdate() {
        if (lastLocation != null) {
            this.latitude = lastLocation.getLatitude();
            this.longitude = lastLocation.getLongitude();

            if (latitude != 0) {
                stopLocationUpdates();
            }
        }
    }

    public void stopLocationUpdates() {
        // Nothing is done when removal completes; the listener is tied to this activity's
        // lifecycle.
        fusedLocationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The null checks cover the case where permission was missing and initLocation never ran.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

}
