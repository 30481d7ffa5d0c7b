/*
 * Holds the state of the gold loan renewal screen. The fragment observes seven LiveData fields,
 * and the payment fields (transaction id, UPI variants, selected payment type, scratch card) are
 * read when the fragment builds its result bundle. The user repository supplies the user whose
 * uuid the fragment logs.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.renew;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.LoanRenewalDetailsResponse;
import com.telmefen.imuthoot.data.api.response.ScratchCard;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;

import kotlin.jvm.internal.Intrinsics;

import repository.UserRepository;

import provider.TransactionUserProvider;

public final class GLRenewViewModel extends ViewModel {
  public final UserRepository userRepository;
  public final TransactionUserProvider transactionUserProvider;

  public final MutableLiveData detailsState = new MutableLiveData();

  public String transactionId;

  public final MutableLiveData schemesState = new MutableLiveData();
  public final MutableLiveData paymentState = new MutableLiveData();
  public final MutableLiveData statusState = new MutableLiveData();
  public final MutableLiveData errorState = new MutableLiveData();

  public final MutableLiveData loadingState = new MutableLiveData();
  public final MutableLiveData navigationState = new MutableLiveData();

  public UPI upi;
  public YesBankUPI yesBankUpi;
  public GooglePay googlePay;
  public int selectedPaymentType;
  public ScratchCard scratchCard;

  /**
   * Both dependencies are checked and throw at construction if null.
   */
  public GLRenewViewModel(UserRepository userRepository, TransactionUserProvider transactionUserProvider) {
    super();
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    Intrinsics.checkNotNullParameter(transactionUserProvider, "transactionUserProvider");
    this.userRepository = userRepository;
    this.transactionUserProvider = transactionUserProvider;
  }

  /**
   * Parses the payable amount string as a double and casts it to long, which truncates toward
   * zero: "1999.99" gives 1999. A null amount fails the check, and a non-numeric string throws
   * NumberFormatException.
   */
  public static long parsePayableAmount(LoanRenewalDetailsResponse loanRenewalDetailResponse) {
    Intrinsics.checkNotNullParameter(loanRenewalDetailResponse, "loanRenewalDetailResponse");
    String payable_amount = loanRenewalDetailResponse.getPayable_amount();
    Intrinsics.checkNotNull(payable_amount);
    return (long) Double.parseDouble(payable_amount);
  }
}
