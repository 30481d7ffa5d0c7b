/*
 * Holds a single coupon prefix string, with no behaviour.
 */
package in.lantalor.genericnbfsapp.data.model;

public class VasCoupon {
    public String coupon_prefix;
}
