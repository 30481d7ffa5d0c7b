/*
 * A public-field holder for name, address, pincode, city and mobile text plus a customer flag,
 * with no behaviour of its own.
 */
package in.lantalor.genericnbfsapp.data.model;

public class IMTDetails {
    public String name;
    public String address;
    public String pincode;
    public String city;
    public String mobile;
    public boolean isCustomer;
}
