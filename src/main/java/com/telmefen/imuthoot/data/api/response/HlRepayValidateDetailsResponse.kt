/*
 * Immutable holder for contact_no, loan_no and the Int mhil_loan_xl_upload_id.
 */
package com.telmefen.imuthoot.data.api.response

data class HlRepayValidateDetailsResponse(
    val contact_no: String,
    val mhil_loan_xl_upload_id: Int,
    val loan_no: String
    ){
    /**
     * Hand-written, but gives the same layout a data class would generate.
     */
    override fun toString(): String {
        return "HlRepayValidateDetailsResponse(contact_no=$contact_no, mhil_loan_xl_upload_id=$mhil_loan_xl_upload_id, loan_no=$loan_no)"
    }
}
