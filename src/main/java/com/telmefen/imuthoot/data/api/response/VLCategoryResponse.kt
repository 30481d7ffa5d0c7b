/*
 * Mutable pair of nullable String fields; defaults on both allow construction with no arguments.
 */
package com.telmefen.imuthoot.data.api.response

data class VLCategoryResponse (
    var list_value:String?="",
    var value_detid:String?="",
)
