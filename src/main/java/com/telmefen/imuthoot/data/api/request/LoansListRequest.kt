/*
 * Holds muthoot_id, which is null unless set, and journey_status, which defaults to 2.
 */
package com.telmefen.imuthoot.data.api.request

data class LoansListRequest(
    var muthoot_id: String? = null,
    var journey_status: Int = 2
)
