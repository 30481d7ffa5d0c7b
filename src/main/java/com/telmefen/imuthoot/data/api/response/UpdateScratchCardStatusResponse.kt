/*
 * Holds four nullable voucher, header, status and request strings, each empty by default.
 */
package com.telmefen.imuthoot.data.api.response

data class UpdateScratchCardStatusResponse (
        var voucher_no: String? = "",
        var accts_trans_headerid: String? = "",
        var status: String? = "",
        var request_id: String? = ""
)
