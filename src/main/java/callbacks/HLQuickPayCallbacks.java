package callbacks;

/**
 * What ValidateOTPFragment hands to the activity that hosts it: the OTP the user entered and a
 * request for a new one. The loan-type choice is the my-loans screen's third callback. Each method
 * does nothing unless the activity overrides it.
 *
 * The quick-pay hosts answer under other names (the OTP: onOtpEntered, verifyOtp or validateOtp; a new
 * OTP: resendOtp or requestOtp): the defaults hand each on to the next, so the host's own name is
 * reached. Their other steps are here too, as each host declares them.
 */
public interface HLQuickPayCallbacks {

    default void onOtpSubmitted(String otp) {
        onOtpEntered(otp);
    }

    default void onResendOtpRequested() {
        resendOtp();
    }

    default void onLoanTypeChosen(int type) {
    }

    default void onOtpEntered(String otp) {
        verifyOtp(otp);
    }

    default void verifyOtp(String otp) {
        validateOtp(otp);
    }

    default void validateOtp(String otp) {
        onVerifyInput(otp);
    }

    /** The sign-in screen's name for the OTP entered. */
    default void onVerifyInput(String otp) {
        submitMobileNumber(otp);
    }

    /** The forgotten-password screen's name for the OTP entered. */
    default void submitMobileNumber(String otp) {
        updateName(otp);
    }

    /** The edit-profile host's name for the OTP step. */
    default void updateName(String otp) {
        onSubmitOtp(otp);
    }

    /** The pre-login loan screen's name for the OTP entered. */
    default void onSubmitOtp(String otp) {
    }

    default void resendOtp() {
        requestOtp();
    }

    /** Sends an OTP (the first one, or again). */
    default void requestOtp() {
        onResendRequested();
    }

    /** The sign-in screen's name for a new OTP. */
    default void onResendRequested() {
        submitOtp();
    }

    /** The forgotten-password screen's name for a new OTP. */
    default void submitOtp() {
        onResendOtp();
    }

    /** The pre-login loan screen's name for a new OTP. */
    default void onResendOtp() {
    }


    default void fetchCustomerDetails(String accountNumber) {
    }

    default void onSearch(String query) {
    }

    default void onSubmit() {
    }

    default void onPaymentTypeSelected(int paymentTypeId) {
    }

    /** The settings host: clears what the phone keeps of the customer. */
    default void onClearData() {
    }

    /** The settings host: switches the do-not-disturb choice (nothing is sent without the customer id). */
    default void updateDndSetting(String newStatus) {
    }
}
