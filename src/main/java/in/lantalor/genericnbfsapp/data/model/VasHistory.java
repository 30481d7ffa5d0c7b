/*
 * Holds a city and a state code as plain public strings.
 */
package in.lantalor.genericnbfsapp.data.model;

public class VasHistory {
    public String city;
    public String state_code;
}
