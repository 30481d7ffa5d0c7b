/*
 * Body for starting a loan renewal, filled in field by field. The snake_case Java names serve as
 * keys under default Gson naming, and unset fields default to 0 or null.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class InitiateLoanRenewalRequest {

    public int esign_required;
    public int trans_mode;
    public int new_loan_charge;
    public String org_unitid;
    public String last_interest_date;
    public String int_computed_date;
    public String new_prod_type_id;
    public String renewal_scheme_id;
    public int new_loan_amount;
    public int paying_amount;
    public long old_loan_advance_id;

}
