/*
 * Immutable holder of one loan's repayment figures and identifiers. Every field is final, set once
 * by the constructor and exposed only through getters, with no setters.
 */
package com.telmefen.imuthoot.data.api.response;

public final class HlRepayGetLoanDetailsResponse {

    private final double amount_to_be_collected;

    /**
     * This field is typed Object, as are other_charges and penal_interest, so callers must check
     * the runtime type before doing arithmetic; the class does no conversion.
     */
    private final Object cbc_gst_amount;

    private final String contact_no;

    private final String customer_name;

    private final double emi_amount;

    private final int file_order;

    private final String loan_no;

    private final int mhil_loan_xl_upload_id;

    private final Object other_charges;

    private final double overdue_emi_amount;

    private final Object penal_interest;

    public final double getAmount_to_be_collected() {
        return amount_to_be_collected;
    }

    public final Object getCbc_gst_amount() {
        return cbc_gst_amount;
    }

    public final String getContact_no() {
        return contact_no;
    }

    public final String getCustomer_name() {
        return customer_name;
    }

    public final double getEmi_amount() {
        return emi_amount;
    }

    public final int getFile_order() {
        return file_order;
    }

    public final String getLoan_no() {
        return loan_no;
    }

    public final int getMhil_loan_xl_upload_id() {
        return mhil_loan_xl_upload_id;
    }

    public final Object getOther_charges() {
        return other_charges;
    }

    public final double getOverdue_emi_amount() {
        return overdue_emi_amount;
    }

    public final Object getPenal_interest() {
        return penal_interest;
    }

    /**
     * Arguments are positional and several share a type, so order matters. Two Strings or two
     * Objects swapped still compile, and an int passed where a double is expected widens silently;
     * for example, 3 given as emi_amount becomes 3.0.
     */
    public HlRepayGetLoanDetailsResponse(double amount_to_be_collected,
    Object cbc_gst_amount,
    String contact_no,
    String customer_name, double emi_amount, int file_order,
    String loan_no, int mhil_loan_xl_upload_id,
    Object other_charges, double overdue_emi_amount,
    Object penal_interest) {
        super();
        this.amount_to_be_collected = amount_to_be_collected;
        this.cbc_gst_amount = cbc_gst_amount;
        this.contact_no = contact_no;
        this.customer_name = customer_name;
        this.emi_amount = emi_amount;
        this.file_order = file_order;
        this.loan_no = loan_no;
        this.mhil_loan_xl_upload_id = mhil_loan_xl_upload_id;
        this.other_charges = other_charges;
        this.overdue_emi_amount = overdue_emi_amount;
        this.penal_interest = penal_interest;
    }
}
