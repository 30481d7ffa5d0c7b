/*
 * Holds a referral save reply as a non-null mobile and status pair.
 */
package com.telmefen.imuthoot.data.api.response

data class SaveReferralDetailsResponse(var mobile:String , var status:String)
