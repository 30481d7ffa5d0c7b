/*
 * Two public string fields, name and url, with no behaviour.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class PledgeReportResponse {
    public String name;
    public String url;

}
