/*
 * Carries the loan number, advance id, product type and unit code, keyed by their field names.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class QuickPayTopupRequest {

    public long loan_no;
    public long loan_advance_id;
    public String ptype;
    public String unit_code;
}
