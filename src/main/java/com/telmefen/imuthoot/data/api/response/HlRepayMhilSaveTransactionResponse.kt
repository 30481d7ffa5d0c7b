/*
 * Pairs gateway_details with the Long mhil_txn_id and an optional techprocess_token.
 */
package com.telmefen.imuthoot.data.api.response

data class HlRepayMhilSaveTransactionResponse(
    val gateway_details: GatewayDetails,
    val mhil_txn_id:Long,
    var techprocess_token:String? = null
){
    override fun toString(): String {
        return "HlRepayMhilSaveTransactionResponse(gateway_details=$gateway_details, mhil_txn_id=$mhil_txn_id, techprocess_token=$techprocess_token)"
    }
}
