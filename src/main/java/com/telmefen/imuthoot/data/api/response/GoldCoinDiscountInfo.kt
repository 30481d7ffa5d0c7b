/*
 * Carries a nullable status, message and token id alongside a required, non-null discount info
 * object.
 */
package com.telmefen.imuthoot.data.api.response

data class GoldCoinDiscountInfo constructor(
    var status:Int?=null,
    var message:String?=null,
    var tokenid:String?=null,
    var discount_info:DiscountInfoModel
)
