/*
 * Pairs a sub-status code with its description; neither may be null.
 */
package com.telmefen.imuthoot.data.api.response

data class StatusCode(
    val substatuscode: String,
    val statusdescription: String
)
