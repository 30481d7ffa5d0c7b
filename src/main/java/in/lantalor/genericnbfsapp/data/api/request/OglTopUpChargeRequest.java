/*
 * Holds the loan advance id, customer id, top-up amount and scheme id for a top-up charge call,
 * all set once through the constructor.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class OglTopUpChargeRequest {
    public long loan_advanceid;
    public String scheme_id;
    public String customer_id;
    public String top_up_amount;

    /**
     * Parameter order differs from field order, with scheme_id passed last, so callers must follow
     * this order.
     */
    public OglTopUpChargeRequest(long loan_advanceid, String customer_id,String top_up_amount, String scheme_id) {
        this.loan_advanceid = loan_advanceid;
        this.scheme_id = scheme_id;
        this.customer_id = customer_id;
        this.top_up_amount = top_up_amount;
    }
}
