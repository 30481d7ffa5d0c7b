/*
 * Part of the OtpView stand-in (see OtpView): called with the code once all its digits are entered.
 */
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
