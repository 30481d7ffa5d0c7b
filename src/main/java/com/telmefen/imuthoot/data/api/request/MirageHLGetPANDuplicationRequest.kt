/*
 * Wraps one required pan_number string; equal numbers make equal request instances.
 */
package com.telmefen.imuthoot.data.api.request

data class MirageHLGetPANDuplicationRequest(
    val pan_number:String
)
