/*
 * Request body for OTP verification that carries the user, the device location, a rooted-device
 * flag and a push token.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class VerifyOtpRequest {
    public String uuid;
    public String username;
    public String otp;
    public String latitude,longitude;
    public boolean isRooted;
    public String push_token;

    public static VerifyOtpRequest GetVerifyOtpRequest(String otp, String uuid, String username, Double latitude, Double longitude, boolean isRooted, String push_token) {
        VerifyOtpRequest verifyOtpRequest = new VerifyOtpRequest();
        verifyOtpRequest.uuid = uuid;
        verifyOtpRequest.otp = otp;
        verifyOtpRequest.username = username;
        // Location is sent as strings. A latitude of exactly 0.0 counts as no fix, and both
        // coordinates become empty strings. Otherwise each is converted with String.valueOf, so
        // 12.5 becomes "12.5". Longitude is never checked on its own.
        if(latitude==0.0) {
            verifyOtpRequest.latitude = "";
            verifyOtpRequest.longitude = "";
        }
        else {
            verifyOtpRequest.latitude = String.valueOf(latitude);
            verifyOtpRequest.longitude = String.valueOf(longitude);
        }
        verifyOtpRequest.isRooted=isRooted;
        verifyOtpRequest.push_token=push_token;
        return verifyOtpRequest;
    }
}
