/*
 * Holds a status string and an OTP flag; isSuccess is false on a null status and ignores case, so
 * "SUCCESS" also passes.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class AddBankOtpResponse {
    public String status;
    public boolean otp_status;

    public boolean isOtpGenerated() {
        return otp_status;
    }
    public boolean isSuccess() {
        return (status != null && status.equalsIgnoreCase("success"));
    }
}
