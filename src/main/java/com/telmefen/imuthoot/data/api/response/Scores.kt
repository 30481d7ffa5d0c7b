/*
 * Holds an active loan count plus score and point figures as nullable strings, parcelable for
 * Android bundles.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Scores(
    val active_loan_count:Int,
    val crisp_score:String?,
    val loyalty_points: String?,
    val referral_point: String?,
    val loyalty_points_earned: String?,
    val loy_points_redeemed:String?

): Parcelable
