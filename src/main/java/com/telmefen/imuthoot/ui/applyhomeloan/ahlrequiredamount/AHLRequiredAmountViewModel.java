package com.telmefen.imuthoot.ui.applyhomeloan.ahlrequiredamount;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.model.ApplyHomeLoan;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the given repository and two holders created here. It has no other state or behaviour.
 */
public final class AHLRequiredAmountViewModel extends ViewModel {
  public final UserRepository userRepository;
  public final MutableLiveData loadingLiveData;
  public final MutableLiveData errorLiveData;

  public AHLRequiredAmountViewModel(UserRepository userRepository) {
    super();
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    this.userRepository = userRepository;
    this.loadingLiveData = new MutableLiveData();
    this.errorLiveData = new MutableLiveData();
  }

  /** The amount entered passed the check: the application goes on to the tenure. */
  public final MutableLiveData<Boolean> validationResult = new MutableLiveData<>();
  /** Why the amount entered was refused. */
  public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

  /** The amount needed (digits only, set on the application) must be a whole number above 0. */
  public final void validate(ApplyHomeLoan loan) {
    String amount = loan == null ? null : loan.getRequestedLoanAmount();
    if (amount == null || !amount.matches("[0-9]{1,12}") || Long.parseLong(amount) == 0) {
      errorMessage.setValue(userRepository.context.getString(R.string.error_home_loan_amount));
    } else {
      validationResult.setValue(true);
      // taken at once: a step shown again (back from the tenure) does not move on by itself
      validationResult.setValue(null);
    }
  }
}
