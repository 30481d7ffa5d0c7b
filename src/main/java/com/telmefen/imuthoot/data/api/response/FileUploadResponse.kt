/*
 * Holds an integer response_code plus optional data and message, which stay null unless they are
 * passed in.
 */
package com.telmefen.imuthoot.data.api.response

data class FileUploadResponse(
    var response_code : Int,
    var data : DataResponse? = null,
    var message : String? = null
)
