/*
 * Carries one loan's full details from a JSON response, with field names equal to the JSON keys so
 * Gson needs no @SerializedName. Amounts are doubles except net_weight, a BigDecimal that keeps
 * the sent decimal digits exactly, and loan_history holds a list of MyLoanHistory repayment
 * entries.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import java.math.BigDecimal;
import java.util.List;

public class LoanDetailResponse {

    public String customerid;

    public long loan_number;

    public double loan_amount;

    public String loan_date;

    public String expiry_date;

    public String period_type;

    public String interest_paid_upto;

    public long loan_advanceid;

    public int loan_tenure;

    public double emi_amount;

    public String next_emi_date;

    public String unit_name;

    public String unit_code;

    public int trans_mode;

    public String cash_pmt_allowed;

    public String schemeid;

    public String ornament_photo;

    public BigDecimal net_weight;

    public double principal_paid;

    public int is_pan_verified;

    public String int_computed_date;

    public double payable_charges;

    public double interest_paid;

    public String ptype_short_name;

    public double payable_principal;

    public double payable_interest;

    public double odg_balance_amount;

    public double odg_min_interest;

    public double interest_after_waiver;

    public String printing_name;

    public double deduct_amount;

    public List<MyLoanHistory> loan_history;

    /**
     * repayment_amount is text here, unlike the double amounts of the loan, so it must be parsed
     * before any arithmetic.
     */
    public final class MyLoanHistory{

        public String repay_mode;

        public String repayment_date;

        public String repayment_amount;
    }

    public int cashbackoffervalue;
}
