/*
 * Same shape as the customer profile response: two String fields, list_value and value_detid.
 */
package com.telmefen.imuthoot.data.api.response

data class MirageHLGetOtherKYCDocsResponse(
    val list_value: String,
    val value_detid: String
)
