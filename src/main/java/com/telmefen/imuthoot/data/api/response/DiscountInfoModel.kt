/*
 * Bundles three reassignable DiscountInfo values named normal, single and double.
 */
package com.telmefen.imuthoot.data.api.response

data class DiscountInfoModel(
    var normal: DiscountInfo, var single: DiscountInfo, var double: DiscountInfo
)
