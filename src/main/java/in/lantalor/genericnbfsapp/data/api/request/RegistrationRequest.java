/*
 * Maps a User model onto the registration payload. ForValidateOtp copies only the mobile number
 * and uuid. FromUser copies the profile, credentials, tokens, root flag and location.
 * FromUserRegister builds on FromUser and adds the customer code from the user's webPayUser.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import in.lantalor.genericnbfsapp.data.model.User;

public class RegistrationRequest {
    public String first_name;
    public String last_name;
    public String username;
    public String password;
    public String mobile_number;
    public String muthoot_id;
    public String email;
    public String facebook_id;
    public String referral_code;
    public String uuid;
    public String otp;
    public String app_token;
    public String latitude;
    public String longitude;
    public String push_token;
    public boolean isRooted;
    public static RegistrationRequest ForValidateOtp(User user) {
        RegistrationRequest request = new RegistrationRequest();
        request.mobile_number = user.mobileNumber;
        request.uuid = user.uuid;
        return request;
    }
    public static RegistrationRequest FromUser(User user) {
        RegistrationRequest request = new RegistrationRequest();
        // Capitalizes the first letter and lowercases the rest, so "jOHN" becomes "John".
        // firstname and lastname must be non-null and non-empty, or substring throws.
        request.first_name = user.firstname.substring(0, 1).toUpperCase() + user.firstname.substring(1).toLowerCase();
        request.last_name = user.lastname.substring(0, 1).toUpperCase() + user.lastname.substring(1).toLowerCase();
        request.username = user.username;
        request.password = user.password;
        request.mobile_number = user.mobileNumber;
        request.email = user.email;
        request.facebook_id = user.facebookID;
        request.referral_code = user.referralCode;
        request.uuid = user.uuid;
        request.otp = user.otp;
        request.app_token = user.appToken;
        // A latitude of exactly zero counts as no location, so both coordinates are sent as empty
        // strings. Longitude itself is not checked.
        if (user.latitude == 0.00) {
            request.latitude = "";
            request.longitude = "";
        }
        else {
            request.latitude = String.valueOf(user.latitude);
            request.longitude = String.valueOf(user.longitude);
        }
        request.isRooted = user.isRooted;
        request.push_token = user.pushToken;
        return request;
    }
    public static RegistrationRequest FromUserRegister(User user){
        RegistrationRequest request = FromUser(user);
        // webPayUser must be non-null here, or this throws after FromUser has already run.
        request.muthoot_id = user.webPayUser.customerCode;
        return request;
    }

}
