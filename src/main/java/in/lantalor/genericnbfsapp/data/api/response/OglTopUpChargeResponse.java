/*
 * Holds two public string fields, with no behaviour of their own.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class OglTopUpChargeResponse {

    public String othercharge_newloan;
    public String servicecharge_newloan;
}
