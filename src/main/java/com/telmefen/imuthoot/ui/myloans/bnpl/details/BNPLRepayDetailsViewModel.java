/*
 * Holds the state of a BNPL repayment: the chosen payment mode, the amount due, payee and
 * transaction details, and UPI, YesBank UPI or Google Pay data. Three LiveData streams carry
 * payment status, result and error. getPaymentModeCode turns paymentMode into the code for the
 * payment.
 */
package com.telmefen.imuthoot.ui.myloans.bnpl.details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;

import repository.UserRepository;

public final class BNPLRepayDetailsViewModel extends ViewModel {
   public final UserRepository userRepository;
   public final MutableLiveData paymentStatusLiveData;
   public final MutableLiveData paymentResultLiveData;
   public final MutableLiveData paymentErrorLiveData;
   /**
    * Starts at 0, which getPaymentModeCode maps to 0 until a mode is set.
    */
   public int paymentMode;
   public double amountDue;
   public String payeeName;
   public String vpa;
   public String payeeAddress;
   public String transactionId;
   public String merchantCode;
   public UPI upiDetails;
   public YesBankUPI yesBankUpiDetails;
   public GooglePay googlePayDetails;

   public BNPLRepayDetailsViewModel(UserRepository userRepository) {
      super();
      this.userRepository = userRepository;
      this.paymentStatusLiveData = new MutableLiveData();
      this.paymentResultLiveData = new MutableLiveData();
      this.paymentErrorLiveData = new MutableLiveData();
   }

   // Maps the selected payment mode to its code; unknown modes give 0
   public final int getPaymentModeCode() {
      // Worked cases: mode 2 returns 1, mode 9 returns 2, and modes 4, 5, 6, 7 and 10 return
      // themselves.
      int mode = this.paymentMode;
      if (mode != 2) {
         if (mode != 4) {
            if (mode != 5) {
               if (mode != 6) {
                  if (mode != 7) {
                     if (mode != 9) {
                        if (mode != 10) {
                           // Reached for 0, 1, 3, 8, negatives and anything above 10.
                           return 0;
                        }

                        return 10;
                     }

                     return 2;
                  }

                  return 7;
               }

               return 6;
            }

            return 5;
         }

         return 4;
      } else {
         return 1;
      }
   }
}
