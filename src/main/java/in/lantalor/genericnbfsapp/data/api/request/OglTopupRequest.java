/*
 * Carries only a loan advance id and a customer id, and has no constructor.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class OglTopupRequest {
    public long loan_advanceid;
    public String customer_id;
}
