package com.telmefen.imuthoot.data.model

/** An age (of a person or a vehicle) in whole years, with the months and days past the last whole year. */
data class Age(
    var years: Int = 0,
    var months: Int = 0,
    var days: Int = 0
)
