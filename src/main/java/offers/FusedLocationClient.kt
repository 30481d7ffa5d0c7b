package offers

/**
 * The renewal result screen's offer cards and scratch card: a card tapped (its category, 1 when
 * it can be tapped; its action, 1 open the application page, 2 open the link; the link, the
 * application page and the offer's amount for the lead), and a scratch card scratched.
 */
interface FusedLocationClient {
    fun onBannerClick(category: Int, actionType: Int, url: String?, applyPageNo: Int?, leadAmount: String)
    fun onScratchCardSubmit(scratchCardId: String, scratchValue: String?)
}
