/*
 * Holds a single public string field, Topup_amount.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class QuickPayTopUpResponse {
    public String Topup_amount;
}
