/*
 * Request body carrying an optional product id, empty by default.
 */
package com.telmefen.imuthoot.data.api.request

data class VLVehicleTypeRequest(

        var product_id: String? = ""
)
