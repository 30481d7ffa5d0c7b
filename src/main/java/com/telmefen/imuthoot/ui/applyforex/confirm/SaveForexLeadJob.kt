/*
 * Builds and sends the forex lead. The job is a suspend function of a coroutine scope, so an
 * instance can be passed as the block of launch. The companion's request is also what the
 * confirmation screen displays, so the screen and the server see the same values.
 */
package com.telmefen.imuthoot.ui.applyforex.confirm

import com.telmefen.imuthoot.data.api.request.LeptaSaveLeadRequest
import com.telmefen.imuthoot.ui.applyforex.ApplyForexViewModel
import data.Repository
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the forex request (LeptaSaveLeadRequest) built from what the steps kept in the view model: the lead the
 * server created goes to resultLiveData, a refusal's message to submitError; loading is true while it runs.
 */
class SaveForexLeadJob(private val model: ApplyForexViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // loading is set before the call and reset in finally, so it ends even when saveLead
        // throws something other than ForexException; such an exception is not caught here and
        // propagates.
        model.loading.value = true
        try {
            model.resultLiveData.value = model.forexRepository.saveLead(request(model))
        } catch (e: Repository.ForexException) {
            model.submitError.value = e.message
        } finally {
            model.loading.value = false
        }
    }

    companion object {
        /** The request: the amount in rupees is the foreign amount at the desk's rate, to the paisa. */
        fun request(model: ApplyForexViewModel): LeptaSaveLeadRequest {
            // An amount or rate that does not parse counts as zero, giving lcamount "0.00". An
            // amount of 100 at a rate of 83.255 gives 8325.500, which becomes 8325.50; 1.5 at
            // 83.255 gives 124.8825, which rounds half up to 124.88.
            val fcAmount = model.inputAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val rate = model.inputRate.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val lcAmount = fcAmount.multiply(rate).setScale(2, RoundingMode.HALF_UP)
            // Turns the step's day/month/year text into year-month-day order. Text that fails to
            // parse is sent unchanged. This parser is lenient, so an out-of-range day or month
            // rolls over into a valid date instead of failing.
            val date = try {
                SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(
                    SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse(model.expectedDate)!!)
            } catch (e: Exception) {
                model.expectedDate
            }
            return LeptaSaveLeadRequest(
                customer_full_name = "${model.firstName} ${model.lastName}".trim(),
                approver_org_unitid = model.selectedBranch,
                expected_process_date = date,
                transaction_type = model.selectedType,
                transaction_rate = model.inputRate,
                fcamount = model.inputAmount,
                currency = model.inputCurrency,
                currency_id = model.selectedCurrencyId,
                last_name = model.lastName,
                purpose = model.selectedPurpose,
                country_id = model.selectedCountry,
                mobile = model.mobileNumber,
                salutation = model.selectedTitle,
                remarks = model.remarks,
                lcamount = lcAmount.toPlainString(),
                transaction_nature = model.selectedRadioOption,
                unit_id = model.selectedBranch,
                first_name = model.firstName,
                currency_type = model.selectedOption
            )
        }
    }
}
