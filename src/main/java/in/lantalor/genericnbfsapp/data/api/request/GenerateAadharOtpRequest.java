/*
 * Plain body holding pledge_form and customer_id strings, filled in directly by callers.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class GenerateAadharOtpRequest {
    public String pledge_form;
    public String customer_id;
}
