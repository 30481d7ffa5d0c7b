/*
 * Pairs a link with a status string, both nullable and defaulting to empty.
 */
package com.telmefen.imuthoot.data.api.response

data class GoldCoinPurchaseResponse constructor(var link:String?="",var status:String?="")
