package com.telmefen.imuthoot.data.api.request

// Update Payment Status Request
data class PLRepayUpdatePaymentRequest(
    val branch_code: String,
    val customer_id: String,
    val gateway_response: String,
    val branch_id: String,
    val loan_date: String,
    val loan_id: Int,
    val loan_number: String,
    val paying_amount: Double,
    val payment_status: String,
    val pg_type: Int,
    val transaction_id: String,
    val transaction_type: String,
    val user_email: String,
    val user_first_name: String,
    val user_mobile: String,
    val full_loan_number: String
)
