package offers

/** The top-up result screen's offer cards: a card tapped (as [FusedLocationClient.onBannerClick]). */
interface OfferActionCallback {
    fun onOfferClick(pos: Int, actionId: Int, actionLink: String?, applyPageNo: Int?, leadAmount: String)
}
