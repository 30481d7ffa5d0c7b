/*
 * Holds a single string field, preturn, and has no behaviour.
 */
package in.lantalor.genericnbfsapp.data.model;

public class LoanAtHomeResponse {
    public String preturn;
}
