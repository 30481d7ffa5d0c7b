/*
 * Holds a state's id, name and code, all kept as strings.
 */
package in.lantalor.genericnbfsapp.data.model;

public class VasStates {
    public String state_code;
    public String state;
    public String stateid;
}
