package com.telmefen.imuthoot.data.api.request

//Milligram Status
data class UpdateMilligramStatusRequest(
    var is_milligram_earned: String = "0",
    var last_added_milligram: String = "0"
)
