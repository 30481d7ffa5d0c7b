/*
 * Carries a loan renewal in the three groups marked below: the renewing user and gateway result,
 * the old loan's advance id, and the new loan's terms plus the payment made. Amounts are ints, so
 * they serialize without decimals and cannot hold fractions.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class RenewExpiredLoanRequest {
    /**
     * User details
     */
    public String user_mobile;
    public String muthoot_id;
    public String user_first_name;
    public String user_email;
    public String uuid;
    public String transaction_id;
    public String gateway_response;
    public String org_unitid;
    public String renewal_scheme_id;
    /**
     *Old loan details
     */
    public long old_loan_advance_id;
    /**
     *New loan details
      */
    public int new_loan_amount;
    public int new_loan_charge;
    public String int_computed_date;
    public String last_interest_date;
    public int esign_required;
    public String new_prod_type_id;
    /**
     *Payment details
     */
    public int paying_amount;
    public int pg_type;
    public int trans_mode;
}
