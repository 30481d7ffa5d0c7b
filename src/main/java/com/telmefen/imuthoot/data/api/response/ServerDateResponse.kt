package com.telmefen.imuthoot.data.api.response

/** The server's business date (yyyy-MM-dd): the date a KYC document is taken on. */
data class ServerDateResponse(val date: String? = null)
