/*
 * Holds one virtual-account record as plain strings: loan, customer, branch, amounts and
 * beneficiary bank details, where only statusid may be null.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * Every property is a var in the constructor, so equals and hashCode use all twelve and change
 * when a field is reassigned.
 */
data class VirtualAccDetailsByIdResponse(
        var status: String, var statusid: String?,
        var loannumber: String, var customername: String,
        var requestedamount: String,
        var branchname: String,
        var loanamount: String,
        var virtualaccountno: String,
        var beneficiaryname: String,
        var beneficiarybank: String,
        var beneficiaryaccountno: String,
        var beneficiaryifsccode: String)
