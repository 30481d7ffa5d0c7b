/*
 * Builds an OTP validation body from the OTP, uuid and mobile number.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class ValidateOtpRequest {
    public String otp;
    public String uuid;
    public String username;
    public String mobile_number;

    /**
     * The factory never sets username, so it stays null unless assigned afterwards.
     */
    public static ValidateOtpRequest GetValidateOtpRequest(String otp, String uuid, String mobile_number){
        ValidateOtpRequest request = new ValidateOtpRequest();
       request.otp = otp;
       request.uuid = uuid;
       request.mobile_number = mobile_number;
       return request;
    }

}
