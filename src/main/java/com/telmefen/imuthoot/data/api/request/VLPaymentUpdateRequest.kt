/*
 * Request body tying a gateway type, transaction id and amount paid to a loan, mobile number and
 * optional customer id.
 */
package com.telmefen.imuthoot.data.api.request

data class VLPaymentUpdateRequest(

        var gateway_response: String? = "",
        val payments: ArrayList<Payments>,
        val pg_type: String,
        val txn_id:String,
        val amount_paid: String,
        var customerid:String? =null,
        val loan_number:String,
        val mobile_number:String
)
