/*
 * Holds just a city name as a public string.
 */
package in.lantalor.genericnbfsapp.data.model;

public class VasLocation {
    public String city;


}
