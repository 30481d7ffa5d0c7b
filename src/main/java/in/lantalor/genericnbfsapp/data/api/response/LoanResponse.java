/*
 * One loan in a loan list, read by Gson with field names equal to the JSON keys.
 * renewal_eligiblity and topup_available arrive as strings, while online_cashback_applicable and
 * is_waiver_appl_throu_digital are ints that stay 0 when the key is absent.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class LoanResponse {

    public String uuid;
    public long loan_number;
    public double loan_amount;
    public String loan_date;
    public String expiry_date;
    public String interest_paid_upto;
    public String card_typeid;
    public long loan_advanceid;
    public String org_unitid;
    public String unit_code;
    public int trans_mode;
    public String next_emi_date;
    public String printing_name;
    public String ptype_short_name;
    public String renewal_eligiblity;
    public String is_collateral_parent_child;
    public String collateral_loanadvanceid;
    public String topup_available;
    public int online_cashback_applicable;
    public int is_waiver_appl_throu_digital;

}
