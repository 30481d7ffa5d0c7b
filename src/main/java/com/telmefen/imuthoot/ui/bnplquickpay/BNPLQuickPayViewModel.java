/*
 * Holds the state that the BNPL quick-pay activity and its fragments share. It keeps the mobile
 * number, OTP reference, customer name and id, the customer details request and response, and the
 * list of SBL customer records. It also exposes four LiveData streams, for customer details, OTP,
 * errors and payment, that the screens observe.
 */
package com.telmefen.imuthoot.ui.bnplquickpay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest;
import com.telmefen.imuthoot.data.api.response.SblCustomerDetailsResponse;

import repository.UserRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BNPLQuickPayViewModel extends ViewModel {
   public String mobileNumber;
   public final UserRepository userRepository;
   public String otpReference;

   public ArrayList sblCustomerDetails;

   public String customerName;
   public SblCustomerDetailsRequest customerDetailsRequest;
   public String customerId;

   public SblCustomerDetailsResponse customerDetailsResponse;

   public final MutableLiveData customerDetailsLiveData;

   public final MutableLiveData otpLiveData;

   public final MutableLiveData errorLiveData;

   public final MutableLiveData paymentLiveData;

   public BNPLQuickPayViewModel(UserRepository userRepository) {
      super();
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.userRepository = userRepository;
      // mobileNumber and otpReference start as empty strings rather than null, so they can be read
      // before any request fills them. The other reference fields stay null until some caller
      // assigns them.
      this.mobileNumber = "";
      this.otpReference = "";
      this.customerDetailsLiveData = new MutableLiveData();
      this.otpLiveData = new MutableLiveData();
      this.errorLiveData = new MutableLiveData();
      this.paymentLiveData = new MutableLiveData();
   }

   /**
    * sblCustomerDetails has no initial value, and this getter throws
    * UninitializedPropertyAccessException until it is assigned. Any screen that calls the getter,
    * such as the customer list, must therefore only be created after the list is set.
    */
   public final ArrayList getSblCustomerDetails() {
      ArrayList details = this.sblCustomerDetails;
      if (details != null) {
         return details;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("sblCustomerDetails");
         throw null;
      }
   }
}
