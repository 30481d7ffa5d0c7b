package dashboardtasks

import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The online cashback a gold loan's payment earns: its cashback offer when the loan has the
 * classic cashback (2 or 3), nothing for an EzyPay loan (trans mode 3).
 */
class SubmitOnlineCashback(
    private val viewModel: DashboardPostLoginViewModel,
    private val isEzyPay: Ref.IntRef,
    private val loan: GoldLoan,
    private val isClassicCb: Ref.BooleanRef,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cashback = if (isClassicCb.element && isEzyPay.element != 1) loan.cashbackoffervalue else 0.0
        viewModel.totalCashback = cashback.toLong()
        viewModel.cashbackResult.value = cashback
    }
}
