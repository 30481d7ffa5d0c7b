/*
 * Holds a pair of public strings, Name and Value.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class UpdateLeadDetailsResponse {
    public String Name;
    public String Value;
}
