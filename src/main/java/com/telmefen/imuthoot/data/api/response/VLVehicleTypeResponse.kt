/*
 * Holds a vehicle classification id and label, both nullable, defaulting to zero and an empty
 * string.
 */
package com.telmefen.imuthoot.data.api.response

data class VLVehicleTypeResponse(
    var vehicle_classification_id: Long? = 0,
    var classification: String? = ""
)
