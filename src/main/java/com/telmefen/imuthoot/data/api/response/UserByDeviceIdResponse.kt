/*
 * Immutable holder of six nullable String fields with no defaults, so every value must be passed,
 * even if null.
 */
package com.telmefen.imuthoot.data.api.response

data class UserByDeviceIdResponse(
    val app_id: String?,
    val cust_det_id: String?,
    val mobile_no: String?,
    val mpin_changed_on: String?,
    val mpin_created_on: String?,
    val cust_name: String?,
) {

}
