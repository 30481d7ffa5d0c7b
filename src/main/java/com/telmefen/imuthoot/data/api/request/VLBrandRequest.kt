/*
 * Carries one nullable vehicle_classification_id that defaults to an empty string, not null.
 */
package com.telmefen.imuthoot.data.api.request

data class VLBrandRequest(
    var vehicle_classification_id : String? = "",
)
