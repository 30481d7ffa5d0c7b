/*
 * Holds a vehicle classification id and manufacturer id, both nullable and zero by default.
 */
package com.telmefen.imuthoot.data.api.request

data class VLModelRequest(
    var vehicle_classification_id: Long? = 0,
    var vehicle_manufacture_id: Long? = 0
)
