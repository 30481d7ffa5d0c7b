/*
 * Repeats ForgotPasswordRes's fields and adds a list of such objects; the list is null until it is
 * assigned.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import java.util.List;

public class ForgotPasswordResponse {
    public boolean webpay_user;
    public List<ForgotPasswordRes> forgotPasswordRes;
    public String user_name;
    public String uuid;
    public boolean otp_status;
    public String status;
}
