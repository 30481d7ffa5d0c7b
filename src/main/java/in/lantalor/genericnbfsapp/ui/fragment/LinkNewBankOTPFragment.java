/*
 * Runs the OTP step of linking a new bank account. It shows the account number and IFSC in the
 * confirmation text, runs a 60-second countdown before offering a resend, and fills the OTP
 * automatically from an SMS Retriever broadcast. The presenter is the activity's link state, taken
 * in onCreateView. It answers through onOtpSent, onOtpVerified, onBankAccountAdded and
 * onNsdlUpdated. A verified OTP leads to addBankAccount, and that response picks one of three
 * paths: a result dialog, an eSign launch, or an NSDL data update whose response ends in a result
 * dialog.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.core.common.ui.fragment.BaseActivityFragment;
import nbfs.app.shared.ui.activity.linkbankaccount.BankAccountContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.telmefen.imuthoot.R;
import com.nsdl.egov.esignaar.NsdlEsignActivity;

import in.lantalor.genericnbfsapp.data.api.response.AddBankOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.AddCustomerBankAccountResponse;
import in.lantalor.genericnbfsapp.data.api.response.UpdateNsdlDataResponse;
import in.lantalor.genericnbfsapp.ui.activity.linkbankaccount.LinkBankAccountActivity;
import in.lantalor.genericnbfsapp.ui.view.OtpPinView;
import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

public class LinkNewBankOTPFragment extends BaseActivityFragment<LinkBankAccountActivity>
    implements BankAccountContract.OtpResponseView, BankAccountContract.MessageView {

  @BindView(R.id.tv_condition_one)
  public TypefacedTextView tvConditionOne;
  @BindView(R.id.verify_otp_button)
  public Button verifyButton;
  @BindView(R.id.resend_otp_view)
  public View resendOtp;
  @BindView(R.id.otpPinView)
  public OtpPinView otpPinView;
  @BindView(R.id.barTimer)
  public ProgressBar barTimer;
  @BindView(R.id.counter_time)
  public TextView counterTime;
  @BindView(R.id.cb_condition_one)
  public AppCompatCheckBox cbConditionOne;
  @BindView(R.id.cb_condition_two)
  public AppCompatCheckBox cbConditionTwo;
  /**
   * Must be set through setListener before onActivityCreated, which calls onFlowStart without a
   * null check.
   */
  public OtpFlowListener listener;

  /**
   * Holds timer state outside the views so onResume can hide the timer when the countdown finished
   * while the fragment was paused. remainingSeconds is the last tick's whole seconds as text.
   */
  public boolean timerFinished;
  public String remainingSeconds = "0";

  /**
   * Created in onCreateView and registered on the application context. After the first
   * SMS_RETRIEVED broadcast it unregisters itself, so each resend must register it again.
   */
  public BroadcastReceiver smsReceiver;
  public BankAccountContract presenter;
  /**
   * Only the latest timer is held, and each startCountdown replaces it. It is cancelled in
   * onDestroyView.
   */
  private CountDownTimer countDownTimer;

  @Override public int getLayoutId() {
    return R.layout.fragment_link_new_bank_otp;
  }

  /**
   * The receiver is registered before the retriever starts, so a broadcast arriving early is still
   * caught. If the retriever fails to start, only the auto-fill is lost; the user can still type
   * the OTP.
   */
  public final void registerSmsReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
    getBaseActivity().getApplicationContext().registerReceiver(smsReceiver, intentFilter);
    Task<Void> task = SmsRetriever.getClient(getBaseActivity()).startSmsRetriever();
    task.addOnSuccessListener(aVoid -> {
      // Successfully started retriever, expect broadcast intent
    });

    task.addOnFailureListener(e -> {
      // Failed to start retriever; nothing else is done
    });
  }

  public void setListener(OtpFlowListener listener) {
    this.listener = listener;
  }

  /**
   * A single digit is padded: "7" becomes "00:07", while "45" stays "00:45". Any exception from
   * this view update is swallowed.
   */
  public final void setCounterText(String remainingSeconds) {
    try {
      if (remainingSeconds.length() == 1) {
        remainingSeconds = "0" + remainingSeconds;
      }

      counterTime.setText(String.format("00:%s", remainingSeconds));
    } catch (Exception e) {
    }
  }

  /**
   * A generated OTP restarts the countdown. Otherwise the resend view is shown right away,
   * alongside the error.
   */
  @Override public void onOtpSent(AddBankOtpResponse response) {
    if (response.isOtpGenerated()) {
      startCountdown();
    } else {
      resendOtp.setVisibility(View.VISIBLE);
      getBaseActivity().showErrorMessage4(getString(R.string.something_went_wrong));
    }
  }

  @OnClick(R.id.resend_otp_view)
  public void resend() {
    otpPinView.reset();
    registerSmsReceiver();
    resendOtp.setVisibility(View.INVISIBLE);
    presenter.generateOtp(this);
  }

  /**
   * The timer and the resend view are shown exclusively: a visible timer hides resend (GONE), and
   * a hidden timer shows it.
   */
  public final void setTimerVisible(boolean visible) {
    try {
      barTimer.setVisibility(visible ? View.VISIBLE : View.GONE);
      counterTime.setVisibility(visible ? View.VISIBLE : View.GONE);
      resendOtp.setVisibility(!visible ? View.VISIBLE : View.GONE);
    } catch (Exception e) {
    }
  }

  @Override public void showResendOption() {
    resendOtp.setVisibility(View.VISIBLE);
  }

  /**
   * On success the flow moves on to adding the account, whose answer comes to onBankAccountAdded.
   * On failure only the loading state is cleared and an error is shown.
   */
  @Override public void onOtpVerified(AddBankOtpResponse response) {
    if (response.isSuccess()) {
      getBaseActivity().getLinkState().addBankAccount(this);
    } else {
      getBaseActivity().setLoadingState(false);
      getBaseActivity().showErrorMessage4(getString(R.string.something_went_wrong));
    }
  }

  /**
   * Dialog code 20 is used for information messages, while showErrorMessage below passes 0.
   */
  @Override public void showInfoMessage(String message) {
    getBaseActivity().showLinkResultDialog(null, 20, message);
  }

  @Override public void showErrorMessage(String message) {
    getBaseActivity().showLinkResultDialog(null, 0, message);
  }

  /**
   * isActive 1 shows dialog code 1, 20 goes into the eSign and penny-drop checks, and any other
   * value shows code 0. For example, isActive 20 with isEsignEnabled "1" and isEsigned 0 launches
   * eSign with response.xml.
   */
  @Override public void onBankAccountAdded(AddCustomerBankAccountResponse response) {
    int accountOpeningStatus = response.isActive;

    if (accountOpeningStatus == 1) {
      getBaseActivity().showLinkResultDialog(null, 1, "");
    } else if (accountOpeningStatus == 20) {
      if (response.isEsignEnabled.equals("1")) {
        if (response.isEsigned == 1) {
          if (response.isPennydropEnabled.equals("1")) {
            // Statuses 1, 2 and 5 show dialog code 21. Statuses 3, 4 and any other value go to the
            // NSDL update with an empty signed response, so status 9 is handled like 3.
            int billdesk_verificationStatus = response.billdeskVerificationStatus;
            if (billdesk_verificationStatus == 1 || billdesk_verificationStatus == 2) {
              getBaseActivity().showLinkResultDialog(null, 21, "");
            } else if (billdesk_verificationStatus == 3 || billdesk_verificationStatus == 4) {
              getBaseActivity().getLinkState().updateNsdlData(this, "",
                  getBaseActivity().getPresenter().getCustomer().getFullName(), null);
            } else if (billdesk_verificationStatus == 5) {
              getBaseActivity().showLinkResultDialog(null, 21, "");
            } else {
              getBaseActivity().getLinkState().updateNsdlData(this, "",
                  getBaseActivity().getPresenter().getCustomer().getFullName(), null);
            }
          } else {
            getBaseActivity().showLinkResultDialog(null, 21, "");
          }
        } else {
          //give esign request
          launchEsign(response.xml);
        }
      } else {
        // These are the same penny-drop checks as in the eSigned branch, used when eSign is not
        // enabled.
        if (response.isPennydropEnabled.equals("1")) {
          int billdesk_verificationStatus = response.billdeskVerificationStatus;
          if (billdesk_verificationStatus == 1 || billdesk_verificationStatus == 2) {
            getBaseActivity().showLinkResultDialog(null, 21, "");
          } else if (billdesk_verificationStatus == 3 || billdesk_verificationStatus == 4) {
            getBaseActivity().getLinkState().updateNsdlData(this, "",
                getBaseActivity().getPresenter().getCustomer().getFullName(), null);
          } else if (billdesk_verificationStatus == 5) {
            getBaseActivity().showLinkResultDialog(null, 21, "");
          } else {
            getBaseActivity().getLinkState().updateNsdlData(this, "",
                getBaseActivity().getPresenter().getCustomer().getFullName(), null);
          }
        } else {
          getBaseActivity().showLinkResultDialog(null, 21, "");
        }
      }
    } else {
      getBaseActivity().showLinkResultDialog(null, 0, "");
    }
  }

  /**
   * The environment, return URL and request code come from the presenter. The result returns to
   * onActivityResult, matched by esignRequestCode.
   */
  public final void launchEsign(String message) {
    Intent nsdlEsignIntent = new Intent(getActivity(), NsdlEsignActivity.class);
    nsdlEsignIntent.putExtra("msg", message);
    nsdlEsignIntent.putExtra("env", presenter.esignEnvironment);
    nsdlEsignIntent.putExtra("returnUrl", presenter.esignReturnUrl);
    startActivityForResult(nsdlEsignIntent, presenter.esignRequestCode);
  }

  @Override public void onNsdlUpdated(UpdateNsdlDataResponse response) {
    // The server's addBankStatus is used directly as the dialog code.
    getBaseActivity().showLinkResultDialog(response, response.addBankStatus, "");
  }

  @Override public void setProgressVisible(boolean visible) {
  }

  /**
   * The countdown for the first OTP starts here, after the listener is notified and the receiver
   * is registered.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    listener.onFlowStart();
    registerSmsReceiver();
    otpPinView.focusFirstField();
    startCountdown();
  }

  /**
   * RESULT_OK passes the signedResponse extra. Any other result passes an empty string, so the
   * NSDL update runs in both cases.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == presenter.esignRequestCode) {
      String name = getBaseActivity().getPresenter().getCustomer().getFullName();
      if (resultCode == Activity.RESULT_OK) {
        String signResponse = data.getStringExtra("signedResponse");
        getBaseActivity().getLinkState().updateNsdlData(this, signResponse, name, null);
      } else {
        getBaseActivity().getLinkState().updateNsdlData(this, "", name, null);
      }
    }
  }

  @Override public void bindResults(ArrayMap<Integer, Integer> results) {
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The receiver and presenter are set up here, before onActivityCreated registers the receiver
    // and starts the flow that reads the presenter.
    View rootView = super.onCreateView(inflater, container, savedInstanceState);

    smsReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
          Bundle extras = intent.getExtras();
          if (extras != null) {
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            // Only SUCCESS fills the OTP; any other status leaves the fields untouched. In every
            // case the receiver unregisters after handling the broadcast.
            switch (status.getStatusCode()) {
              case CommonStatusCodes.SUCCESS:
                // Get SMS message contents
                String otp = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                otpPinView.setOtp(otp);
                hideKeyboard(verifyButton);
                break;
            }
          }
          unregisterSmsReceiver();
        }
      }
    };

    presenter = getBaseActivity().getLinkState();
    // The literal placeholders "%1s" and "%2s" are replaced textually, not through String.format.
    String conditions = getString(R.string.otp_validation_message1_for_new_bank)
        .replace("%1s", presenter.bankDetails.accountNumber)
        .replace("%2s", presenter.bankDetails.ifsc);
    tvConditionOne.setText(conditions);
    return rootView;
  }

  /**
   * Android throws IllegalArgumentException when unregistering a receiver that is not registered.
   * That is why onDestroyView wraps this call after the receiver may already have removed itself.
   */
  public final void unregisterSmsReceiver() {
    if (getActivity() != null && smsReceiver != null) {
      getBaseActivity().getApplicationContext().unregisterReceiver(smsReceiver);
    }
  }

  /**
   * The timer is cancelled first so later ticks do not touch the destroyed views.
   */
  @Override public void onDestroyView() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    try {
      unregisterSmsReceiver();
    } catch (Exception e) {
    }
    super.onDestroyView();
  }

  /**
   * Redraws the counter from the last saved tick, because ticks during the pause were written only
   * to remainingSeconds.
   */
  @Override public void onResume() {
    super.onResume();
    if (timerFinished) {
      setTimerVisible(false);
    }
    setCounterText(remainingSeconds);
  }

  /**
   * Runs 60 seconds, one tick per second. The timer is cancelled when the view is destroyed.
   */
  public final void startCountdown() {
    timerFinished = false;
    setTimerVisible(true);
    // It runs 60000 ms with 1000 ms ticks. A tick at 59400 ms truncates to 59, which becomes both
    // the bar progress and the "00:59" text.
    countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {

      @Override public void onFinish() {
        timerFinished = true;
        setTimerVisible(false);
      }

      @Override public void onTick(long millisUntilFinished) {
        Long seconds = millisUntilFinished / 1000;
        barTimer.setProgress(seconds.intValue());
        remainingSeconds = String.valueOf(seconds);
        setCounterText(remainingSeconds);
      }
    }.start();
  }

  /**
   * The OTP must be non-null and at least 4 characters long. After that, checkbox one is checked
   * before checkbox two, and only the first unchecked one gets an error, so verification runs only
   * with both checked.
   */
  @OnClick(R.id.verify_otp_button) public void verifyOtp() {
    hideKeyboard(verifyButton);
    cbConditionOne.setError(null);
    cbConditionTwo.setError(null);
    if (otpPinView.getOtp() == null || otpPinView.getOtp().length() < 4) {
      Snackbar.make(getBaseActivity().findViewById(android.R.id.content), "Enter a valid OTP",
          Snackbar.LENGTH_LONG)
          .show();
    } else {
      if (cbConditionOne.isChecked()) {
        if (cbConditionTwo.isChecked()) {
          getBaseActivity().getLinkState().verifyOtp(this, otpPinView.getOtp());
        } else {
          cbConditionTwo.setError("Please accept confirmation two");
        }
      } else {
        cbConditionOne.setError("Please accept confirmation one");
      }
    }
  }

  public interface OtpFlowListener {
    void onFlowStart();
  }
}
