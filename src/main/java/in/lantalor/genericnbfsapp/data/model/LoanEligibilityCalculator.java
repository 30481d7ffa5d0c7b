/*
 * Gson fills both fields from the required_weight and eligible_amount keys and keeps them as
 * strings, so no amount or weight is parsed here.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Loan eligibility calculator response.
 */
public class LoanEligibilityCalculator {

    @SerializedName("required_weight")
    @Expose
    public String requiredWeight;

    @SerializedName("eligible_amount")
    @Expose
    public String eligibleAmount;
}
