package B9

import com.telmefen.imuthoot.data.api.response.OffersResponse
import com.telmefen.imuthoot.ui.loan.LoanActivity
import kotlin.jvm.internal.Ref

/**
 * Moves the loan services screen's offer pager to the next page, back to the first after the last
 * offer of type 1.
 */
class PagerAutoScroller(
    private val page: Ref.IntRef,
    private val response: OffersResponse,
    private val code: Int,
    private val activity: LoanActivity,
) : Runnable {
    override fun run() {
        val count = response.offers.count { it.offer_type == 1 }
        if (page.element >= count) page.element = 0
        activity.binding.offersPager.setCurrentItem(page.element++, true)
    }
}
