package offers

/**
 * Clicks on the dashboard's offer and banner pages. section is 1 for a clickable page, action the
 * page type (1 open a screen by id, 2 dial data, 3 open the link in extra).
 */
interface OfferActionListener {
    fun onOfferClicked(section: Int, action: Int, data: String?, id: Int?, extra: String?)

    fun onLeadRequested(section: Int, action: Int, data: String?, id: Int?, leadAmount: String)
}
