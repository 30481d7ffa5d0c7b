/*
 * Wraps a single quickpay string field, sent under the same key.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class QuickPayRequest {
    public String quickpay;
}
