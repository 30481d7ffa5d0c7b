package databinding

import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * The forex request's currency step (fragment_af_currency_details) as AFCurrencyDetailsFragment binds it: buy and
 * sell, the amount, the five purpose rows, cash or card, the currency and country spinners, and the card summary's
 * texts (balance, expiry, total loaded, the purpose chosen, the traveller status).
 */
class GoldLoanCalculatorBinding(
    @JvmField val btnBuy: AppCompatButton,
    @JvmField val btnSell: AppCompatButton,
    @JvmField val etAmount: CustomizedEditText,
    @JvmField val llCheckEligibility: LinearLayout,
    @JvmField val llLoanApplicationStatus: LinearLayout,
    @JvmField val llOneTimePurchase: LinearLayout,
    @JvmField val llResidentInIndia: LinearLayout,
    @JvmField val llTravelExpense: LinearLayout,
    @JvmField val rgNeedForex: RadioGroup,
    @JvmField val rbCurrencyNotes: RadioButton,
    @JvmField val rbForexCard: RadioButton,
    @JvmField val root: CoordinatorLayout,
    @JvmField val spinnerCurrencySelect: Spinner,
    @JvmField val spinnerCurrencySelectCode: Spinner,
    @JvmField val tvForexBalance: TypefacedTextView,
    @JvmField val tvForexExpiry: TypefacedTextView,
    @JvmField val tvForexTotal: TypefacedTextView,
    @JvmField val tvSelectedPurpose: TypefacedTextView,
    @JvmField val tvTravellerStatus: TypefacedTextView
)
