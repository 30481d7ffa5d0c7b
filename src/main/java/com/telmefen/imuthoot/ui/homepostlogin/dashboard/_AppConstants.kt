package com.telmefen.imuthoot.ui.homepostlogin.dashboard

/**
 * Values the dashboard hands to the home router and the dialer.
 */
@Suppress("ClassName")
object _AppConstants {
    /** Router code of the profile prompt that the KYC card's update button opens. */
    const val KYC_CARD = 12

    /** Router code of the edit-profile screen, where the KYC details are completed. */
    const val COMPLETE_KYC = 33

    /** Customer-care number that the eWire claim confirmation dials. */
    const val CLAIM_GIFT = "18001020000"
}
