/*
 * Rating and question and answer ids are required; feedback text defaults empty, customer details
 * null.
 */
package com.telmefen.imuthoot.data.api.request

data class SaveCustomerFeedbackRequest(
    var rating:Int,
    var feedback:String = "",
    var question_id:Int,
    var answer_id:Int,
    var customer_id:String? = null,
    var mobile_number:String? = null,
    var customer_name:String? = null
)
