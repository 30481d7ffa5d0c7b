package views

import android.view.View
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Five cards and a see-all link; the bill-payment section and the products-for-you section both
 * use it (rows there, cards here).
 */
class BillPaymentLayoutBinding(
    val llVoucher: View,
    val llTermDeposits: View,
    val llGoldTransactions: View,
    val llGoldSatements: View,
    val llPayBill: View,
    val tvSeeAll: TypefacedTextView,
)
