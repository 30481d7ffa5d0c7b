/*
 * Carries the single muthoot_id field for a loans list request, null unless set.
 */
package com.telmefen.imuthootwear.data.api.request

data class LoansListRequest(
    var muthoot_id: String?=null
)
