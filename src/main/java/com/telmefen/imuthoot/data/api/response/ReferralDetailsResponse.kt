/*
 * Mutable referral summary: date, name and link may be null, while the counts and gram figures are
 * Ints.
 */
package com.telmefen.imuthoot.data.api.response

data class ReferralDetailsResponse(
    var registered_on:String?,
    var customer_name:String?,
    var total_referals:Int,
    var conversion_count:Int,
    var referred_link:String?,
    var milligram_earned:Int,
    var gold_rate_per_gram:Int
)
