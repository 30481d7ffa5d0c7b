/*
 * Holds a status string, an OTP flag and a uuid.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class RegistrationResponse {
    public String status;
    public boolean otp_status;
    public String uuid;

    public boolean isSuccess() {
        // A null status yields false. Case is ignored, so "Success" or "SUCCESS" also passes.
        return status != null && status.equalsIgnoreCase("success");
    }
}
