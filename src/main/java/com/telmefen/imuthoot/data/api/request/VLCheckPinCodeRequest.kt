/*
 * Carries one nullable pin_code that defaults to an empty string, not null.
 */
package com.telmefen.imuthoot.data.api.request

data class VLCheckPinCodeRequest(
    var pin_code : String? = "",
)
