/*
 * Holds a single status string, and nothing here constrains its values.
 */
package in.lantalor.genericnbfsapp.data.model;

public class PreferredLocation {
    public String status;
}
