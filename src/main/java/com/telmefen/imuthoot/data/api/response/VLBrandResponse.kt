/*
 * Mutable, nullable id and name pair; both have defaults, so it can be built with no arguments.
 */
package com.telmefen.imuthoot.data.api.response

data class VLBrandResponse(
    var vehicle_manufacture_id:Long?=0L,
    var manufacture_name:String?=""
) {

}
