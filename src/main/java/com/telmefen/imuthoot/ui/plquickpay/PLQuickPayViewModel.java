package com.telmefen.imuthoot.ui.plquickpay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest;
import com.telmefen.imuthoot.data.api.response.SblCustomerDetailsResponse;

import repository.UserRepository;

import java.util.ArrayList;

import android.os.Parcelable;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import quickpaylist.PlSearchAction;
import quickpaylist.PlOtpAction;

import kotlin.jvm.internal.Intrinsics;

public final class PLQuickPayViewModel extends ViewModel {
  public final UserRepository userRepository;

  public final MutableLiveData customerDetailsLiveData;

  public final MutableLiveData paymentLiveData;

  public final MutableLiveData<String> validationLiveData;

  public final MutableLiveData searchResultLiveData;

  public SblCustomerDetailsRequest customerDetailsRequest;

  public String customerId;

  public String accountNumber;

  public String searchQuery;

  public SblCustomerDetailsResponse customerDetailsResponse;

  public String errorMessage;

  public ArrayList plCustomerDetails;

  /**
   * searchQuery and errorMessage start as empty strings, not null. customerId, accountNumber, the
   * request, the response and plCustomerDetails stay null until they are assigned.
   */
  public PLQuickPayViewModel(UserRepository userRepository) {
    super();
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    this.userRepository = userRepository;
    this.searchQuery = "";
    this.errorMessage = "";
    // these instances are created but never kept
    new ArrayList<>();
    new ArrayList<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    // These four LiveData holders are final and exist from construction, so observers can
    // subscribe before any value is posted.
    this.customerDetailsLiveData = new MutableLiveData<>();
    this.paymentLiveData = new MutableLiveData<>();
    this.validationLiveData = new MutableLiveData<>();
    this.searchResultLiveData = new MutableLiveData<>();
  }

  /**
   * plCustomerDetails has no initial value, so this throws until the list has been assigned.
   * Callers must run only after that.
   */
  public final ArrayList getPlCustomerDetails() {
    if((plCustomerDetails) == null) { Intrinsics.throwUninitializedPropertyAccessException("plCustomerDetails"); throw null; } return plCustomerDetails;
  }

  /** The payment request a caller hands over with the OTP already asked for ("request_with_otp"). */
  public Parcelable paymentWithOtpRequest;

  /**
   * The search (PlSearchAction): the customers with a personal loan matching the typed loan account
   * number, customer id or mobile number (the one given here when nothing else was typed).
   */
  public final void searchCustomer(String mobileNumber) {
    if (customerDetailsRequest == null) {
      customerDetailsRequest = new SblCustomerDetailsRequest(null, null, mobileNumber, "PL");
    }
    searchQuery = mobileNumber;
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlSearchAction(this, null));
  }

  /** The OTP's answers: sent (on to entering it), checked (on to the loans) or the message of a wrong OTP. */
  public final MutableLiveData<Object> otpLiveData = new MutableLiveData<>();

  /** Has the OTP for the chosen customer's personal loan sent (again, when asked on the OTP screen). */
  public final void requestOtp() {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlOtpAction(this, null, null));
  }

  /** Checks the OTP typed on the OTP screen. */
  public final void verifyOtp(String otp) {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlOtpAction(this, otp, null));
  }

  /** The chosen customer goes on to paying: customerDetailsLiveData tells the list screen. */
  public final void submitPayment() {
    if (customerDetailsResponse != null) {
      customerDetailsLiveData.setValue(customerDetailsResponse);
    }
  }
}
