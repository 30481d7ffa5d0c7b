package o9

/**
 * Clicks on the offer pages of the loan services screen: source 1 for a clickable page, then the
 * page type, the url, the screen id and the link.
 */
interface OfferActionListener {
    fun onOfferAction(source: Int, navigationType: Int, url: String?, targetId: Int?, link: String?)
}
