/*
 * Holds lead ids with defaults: the CRM and mirage ids are "0", the message is empty and type is
 * "2".
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class UpdateLeadDetailsRequest {
    public String uuid;
    public String onle_lead_id;
    public String crm_lead_id = "0";
    public String crm_message = "";
    public String mirage_lead_id = "0";
    public String type = "2";
}
