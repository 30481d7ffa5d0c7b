/*
 * Holds a file name and path, both nullable and defaulting to empty strings when omitted.
 */
package com.telmefen.imuthoot.data.api.response

data class DataResponse(
    var file_name: String? = "",
    var file_path: String? = ""
)
