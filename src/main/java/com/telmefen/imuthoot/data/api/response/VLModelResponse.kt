/*
 * Holds a vehicle id, name, risk category and minimum score, all nullable with zero or empty
 * defaults.
 */
package com.telmefen.imuthoot.data.api.response

data class VLModelResponse(
    var vehicle_id: Long? = 0,
    var vehicle_name: String? ="",
    var risk_category: Long? = 0,
    var min_cibil_score_required: Double? = 0.0,
)
