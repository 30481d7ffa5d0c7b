/*
 * Carries bank and branch details for one ifsccode, plus a StatusCode; every field is non-null.
 */
package com.telmefen.imuthoot.data.api.response

data class BankIfscResponse (
    val ifsccode: String,
    val bankname: String,
    val branchname: String,
    val city: String,
    val state: String,
    val country: String,
    val bankaddress: String,
    val statuscode: StatusCode
)
