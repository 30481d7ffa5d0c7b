package scrolling

import androidx.viewpager.widget.ViewPager
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.NewRenewalSuccessFragment
import kotlin.jvm.internal.Ref

/** Turns the renewal result's offer pager to its next page (back to the first after the last); [page] keeps the page shown. */
class PageScrollTask(private val code: Int, private val page: Ref.IntRef, private val fragment: NewRenewalSuccessFragment) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        val pager = binding.offersPager as ViewPager
        val count = pager.adapter?.count ?: 0
        if (count == 0) return
        page.element = if (page.element >= count - 1) 0 else page.element + 1
        pager.setCurrentItem(page.element, true)
    }
}
