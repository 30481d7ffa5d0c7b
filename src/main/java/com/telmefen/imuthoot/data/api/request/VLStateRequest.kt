/*
 * Request body carrying an optional country id, empty by default.
 */
package com.telmefen.imuthoot.data.api.request

data class VLStateRequest(

        var country_id: String? = ""
)
