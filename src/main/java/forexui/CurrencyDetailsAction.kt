package forexui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.applyforex.currencydetails.AFCurrencyDetailsFragment
import com.telmefen.imuthoot.ui.applyforex.currencydetails.showForexMessage
import data.Repository
import kotlinx.coroutines.launch

/**
 * The forex currency step's actions by number: 0-4 a purpose row tapped (its purpose type's purposes in the
 * selection dialog), 5 sell, 6 buy; observed values: 7 new traveller (the card texts hidden), 8 the card's balance,
 * 9 its expiry, 10 its loaded total, 11 the traveller status, 12 the summary asked for, 13 the lists in (the
 * spinners refreshed, the country with that code preselected).
 */
class CurrencyDetailsAction(private val fragment: AFCurrencyDetailsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0, 1, 2, 3, 4 -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val purposes = fragment.viewModel.repository.purposes(kind + 1)
                    AFCurrencyDetailsFragment.showSelectionDialog(fragment,
                        ArrayList(purposes.map { it.sub_purpose_name }),
                        ArrayList(purposes.map { it.sub_purpose_id.toString() }), kind)
                } catch (e: Repository.ForexException) {
                    fragment.showForexMessage(e.message ?: "")
                }
            }
            5 -> fragment.proceed("2")
            6 -> fragment.proceed("1")
            7 -> {
                val hasCard = value != true
                binding.tvForexBalance.visibility = if (hasCard) View.VISIBLE else View.GONE
                binding.tvForexExpiry.visibility = if (hasCard) View.VISIBLE else View.GONE
                binding.tvForexTotal.visibility = if (hasCard) View.VISIBLE else View.GONE
            }
            8 -> binding.tvForexBalance.text = cardText(R.string.forex_card_balance, value)
            9 -> binding.tvForexExpiry.text = cardText(R.string.forex_card_expiry, value)
            10 -> binding.tvForexTotal.text = cardText(R.string.forex_card_total, value)
            11 -> binding.tvTravellerStatus.text = value as String? ?: ""
            12 -> if (value != null) {
                fragment.viewModel.viewModelScope.launch(block = ForexSummaryJob(fragment.viewModel))
            }
            13 -> fragment.onListsLoaded(value as String? ?: "")
        }
    }

    private fun cardText(format: Int, value: Any?): String {
        val text = value as String? ?: ""
        return if (text.isEmpty()) "" else fragment.getString(format, text)
    }
}
