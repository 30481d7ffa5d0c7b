/*
 * Hosts a personal-loan quick-pay lookup with three tabs (loan number, customer ID and mobile
 * search) and a content frame that takes over the screen for OTP entry. Each search callback from
 * a tab goes straight to the injected presenter. When an OTP is sent, onOtpSent stores the
 * response's mobile number and the request, then swaps the tabs for a ValidateOtpFragment. Resend
 * and verify read those stored values, and openLoanDetails forwards the stored request to the
 * details screen. So onOtpSent must run before any of those three.
 */
package in.lantalor.genericnbfsapp.ui.activity.plquickpay;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;

import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;
import core.nbfs.app.ui.presenter.plquickpay.PLQuickPayModule;
import core.nbfs.app.ui.presenter.plquickpay.PLQuickPayPresenter;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayVerifyOtpRequest;
import in.lantalor.genericnbfsapp.data.api.response.PLQuickPayOtpResponse;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.plquickpayloandetails.PLQuickPayLoanDetailsActivity;
import in.lantalor.genericnbfsapp.ui.fragment.PLQuickPayCustomerIDFragment;
import in.lantalor.genericnbfsapp.ui.fragment.PLQuickPayLoanNoFragment;
import in.lantalor.genericnbfsapp.ui.fragment.PLQuickPaySmartPayFragment;

import javax.inject.Inject;

/**
 * Implements each tab's search listener and the OTP page's listener, so every user action on a
 * child fragment arrives here.
 */
public class PLQuickPayActivity extends AbstractBaseAppCompatActivity implements PLQuickPayLoanNoFragment.LoanNoListener,
    PLQuickPayCustomerIDFragment.CustomerIdListener, PLQuickPaySmartPayFragment.SmartPayListener,
    ValidateOtpFragment.OnValidateOtpListener {

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.viewpager)
  public ViewPager viewPager;
  @BindView(R.id.tabs)
  public TabLayout tabLayout;
  @BindView(R.id.viewpager_view)
  public View quickPayView;
  @BindView(R.id.content_frame)
  public FrameLayout contentFrame;

  @Inject
  public PLQuickPayPresenter presenter;

  @Inject
  public UserSession userSession;

  /**
   * Filled by setupTabs in a fixed order: index 0 loan number, 1 customer ID, 2 smart pay. The
   * show*Error methods and onPageSelected fetch pages by these indexes.
   */
  @Inject
  public LinkedAccountsPagerAdapter pagerAdapter;
  /**
   * Both stay null until onOtpSent. openLoanDetails dereferences otpRequest, so it needs a prior
   * OTP round.
   */
  public String mobileNumber;
  public PLQuickPayOtpRequest otpRequest;

  @Override
  public void setupViews() {
    // Builds a subcomponent from the user component with a module bound to this activity, filling
    // the @Inject fields. pagerAdapter must be injected before setupTabs uses it.
    NBFSApplication.getInstance(this).getUserComponent()
        .plus(new PLQuickPayModule(this))
        .inject(this);
  }

  public void setProgressVisible(boolean visible) {
    if (visible) {
      showLoading(false);
    } else {
      dismissLoading();
    }
  }

  public void showLoanNoError(ArrayMap<Integer, Integer> messages) {
    // If setupTabs returned early on a null viewPager, the adapter is empty and no error is shown.
    if (pagerAdapter.getCount() >= 2) {
      Fragment fragment = pagerAdapter.getItem(0);
      if (fragment instanceof PLQuickPayLoanNoFragment) {
        ((PLQuickPayLoanNoFragment) fragment).showError(getString(
            messages.get(14)));
      }
    }
  }

  public void showCustomerIdError(ArrayMap<Integer, Integer> messages) {
    if (pagerAdapter.getCount() >= 2) {
      Fragment fragment = pagerAdapter.getItem(1);
      if (fragment instanceof PLQuickPayCustomerIDFragment) {
        ((PLQuickPayCustomerIDFragment) fragment).showError(getString(
            messages.get(10)));
      }
    }
  }

  public void showSmartPayError(ArrayMap<Integer, Integer> messages) {
    if (pagerAdapter.getCount() >= 2) {
      Fragment fragment = pagerAdapter.getItem(2);
      if (fragment instanceof PLQuickPaySmartPayFragment) {
        ((PLQuickPaySmartPayFragment) fragment).showError(getString(
            messages.get(0)));
      }
    }
  }

  /**
   * Tab mode: tabs and pager visible, content frame hidden. onBackPressed restores the same state.
   */
  public void showTabsWithMessage(String message) {
    tabLayout.setVisibility(View.VISIBLE);
    quickPayView.setVisibility(View.VISIBLE);
    contentFrame.setVisibility(View.GONE);
    showSnackbarMessage(message);
  }

  public void onOtpSent(PLQuickPayOtpResponse response, PLQuickPayOtpRequest request) {
    this.mobileNumber = response.mobileNumber;
    this.otpRequest = request;
    // The request is stored before this check, so a resend still updates what later resend and
    // detail calls use.
    if (ValidateOtpFragment.restartShown(getSupportFragmentManager(), R.id.content_frame)) {
      return; // a resend: the OTP page shown takes it (no second page for Back)
    }
    tabLayout.setVisibility(View.GONE);
    quickPayView.setVisibility(View.GONE);
    contentFrame.setVisibility(View.VISIBLE);
    // Added to the back stack so Back pops the OTP page. onBackPressed then re-shows the tabs.
    replaceContentFragment(new ValidateOtpFragment(), true);
  }

  /**
   * Content mode without a fragment change: only visibility and the snackbar.
   */
  public void showContentWithMessage(String message) {
    tabLayout.setVisibility(View.GONE);
    quickPayView.setVisibility(View.GONE);
    contentFrame.setVisibility(View.VISIBLE);
    showSnackbarMessage(message);
  }

  public void openLoanDetails() {
    Intent intent = new Intent(this, PLQuickPayLoanDetailsActivity.class);
    // Extras come from the request saved in onOtpSent, not from what the user has typed since.
    intent.putExtra("loan_number", otpRequest.loanNumber);
    intent.putExtra("customer_code", otpRequest.customerCode);
    intent.putExtra("mobile_number", otpRequest.mobileNumber);
    // Request code 304 is matched in onActivityResult.
    startActivityForResult(intent, 304);
    finish();
  }

  public final void setupTabs() {
    // Without a pager nothing is added, so the count guards in the error methods fail and those
    // errors stay hidden.
    if (viewPager == null) return;

    pagerAdapter.addFragment(
        new PLQuickPayLoanNoFragment(),
        getString(R.string.tab_loan_id));
    pagerAdapter.addFragment(
        new PLQuickPayCustomerIDFragment(),
        getString(R.string.tab_customer_id));
    pagerAdapter.addFragment(
        new PLQuickPaySmartPayFragment(),
        getString(R.string.tab_smart_pay));

    // Adding in this order fixes the page positions that the index lookups depend on.
    viewPager.setAdapter(pagerAdapter);// 3 items

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Moving to the smart pay page clears the customer ID page's error by passing null.
        if (position == 2) {
          LinkedAccountsPagerAdapter adapter = (LinkedAccountsPagerAdapter) viewPager.getAdapter();
          Fragment  fragment = adapter.getItem(1);
          if (fragment instanceof PLQuickPayCustomerIDFragment) {
            ((PLQuickPayCustomerIDFragment) fragment).showError(null);
          }
        }
        LinkedAccountsPagerAdapter adapter = (LinkedAccountsPagerAdapter) viewPager.getAdapter();
        Fragment fragment = adapter.getItem(position);
        if (fragment instanceof PLQuickPayLoanNoFragment) {
        } else if (fragment instanceof PLQuickPayCustomerIDFragment) {
        } else if (fragment instanceof PLQuickPaySmartPayFragment) {
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    // The tab strip is built from the pager's pages, so tab labels follow the titles given to
    // addFragment.
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A RESULT_OK from the details screen closes this screen as well.
    if (requestCode == 304 && resultCode == RESULT_OK) {
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    // The views are reset before super pops the back stack, so leaving the OTP page returns to tab
    // mode.
    if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ValidateOtpFragment) {
      tabLayout.setVisibility(View.VISIBLE);
      quickPayView.setVisibility(View.VISIBLE);
      contentFrame.setVisibility(View.GONE);
    }
    super.onBackPressed();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_p_l_quick_pay);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(R.string.personal_loan_quick_pay_title);
    }
    setupTabs();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The toolbar up arrow goes through onBackPressed, so it gets the same tab-restoring step.
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResendRequested2() {
    // A resend sends the same request again, unchanged.
    presenter.resendOtp(otpRequest);
  }

  @Override
  public void onVerifyRequested(String otp, Button buttonVerify, int retries) {
    PLQuickPayVerifyOtpRequest request = new PLQuickPayVerifyOtpRequest();
    request.otp = otp;
    // The mobile number is the one from the OTP response, and buttonVerify and retries are not
    // used.
    request.mobileNumber = mobileNumber;
    presenter.verifyOtp(request);
  }

  @Override public void onCustomerIdSearch(String customerId) {
    presenter.searchByCustomerId(customerId);
  }

  @Override public void onLoanNoSearch(String loanNo) {
    presenter.searchByLoanNo(loanNo);
  }

  @Override public void onMobileSearch(String mobile) {
    presenter.searchByMobile(mobile);
  }

  public final void replaceContentFragment(Fragment fragment, boolean addToBackStack) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.content_frame, fragment);
    if (addToBackStack) {
      transaction.addToBackStack(null);
    }
    // This still commits after the state is saved, but the change can be lost if the activity is
    // recreated.
    transaction.commitAllowingStateLoss();
  }
}
