package com.telmefen.imuthoot.data.api.request

/** The KYC address change's application (AddressChangeViewModel.addressChangeCaf): the Aadhaar uid, the application id, the new address's pincode and post office. */
data class AddressChangeCafRequest(
    var uid: String,
    var caf_id: Int,
    var pincode: String,
    var post_office: String
)
