package com.telmefen.imuthoot.data.api.response

/**
 * All three String properties are var, so instances can be changed in place after creation.
 */
data class NPSRedirectUrlsResponse(

    var nps_registration_url: String,
    var nps_contribution_url: String,
    var nps_sip_url: String

)
