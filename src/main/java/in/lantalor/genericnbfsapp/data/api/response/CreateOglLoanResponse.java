/*
 * Two strings bound by their exact snake_case names, with no annotations.
 */
package in.lantalor.genericnbfsapp.data.api.response;

public class CreateOglLoanResponse {

    public String loan_advanceid;
    public String loan_number;
}
