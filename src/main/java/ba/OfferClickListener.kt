package ba

/** The repayment result screen's offer banners: a banner tapped (1 when it can be tapped; its page type, 1 open the application page, 2 open the link; the link, the application page, the lead's amount). */
interface OfferClickListener {
    fun onOfferClick(type: Int, clickType: Int, offerUrl: String?, screenType: Int?, leadAmount: String)
}
