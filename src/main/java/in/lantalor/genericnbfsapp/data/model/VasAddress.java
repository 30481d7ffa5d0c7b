/*
 * Holds a city, a state name and a state code as plain public strings.
 */
package in.lantalor.genericnbfsapp.data.model;

public class VasAddress {
    public String city;
    public String state;
    public String stateCode;
}
