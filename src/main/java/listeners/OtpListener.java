package listeners;

import callbacks.HLQuickPayCallbacks;

/**
 * The vehicle-loan quick pay's OTP step: the OTP screen (ValidateOTPFragment, which talks to its host as
 * HLQuickPayCallbacks) hands over the OTP typed (onOtpEntered); onVerifyOtp checks it again.
 */
public interface OtpListener extends HLQuickPayCallbacks {
    void onVerifyOtp();
}
