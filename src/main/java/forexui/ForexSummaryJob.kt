package forexui

import com.telmefen.imuthoot.ui.applyforex.currencydetails.AFCurrencyDetailsViewModel
import data.Repository
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the signed-in customer's forex card summary into the currency step's live data: new traveller or not, the
 * desk's status, the card's loaded total, balance and expiry, and the country of its last load (preselected).
 */
class ForexSummaryJob(private val model: AFCurrencyDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val summary = model.repository.forexSummary()
            model.isNewTraveller.value = summary.is_new_traveller
            model.traveller_status.value = summary.traveller_status
            model.totalForexAmont.value = summary.total_forex_amount ?: ""
            model.forexBalanceAmont.value = summary.forex_balance_amount ?: ""
            model.expiryDate.value = summary.expiry_date ?: ""
            model.resCountryCode.value = summary.country_code ?: ""
        } catch (e: Repository.ForexException) {
            model.errorMessage.value = e.message
        }
    }
}
