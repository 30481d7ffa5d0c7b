/*
 * Builds the withdrawal request, whose JSON keys are set by SerializedName.
 * GetMVisaWithdrawRequest fills in a card payout with fixed channel codes and a nested MVisa block
 * that names the chosen card. GetWithdrawRequest handles either a bank transfer or an IMT payout,
 * and for IMT it attaches a beneficiary block built from the recipient details. Both builders copy
 * the loan id, instalment count, ODG balance and interest computation date from the Loan. Any
 * field a builder does not set keeps its Java default of null or 0.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

import in.lantalor.genericnbfsapp.data.api.response.Banks;
import in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse;
import in.lantalor.genericnbfsapp.data.model.IMTBeneficiaryData;
import in.lantalor.genericnbfsapp.data.model.IMTDetails;
import in.lantalor.genericnbfsapp.data.model.Loan;

public class WithdrawRequest {

    @SerializedName("loan_advanceid")
    public long loanAdvanceId;

    @SerializedName("num_of_instalments")
    public int installments;

    @SerializedName("trans_mode")
    public String transMode;

    @SerializedName("trans_type")
    public String transType;

    @SerializedName("scheme_id")
    public String scheme_id;

    @SerializedName("trans_amount")
    public String trans_amount;

    @SerializedName("bank_transaction_mode")
    public String bankTransactionMode;

    @SerializedName("cust_bank_det_id")
    public String custBankDetId;

    @SerializedName("account_number")
    public String accountNumber;

    @SerializedName("loan_amount")
    public double loanAmount;

    @SerializedName("loan_date")
    public String loanDate;

    @SerializedName("pg_ref_no")
    public String pgRefNumber;

    @SerializedName("reference_no")
    public String referenceNumber;

    @SerializedName("pg_type")
    public String pgType;

    @SerializedName("int_computed_date")
    public String intComputedDate;

    /**
     * Sent as a string; both builders convert the loan's numeric balance with String.valueOf.
     */
    @SerializedName("odg_balance")
    public String odgBalance;

    @SerializedName("imt_beneficiary_data")
    public IMTBeneficiaryData imtBeneficiaryData;

    @SerializedName("mvisa")
    public MVisa mVisa;

    @SerializedName("customer_id")
    public String customerId;

    /**
     * Card block serialized under "mvisa" with the keys New_card, CARD_TYPEID and CARD_IDENTIFIER;
     * only GetMVisaWithdrawRequest fills it.
     */
    public static class MVisa{
        @SerializedName("New_card")
        public int new_card;

        @SerializedName("CARD_TYPEID")
        public String card_type;

        @SerializedName("CARD_IDENTIFIER")
        public String card_identifier;
    }

    public static WithdrawRequest GetMVisaWithdrawRequest(Loan loan, String trans_amount,
                                                          MVisaCardsResponse mvisaCard, String customerId){
        WithdrawRequest request=new WithdrawRequest();

        request.loanAdvanceId = loan.loanAdvanceId;
        request.installments = loan.noOfInstallments;

        //IMT Fields
        request.custBankDetId="0";
        request.accountNumber="0";
        // The card payout uses bank transaction mode "6", the same code that
        // ValidateWithdrawRequest uses for its mode 2, and writes "0" into both bank account
        // fields.
        request.bankTransactionMode="6";
        request.loanAmount=loan.loanAmount;
        request.loanDate=loan.availedOn;
        request.pgRefNumber="0";
        request.referenceNumber="0";

        request.odgBalance=String.valueOf(loan.odgBalanceAmount);
        request.intComputedDate=loan.intComputedDate;
        request.pgType="0";

        request.trans_amount = trans_amount;
        // Type "1" and mode "3" are fixed here, matching the branch of GetWithdrawRequest for any
        // payment method other than 1. This builder does not set scheme_id.
        request.transType = "1";
        request.transMode = "3";

        request.customerId=customerId;

        //MVisa fields
        MVisa visaFields=new MVisa();
        // new_card is always 0 in this builder; the card type and identifier are copied from
        // mvisaCard.
        visaFields.new_card=0;
        visaFields.card_identifier=mvisaCard.card_identifier;
        visaFields.card_type=mvisaCard.card_typeid;
        request.mVisa=visaFields;
        return request;
    }



    public static WithdrawRequest GetWithdrawRequest(String loanAmount, Banks bankDetail, Loan loan,
                                                     boolean bank, IMTDetails imtReciepent,
                                                     int paymentMethod, String custMobile, String scheme_id) {
        WithdrawRequest request = new WithdrawRequest();
        request.loanAdvanceId = loan.loanAdvanceId;
        request.installments = loan.noOfInstallments;

        // The bank flag picks the payout path. Only the bank branch reads bankDetail and only the
        // IMT branch reads imtReciepent, so the unused argument is never dereferenced.
        if (bank) {
            request.custBankDetId = bankDetail.customerBankDetId;
            request.accountNumber = bankDetail.accountNumber;
            request.bankTransactionMode = "99"; //Bank transfer
        } else {
            request.custBankDetId = "0";
            request.accountNumber = "0";
            request.bankTransactionMode = "5"; //IMT
        }

        // IMT payouts also carry the beneficiary block plus the loan amount, date and reference
        // fields. On the bank path, loanAmount stays 0.0 and the other three fields stay null.
        if (!bank) {
            IMTBeneficiaryData imtBeneficiaryData = new IMTBeneficiaryData();
            // When the recipient is the borrower, the loan's customer id is sent as the
            // beneficiary id with flag 1; otherwise the flag is 0 and the id is "0". The loan's
            // customer id goes into customerid in both cases.
            if (imtReciepent.isCustomer) {
                imtBeneficiaryData.isCustomer = 1;
                imtBeneficiaryData.benificaryCustomerId = loan.customerId;
            } else {
                imtBeneficiaryData.isCustomer = 0;
                imtBeneficiaryData.benificaryCustomerId = "0";
            }

            imtBeneficiaryData.customerid = loan.customerId;
            imtBeneficiaryData.beneficiaryName = imtReciepent.name;
            imtBeneficiaryData.beneficiaryAddress = imtReciepent.address;
            imtBeneficiaryData.beneficiaryCity = imtReciepent.city;
            imtBeneficiaryData.beneficiaryMobNo = imtReciepent.mobile;
            imtBeneficiaryData.beneficiaryPincode = imtReciepent.pincode;

            imtBeneficiaryData.parentBankId = "46";
            imtBeneficiaryData.custMobile = custMobile;
            request.imtBeneficiaryData = imtBeneficiaryData;

            request.loanAmount = loan.loanAmount;
            request.loanDate = loan.availedOn;
            request.pgRefNumber = "0";
            request.referenceNumber = "0";
        }

        request.odgBalance = String.valueOf(loan.odgBalanceAmount);
        request.intComputedDate = loan.intComputedDate;
        request.pgType = "0";

        request.trans_amount = loanAmount;
        // Payment method 1 gives type "3" and mode "1"; every other value, such as 0 or 2, gives
        // type "1" and mode "3".
        if (paymentMethod == 1) {
            request.transType = "3";
            request.transMode = "1";
        } else {
            request.transType = "1";
            request.transMode = "3";
        }
        request.scheme_id=scheme_id;
        return request;
    }
}
