package com.telmefen.imuthoot.data.api.request

// ─── Lead Details ─────────────────────────────────────────────────────────────────

data class LeadDetailsRequest(
    var mobile: String? = null,
    var product_id:  String? = null

)
