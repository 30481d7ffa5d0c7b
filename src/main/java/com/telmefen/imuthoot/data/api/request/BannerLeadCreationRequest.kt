/*
 * Lead details for a banner: user_mobile and lead_amount may stay null, and every other field must
 * be supplied.
 */
package com.telmefen.imuthoot.data.api.request

data class BannerLeadCreationRequest(


   var user_mobile : String? = null,

   var user_first_name: String,

   var user_last_name: String,

   var user_email: String,

   var lead_amount: String? = null,

   var pin: String,

   var product_id: String
)
