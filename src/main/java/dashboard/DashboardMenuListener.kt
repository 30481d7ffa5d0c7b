package dashboard

/**
 * Clicks on the loans tab's offer pages: action 1 for a clickable page, then the page type, the
 * phone number or url, the screen id and the link.
 */
interface DashboardMenuListener {
    fun onActionSelected(action: Int, typeId: Int, type: String?, value: Int?, status: String?)
}
