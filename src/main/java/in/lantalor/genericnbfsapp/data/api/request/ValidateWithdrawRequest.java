/*
 * Builds the withdrawal-validation request, whose fields carry the JSON keys named by their
 * SerializedName annotations. The first GetRequest fills in loan data, the amount and a payout
 * channel chosen by bankTransactionMode. The second overload calls it with scheme "0". It then
 * replaces the transaction mode with the payment method, switches the transaction type from "3" to
 * "1" and adds the card identifier.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

import in.lantalor.genericnbfsapp.data.api.response.Banks;
import in.lantalor.genericnbfsapp.data.model.Loan;

public class ValidateWithdrawRequest {

    @SerializedName("loan_advanceid")
    public long loanAdvanceId;

    @SerializedName("num_of_instalments")
    public int installments;

    @SerializedName("trans_mode")
    public String transMode;

    @SerializedName("bank_transaction_mode")
    public String bankTransactionMode;

    @SerializedName("cust_bank_det_id")
    public String custBankDetId;

    @SerializedName("account_number")
    public String accountNumber;

    @SerializedName("int_computed_date")
    public String intComputedDate;

    @SerializedName("trans_amount")
    public String trans_amount;

    @SerializedName("trans_type")
    public String transType;

    @SerializedName("scheme_id")
    public String schemeId;

    /**
     * customerId, cardTypeId and cardIdentifier default to "0". Both overloads overwrite
     * customerId and cardTypeId, but only the second sets cardIdentifier.
     */
    @SerializedName("customer_id")
    public String customerId="0";

    @SerializedName("card_type_id")
    public String cardTypeId="0";

    @SerializedName("card_identifier")
    public String cardIdentifier="0";

    @SerializedName("odg_balance")
    public double odgBalance;

    public static ValidateWithdrawRequest GetRequest(Loan loan, String loanAmount, Banks bankDetail, String scheme_id,
                                                     int bankTransactionMode, String customerId,String cardTypeId) {
        ValidateWithdrawRequest request = new ValidateWithdrawRequest();
        request.loanAdvanceId = loan.loanAdvanceId;
        request.installments = loan.noOfInstallments;
        request.transMode = loan.transMode + "";
        request.intComputedDate = loan.intComputedDate;

        request.trans_amount = loanAmount;
        request.transType = "3";
        // Mode 0 sends bank account details and is the only case that reads bankDetail. Modes 1
        // and 2 write "0" into both bank fields. Any other mode leaves all three fields null.
        if (bankTransactionMode == 0) {
            request.bankTransactionMode = "99"; //Bank transfer
            request.custBankDetId = bankDetail.customerBankDetId;
            request.accountNumber = bankDetail.accountNumber;
        } else if (bankTransactionMode == 1) {
            request.bankTransactionMode = "5";
            request.custBankDetId = "0";
            request.accountNumber = "0";
        } else if(bankTransactionMode==2) {
            request.bankTransactionMode = "6";
            request.custBankDetId = "0";
            request.accountNumber = "0";
        }

        request.customerId=customerId;
        request.cardTypeId=cardTypeId;

        request.odgBalance = loan.odgBalanceAmount;
        request.schemeId = scheme_id;
        return request;
    }


    public static ValidateWithdrawRequest GetRequest(String loanAmount, int paymentMethod,
                                                     Banks bankDetail,Loan loan, int bankTransactionMode, String customerId,
                                                     String cardTypeId, String cardIdentifier) {
        // Delegating keeps the bank-mode logic in one place. The assignments below must follow the
        // call, because GetRequest sets transMode and transType itself.
        ValidateWithdrawRequest withdrawRequest=GetRequest(loan,loanAmount,bankDetail,"0",bankTransactionMode,customerId,cardTypeId);
        withdrawRequest.transMode=paymentMethod+"";
        withdrawRequest.transType = "1";
        withdrawRequest.cardIdentifier=cardIdentifier;
        return  withdrawRequest;
    }
}
