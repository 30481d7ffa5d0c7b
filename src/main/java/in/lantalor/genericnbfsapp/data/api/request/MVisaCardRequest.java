/*
 * Card request body with one customer code field, cust_code.
 */
package in.lantalor.genericnbfsapp.data.api.request;

public class MVisaCardRequest {

    public String cust_code;
}
