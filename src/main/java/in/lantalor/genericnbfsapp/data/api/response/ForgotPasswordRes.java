/*
 * Five plain fields bound by their exact names; the two booleans default to false.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class ForgotPasswordRes {
    public boolean webpay_user;
    public String user_name;
    public String uuid;
    public boolean otp_status;
    public String status;
}
