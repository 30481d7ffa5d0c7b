/*
 * Holds one branch location record with contact, address, coordinate and shift-time fields. Every
 * field has a default, so an instance can be built empty and filled in one field at a time.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * As a data class, its equals and hashCode use every field. Since all fields are var, changing one
 * after storing the instance in a hash-based set or map changes its hash.
 */
data class LocationResponse(
    var phoneNumber: String? = null,
    var isPreferred: Boolean = false,
    var branch_id : Int? = null,
    var branch_name : String? = null,
    var branch_code : String? = null,
    var pincode : String? = null,
    var ph1 : String? = null,
    var ph2 : String? = null,
    var mobile : String? = null,
    var latitude : Double ? = null,
    var longitude : Double? = null,
    var state : String? = null,
    var city : String? = null,
    var region : String? = null,
    var country : String? = null,
    var landmark : String? = null,
    var address : String? = null,
    var email : String? = null,
    var location_type : String? = null,
    var search_vector : String? = null,
    var shift_time_from : String? = null,
    var shift_time_to : String? = null,
    var vertical_id : String? = null
)
