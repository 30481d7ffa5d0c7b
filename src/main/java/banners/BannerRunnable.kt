package banners

import com.telmefen.imuthoot.data.api.response.OffersResponse
import com.telmefen.imuthoot.ui.homepostlogin.myloansection.MyLoansFragment
import kotlin.jvm.internal.Ref

/**
 * Moves the loans tab's offer pager to the next page, back to the first after the last offer of
 * type 1 (the ones the pager shows).
 */
class BannerRunnable(
    private val page: Ref.IntRef,
    private val response: OffersResponse,
    private val code: Int,
    private val fragment: MyLoansFragment,
) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        val count = response.offers.count { it.offer_type == 1 }
        if (page.element >= count) page.element = 0
        binding.viewPager.setCurrentItem(page.element++, true)
    }
}
