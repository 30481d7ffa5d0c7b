/*
 * Builds the request for a new loan that closes an existing one, from a TopUp quote, the loan
 * being closed and an optional bank. GetRequest copies ids, charges and scheme and computes
 * new_loan_amount. GetIMTRequest reuses GetRequest, adds beneficiary data, and replaces the bank
 * detail id and transaction mode.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import com.google.gson.annotations.SerializedName;

import in.lantalor.genericnbfsapp.data.api.response.Banks;
import in.lantalor.genericnbfsapp.data.model.IMTBeneficiaryData;
import in.lantalor.genericnbfsapp.data.model.IMTDetails;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.TopUp;

public class CreateOglLoanRequest {

    /**
     * Private, so only the factory methods below set them; Gson still writes them through
     * reflection.
     */
    private String customer_id;
    private String org_unit_id;
    private String cust_bank_det_id;
    private String bank_transaction_mode;
    private String transferred_amount;
    private String service_charge_closure;
    private String other_charges_closure;
    private String service_charge_opening;
    private String other_charges_opening;
    private String prod_type_id;
    private String scheme_id;
    private String new_loan_amount;

    public long closing_loan_id;

    @SerializedName("imt_beneficiary_data")
    public IMTBeneficiaryData imtBeneficiaryData;

    /**
     * loan and imtDetails must be non-null, since both are dereferenced without checks; topUp and
     * bank may be null as GetRequest allows.
     */
    public static CreateOglLoanRequest GetIMTRequest(TopUp topUp, Loan loan, Banks bank, IMTDetails imtDetails, String custMobile) {
        CreateOglLoanRequest request = GetRequest(topUp, loan, bank);
        IMTBeneficiaryData beneficiaryData = new IMTBeneficiaryData();

        // When the beneficiary is the customer, the beneficiary id is the loan's customer id;
        // otherwise it is "0".
        if (imtDetails.isCustomer) {
            beneficiaryData.isCustomer = 1;
            beneficiaryData.benificaryCustomerId = loan.customerId;
        } else {
            beneficiaryData.isCustomer = 0;
            beneficiaryData.benificaryCustomerId = "0";
        }

        beneficiaryData.customerid = loan.customerId;
        beneficiaryData.beneficiaryName = imtDetails.name;
        beneficiaryData.beneficiaryAddress = imtDetails.address;
        beneficiaryData.beneficiaryCity = imtDetails.city;
        beneficiaryData.beneficiaryMobNo = imtDetails.mobile;
        beneficiaryData.beneficiaryPincode = imtDetails.pincode;
        beneficiaryData.parentBankId = "46";
        beneficiaryData.custMobile = custMobile;

        request.imtBeneficiaryData = beneficiaryData;
        // These override GetRequest's values: cust_bank_det_id becomes "0" and the transaction
        // mode "5" instead of "99".
        request.cust_bank_det_id = "0";
        request.bank_transaction_mode = "5";

        return request;
    }

    public static CreateOglLoanRequest GetRequest(TopUp topUp, Loan topUpLoan, Banks bank) {
        CreateOglLoanRequest request = new CreateOglLoanRequest();
        // A null loan leaves the customer and unit ids null and closing_loan_id at 0.
        if (topUpLoan != null) {
            request.customer_id = topUpLoan.customerId;
            request.org_unit_id = topUpLoan.org_unitid;

            request.closing_loan_id = topUpLoan.loanAdvanceId;
        }

        if (bank != null) {
            // cust_bank_det_id stays null when there is no bank or the bank has no detail id.
            if (bank.customerBankDetId != null)
                request.cust_bank_det_id = bank.customerBankDetId;
        }
        request.bank_transaction_mode = "99";

        if (topUp != null) {
            request.transferred_amount = topUp.transferred_amount;
            request.service_charge_closure = topUp.service_charge_closure;
            request.other_charges_closure = topUp.other_charges_closure;
            request.service_charge_opening = topUp.service_charge_opening;
            request.other_charges_opening = topUp.other_charges_opening;
            // topUp.oglSchemes must be non-null whenever topUp is given.
            request.prod_type_id = topUp.oglSchemes.prod_typeid;
            request.scheme_id = topUp.oglSchemes.schemeid;
        }

        // Needs both inputs: the loan supplies calculatedTopUpPayableAmount and the TopUp derives
        // the new amount from it. If either is null, new_loan_amount stays null.
        if (topUp != null && topUpLoan != null)
            request.new_loan_amount = topUp.getNewLoanAmount(topUpLoan.calculatedTopUpPayableAmount());

        return request;
    }
}
