/*
 * Login and OTP-resend bodies share this class. FromCredentials fills the credential, token,
 * coordinate and root fields, while ResendOtpRequest sets only mobile_number and uuid and leaves
 * the rest null or false.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class LoginRequest {
    public String username;
    public String password;
    public String push_token;
    public String app_token;
    public String latitude;
    public String longitude;
    public String mobile_number;
    public String uuid;
    public boolean isRooted;

    public static LoginRequest FromCredentials(String username, String password, String push_token, String app_token, Double latitude, Double longitude,boolean isRooted) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.username = username;
        loginRequest.password = password;
        loginRequest.push_token = push_token;
        loginRequest.app_token = app_token;
        // Latitude must be non-null, because comparing it with 0d unboxes it. When it is exactly
        // 0, both coordinates go out blank even if longitude is set; otherwise a value such as
        // 12.97 becomes "12.97".
        if (latitude == 0d) {
            loginRequest.latitude = "";
            loginRequest.longitude = "";
        } else {
            loginRequest.latitude = String.valueOf(latitude);
            loginRequest.longitude = String.valueOf(longitude);
        }
        loginRequest.isRooted = isRooted;
        return loginRequest;
    }

    public static LoginRequest ResendOtpRequest(String mobileNumber, String uuid) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.mobile_number = mobileNumber;
        loginRequest.uuid = uuid;
        return loginRequest;
    }
}
