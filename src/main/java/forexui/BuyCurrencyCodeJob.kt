package forexui

import com.telmefen.imuthoot.ui.applyforex.currencydetails.AFCurrencyDetailsViewModel
import data.Repository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the forex currency step's lists after their prompts: the currencies the desk deals in (id, "code - name",
 * rate) and the countries (id, name, ISO code); then sets resCountryCode (kept, or "") so the step refreshes its
 * spinners. A refusal goes to errorMessage.
 */
class BuyCurrencyCodeJob(private val model: AFCurrencyDetailsViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val currencies = model.repository.currencies()
            val countries = model.repository.countries()
            model.currencyRateList.clear()
            model.currencyRateList.add(0.0)
            for (currency in currencies) {
                model.currencyCodeIdList.add(currency.currency_id.toString())
                model.currencyCodeList.add("${currency.currency_code ?: ""} - ${currency.currency_name}")
                model.currencyRateList.add(currency.conversion_mode ?: 0.0)
            }
            for (country in countries) {
                model.currencyVswithoutElementList.add(country.country_id.toLong().toString())
                model.currencyItemList.add(country.country_name)
                model.currencyItemCodeList.add(country.iso_code ?: "")
            }
            model.resCountryCode.value = model.resCountryCode.value ?: ""
        } catch (e: Repository.ForexException) {
            model.errorMessage.value = e.message
        }
    }
}
