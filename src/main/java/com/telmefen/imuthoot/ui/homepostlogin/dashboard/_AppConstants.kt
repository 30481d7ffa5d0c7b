package com.telmefen.imuthoot.ui.homepostlogin.dashboard

/**
 * Values the dashboard hands to the home router and the dialer.
 */
@Suppress("ClassName")
object _AppConstants {
    /** Router code of the profile prompt that the KYC card's update button opens. */
    const val KYC_CARD = 12

    /** Router code of the KYC renewal (KycRenewalActivity), where the KYC details are re-verified. */
    const val COMPLETE_KYC = 42

    /** Customer-care number that the eWire claim confirmation dials. */
    const val CLAIM_GIFT = "18001020000"
}
