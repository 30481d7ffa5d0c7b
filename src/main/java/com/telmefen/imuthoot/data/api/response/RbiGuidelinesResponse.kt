/*
 * Holds guideline text with an image path, both non-null strings.
 */
package com.telmefen.imuthoot.data.api.response

data class RbiGuidelinesResponse(
    val guidelines:String,
    val image_path:String)
