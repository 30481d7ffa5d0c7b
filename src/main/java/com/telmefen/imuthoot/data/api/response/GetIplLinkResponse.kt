/*
 * Carries a single non-null url string from a response.
 */
package com.telmefen.imuthoot.data.api.response

data class GetIplLinkResponse
(
        val url: String
)
