/*
 * Plain request body holding an OTP with the customer, job, email and loan advance ids it applies
 * to.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class AadharVerifyOtpRequest {
    public String pledge_form;
    public String otp;
    public String customer_id;
    public String job_id;
    public String email;

    public long loan_advance_id;
}
