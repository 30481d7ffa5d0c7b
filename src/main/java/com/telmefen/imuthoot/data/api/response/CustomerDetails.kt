/*
 * Holds a customer's name, phone number and email as non-null strings.
 */
package com.telmefen.imuthoot.data.api.response

data class CustomerDetails(
    val name: String,
    val phonenumber: String,
    val emailid: String,
)
