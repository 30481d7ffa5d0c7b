/*
 * Holds a customer's bank account details, cheque and passbook images, and e-sign flag as one
 * request object.
 */
package com.telmefen.imuthoot.data.api.request

data class AddCustomerBankAccountDetailsRequest (
   var account_number:String,
    var bank_id:String,
    var branch_name:String,
    var cheque_image:String,
    var cust_bank_det_id:String,
    var customerid:String? = null,
    var customer_name:String? = null,
    var ifsc:String,
    var mobile_number:String? = null,
    var passbook_image:String,
    var uuid:String? = null,
    var is_esigned:String,
    var otp:String? = ""
)
