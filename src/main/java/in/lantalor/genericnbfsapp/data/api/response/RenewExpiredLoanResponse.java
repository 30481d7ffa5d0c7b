/*
 * Holds a long loan_advanceid and a string loan_number, with no behaviour.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class RenewExpiredLoanResponse {

  public long loan_advanceid;
  public String loan_number;
}
