/*
 * Two public string fields, username and loan_advanceid, with no behaviour.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class PledgeReportRequest {
    public String username;
    public String loan_advanceid;
}
