/*
 * Carries one nullable pan_number that defaults to an empty string, not null.
 */
package com.telmefen.imuthoot.data.api.request

data class VLCheckPANRequest(
    var pan_number : String? = "",
)
