/*
 * One master value entry; crm_layout_key and layout_type are typed Any, so callers must check
 * their type before use.
 */
package com.telmefen.imuthoot.data.api.response

data class RetrivePLCRMMasterValuesResponse(
    val crm_key: String,
    val crm_layout_key: Any,
    val id: Int,
    val layout_type: Any,
    val list_value: String
)
