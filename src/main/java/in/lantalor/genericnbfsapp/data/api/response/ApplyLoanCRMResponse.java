/*
 * Both lead ids start as "0", not null, until they are assigned.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class ApplyLoanCRMResponse {
    public String onle_lead_id="0";
    public String crm_leadid="0";
    public String status;
    public String error_msg;
}
