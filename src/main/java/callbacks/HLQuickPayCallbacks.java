package callbacks;

/**
 * What ValidateOTPFragment hands to the activity that hosts it: the OTP the user entered and a
 * request for a new one. The loan-type choice is the my-loans screen's third callback. Each method
 * does nothing unless the activity overrides it.
 */
public interface HLQuickPayCallbacks {

    default void onOtpSubmitted(String otp) {
    }

    default void onResendOtpRequested() {
    }

    default void onLoanTypeChosen(int type) {
    }
}
