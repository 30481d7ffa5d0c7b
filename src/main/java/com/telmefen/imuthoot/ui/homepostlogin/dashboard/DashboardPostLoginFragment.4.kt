package com.telmefen.imuthoot.ui.homepostlogin.dashboard

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import adapter.OffersAdapter
import base.BaseFragment
import binding.BannersSectionBinding
import binding.IncludedSectionBinding
import bindingutil.ViewFinder
import callbacks.ItemClickCallback
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout
import com.telmefen.imuthoot.data.model.LoanProducts
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginViewModel
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import databinding.CheckDueBinding
import databinding.GoldLoanCalcBinding
import databinding.QuickLinksGridBinding
import databinding.ToolbarBinding
import listeners.DashboardActionListener
import listeners.DashboardClickListener
import listeners.DashboardTapListener
import offers.OfferActionListener
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import stringutils.StringMatcher
import stringutils.StringSplitter
import views.BillPaymentLayoutBinding
import utils.ViewUtils

/**
 * Dashboard shown after login. It builds one view per enabled category into binding.linearRoot and
 * receives the section clicks through the listener interfaces it implements.
 */
class DashboardPostLoginFragment : BaseFragment(), OfferActionListener, ItemClickCallback, DashboardActionListener {

    /**
     * Lateinit fields throw UninitializedPropertyAccessException if read before assignment. Each
     * section binding below is assigned only when its category is actually built in
     * populateSections.
     */
    lateinit var fragmentContainer: FragmentContainerView

    /**
     * This is set only when the "banners" category is matched and built. Code that reads it must
     * not run when that category is absent.
     */
    lateinit var bannersBinding: BannersSectionBinding

    lateinit var offerAdapter: OffersAdapter

    lateinit var checkDueBinding: CheckDueBinding

    /**
     * Every inflate in populateSections uses inflater!!, so this must be set before
     * populateSections(false) runs. Otherwise a NullPointerException is thrown.
     */
    var inflater: LayoutInflater? = null

    lateinit var layoutLoanProductsBinding: QuickLinksGridBinding

    lateinit var bannerAdapter: ToolbarBinding

    lateinit var layoutCvGoldPriceLayoutBinding: IncludedSectionBinding

    lateinit var layoutCvGoldLoanCalcBinding: GoldLoanCalcBinding

    lateinit var layoutBillPaymentBinding: BillPaymentLayoutBinding

    /**
     * This shares the BillPaymentLayoutBinding type with the bill payment section, but here its
     * ll* fields hold ConstraintLayout cards.
     */
    lateinit var layoutProductsForYouBinding: BillPaymentLayoutBinding

    /**
     * activityViewModels scopes this to the host activity, so other fragments of that activity
     * share the same instance and it outlives this fragment's view.
     */
    val dashboardViewModel: DashboardViewModel by activityViewModels()

    val homeViewModel: HomePostLoginViewModel by activityViewModels()

    /**
     * Shows the dashboard content. With [hasLoans] only the "my_loans" section is rebuilt in place,
     * otherwise every enabled section is inflated, bound and added to the root list.
     */
    fun populateSections(hasLoans: Boolean) {
        // Content becomes visible and the shimmer placeholder is stopped and removed on both
        // paths, before any section is built.
        binding.rootLayout.visibility = View.VISIBLE
        binding.toolRoot.visibility = View.VISIBLE
        binding.shimmerLayout.apply {
            stopShimmer()
            visibility = View.GONE
        }
        if (hasLoans) {
            // The position in sectionOrder is used directly as the child index in linearRoot. This
            // relies on the two lining up.
            val index = homeViewModel.sectionOrder.indexOf("my_loans")
            // indexOf returns -1 when "my_loans" is not in sectionOrder. In that case nothing is
            // removed or added.
            if (index >= 0) {
                // The old view is removed before the new one is inflated. If inflateLoanView
                // returns null, the slot stays empty and the height is not recomputed.
                binding.linearRoot.removeViewAt(index)

                val sectionView = inflateLoanView()
                if (sectionView != null) {
                    // Inserting at the same index keeps the loans section where the removed view
                    // was.
                    binding.linearRoot.addView(sectionView, index)
                    updateSectionHeight()
                }
            }
        } else {
            // A section layout that lacks one of its required views cannot be bound
            fun missingView(root: View, id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

            // Sections are appended in the order of categories, not sectionOrder.
            for (category in homeViewModel.categories) {
                // A null entry in categories throws here. Only categories matched in searchQuery
                // are built; the rest are skipped.
                val isEditCategory = StringSplitter.contains(homeViewModel.searchQuery, category!!, true)
                if (!isEditCategory) continue
                // Unknown category names give null and add nothing to the layout.
                val viewToAdd: View? = when (category) {
                    "gold_price" -> {
                        // Inflating with a null parent means the root's layout params are not
                        // resolved here. The view is attached later by addView.
                        val view = inflater!!.inflate(2131558742, null)
                        // Lookups whose result is discarded still enforce that the layout contains
                        // these views. A layout without them throws here rather than later.
                        ViewFinder.find<Guideline>(2131362782, view) ?: missingView(view, 2131362782)
                        ViewFinder.find<Guideline>(2131362783, view) ?: missingView(view, 2131362783)
                        ViewFinder.find<Guideline>(2131362786, view) ?: missingView(view, 2131362786)
                        val goldIcon = ViewFinder.find<ImageView>(2131362995, view) ?: missingView(view, 2131362995)
                        val goldTitle = ViewFinder.find<TypefacedTextView>(2131364436, view)
                            ?: missingView(view, 2131364436)
                        val goldRate = ViewFinder.find<TypefacedTextView>(2131364452, view)
                            ?: missingView(view, 2131364452)
                        val goldDate = ViewFinder.find<TypefacedTextView>(2131364681, view)
                            ?: missingView(view, 2131364681)
                        ViewFinder.find<TypefacedTextView>(2131364967, view) ?: missingView(view, 2131364967)
                        // Assigned before updateGoldPriceView and the click wiring, so both act on
                        // this freshly inflated section.
                        layoutCvGoldPriceLayoutBinding = IncludedSectionBinding(goldIcon, goldTitle, goldRate, goldDate)
                        updateGoldPriceView()

                        // The integer picks the action the listener runs. The numbers are scoped
                        // per listener class: 11 here on DashboardTapListener and 11 on
                        // DashboardClickListener are separate codes.
                        ViewUtils.onClick(layoutCvGoldPriceLayoutBinding.goldRateText, DashboardClickListener(this, 22))
                        view
                    }

                    "offers" -> {
                        val view = inflater!!.inflate(2131558760, null)
                        val indicator = ViewFinder.find<ScrollingPagerIndicator>(2131362878, view)
                            ?: missingView(view, 2131362878)
                        val offersContainer = ViewFinder.find<LinearLayout>(2131362879, view)
                            ?: missingView(view, 2131362879)
                        ViewFinder.find<RelativeLayout>(2131364015, view) ?: missingView(view, 2131364015)
                        ViewFinder.find<TypefacedTextView>(2131364903, view) ?: missingView(view, 2131364903)
                        val seeAllText = ViewFinder.find<TypefacedTextView>(2131365169, view)
                            ?: missingView(view, 2131365169)
                        val pager = ViewFinder.find<ViewPager>(2131365281, view) ?: missingView(view, 2131365281)
                        // bannerAdapter holds a ToolbarBinding, not an adapter. It must be
                        // assigned before setupOffersSlider runs.
                        bannerAdapter = ToolbarBinding(indicator, offersContainer, seeAllText, pager)

                        ViewUtils.onClick(seeAllText, DashboardTapListener(this, 11))
                        setupOffersSlider()
                        view
                    }

                    "my_loans" -> inflateLoanView()

                    "banners" -> {
                        val view = inflater!!.inflate(2131558881, null)
                        val indicator = ViewFinder.find<ScrollingPagerIndicator>(2131362878, view)
                            ?: missingView(view, 2131362878)
                        ViewFinder.find<RelativeLayout>(2131364053, view) ?: missingView(view, 2131364053)
                        val pager = ViewFinder.find<ViewPager>(2131365250, view) ?: missingView(view, 2131365250)
                        // The binding is assigned before showOffersSlider is called with the view
                        // model's offerResponse.
                        bannersBinding = BannersSectionBinding(24, indicator, pager, false)
                        showOffersSlider(homeViewModel.offerResponse)
                        view
                    }

                    "bill_payment" -> {
                        val view = inflater!!.inflate(2131558738, null)
                        val voucherRow = ViewFinder.find<LinearLayout>(2131363233, view) ?: missingView(view, 2131363233)
                        val termDepositsRow = ViewFinder.find<LinearLayout>(2131363268, view)
                            ?: missingView(view, 2131363268)
                        val goldTransactionsRow = ViewFinder.find<LinearLayout>(2131363325, view)
                            ?: missingView(view, 2131363325)
                        val goldStatementsRow = ViewFinder.find<LinearLayout>(2131363464, view)
                            ?: missingView(view, 2131363464)
                        ViewFinder.find<ConstraintLayout>(2131364375, view) ?: missingView(view, 2131364375)
                        ViewFinder.find<TypefacedTextView>(2131364815, view) ?: missingView(view, 2131364815)
                        ViewFinder.find<TypefacedTextView>(2131364866, view) ?: missingView(view, 2131364866)
                        val payBillRow = ViewFinder.find<LinearLayout>(2131364873, view) ?: missingView(view, 2131364873)
                        ViewFinder.find<TypefacedTextView>(2131365158, view) ?: missingView(view, 2131365158)
                        val seeAllText = ViewFinder.find<TypefacedTextView>(2131365169, view)
                            ?: missingView(view, 2131365169)
                        layoutBillPaymentBinding = BillPaymentLayoutBinding(
                            voucherRow,
                            termDepositsRow,
                            goldTransactionsRow,
                            goldStatementsRow,
                            payBillRow,
                            seeAllText
                        )
                        // The pay-bill row is visible only while homeViewModel.isLoading is true
                        // at build time. It is not updated later by this method.
                        if (homeViewModel.isLoading) {
                            ViewUtils.setVisible(layoutBillPaymentBinding.llPayBill, true)
                        } else {
                            ViewUtils.setVisible(layoutBillPaymentBinding.llPayBill, false)
                        }
                        ViewUtils.onClick(layoutBillPaymentBinding.llVoucher, DashboardClickListener(this, 7))
                        ViewUtils.onClick(layoutBillPaymentBinding.llGoldSatements, DashboardClickListener(this, 8))
                        ViewUtils.onClick(layoutBillPaymentBinding.llGoldTransactions, DashboardClickListener(this, 9))
                        ViewUtils.onClick(layoutBillPaymentBinding.llTermDeposits, DashboardClickListener(this, 10))
                        // This see-all uses DashboardClickListener code 11, while the offers
                        // see-all uses DashboardTapListener code 11.
                        ViewUtils.onClick(layoutBillPaymentBinding.tvSeeAll, DashboardClickListener(this, 11))

                        view
                    }

                    "loan_products" -> {
                        val view = inflater!!.inflate(2131558751, null)
                        ViewFinder.find<ConstraintLayout>(2131362337, view) ?: missingView(view, 2131362337)
                        ViewFinder.find<ConstraintLayout>(2131362379, view) ?: missingView(view, 2131362379)
                        ViewFinder.find<ConstraintLayout>(2131362398, view) ?: missingView(view, 2131362398)
                        ViewFinder.find<ConstraintLayout>(2131362400, view) ?: missingView(view, 2131362400)
                        ViewFinder.find<ConstraintLayout>(2131362430, view) ?: missingView(view, 2131362430)
                        ViewFinder.find<ConstraintLayout>(2131362435, view) ?: missingView(view, 2131362435)
                        val productCard1 = ViewFinder.find<ConstraintLayout>(2131362519, view)
                            ?: missingView(view, 2131362519)
                        val productCard2 = ViewFinder.find<ConstraintLayout>(2131362520, view)
                            ?: missingView(view, 2131362520)
                        val productCard3 = ViewFinder.find<ConstraintLayout>(2131362523, view)
                            ?: missingView(view, 2131362523)
                        val productCard4 = ViewFinder.find<ConstraintLayout>(2131362524, view)
                            ?: missingView(view, 2131362524)
                        val productCard5 = ViewFinder.find<ConstraintLayout>(2131362540, view)
                            ?: missingView(view, 2131362540)
                        val productIcon1 = ViewFinder.find<ImageView>(2131362944, view) ?: missingView(view, 2131362944)
                        val productIcon2 = ViewFinder.find<ImageView>(2131362945, view) ?: missingView(view, 2131362945)
                        val productIcon3 = ViewFinder.find<ImageView>(2131362948, view) ?: missingView(view, 2131362948)
                        val productIcon4 = ViewFinder.find<ImageView>(2131362949, view) ?: missingView(view, 2131362949)
                        val productIcon5 = ViewFinder.find<ImageView>(2131363011, view) ?: missingView(view, 2131363011)
                        ViewFinder.find<ImageView>(2131363055, view) ?: missingView(view, 2131363055)
                        ViewFinder.find<ImageView>(2131363056, view) ?: missingView(view, 2131363056)
                        ViewFinder.find<ImageView>(2131363059, view) ?: missingView(view, 2131363059)
                        ViewFinder.find<ImageView>(2131363060, view) ?: missingView(view, 2131363060)
                        ViewFinder.find<ImageView>(2131363061, view) ?: missingView(view, 2131363061)
                        val productText1 = ViewFinder.find<TypefacedTextView>(2131364545, view)
                            ?: missingView(view, 2131364545)
                        val productText2 = ViewFinder.find<TypefacedTextView>(2131364546, view)
                            ?: missingView(view, 2131364546)
                        val productText3 = ViewFinder.find<TypefacedTextView>(2131364549, view)
                            ?: missingView(view, 2131364549)
                        val productText4 = ViewFinder.find<TypefacedTextView>(2131364550, view)
                            ?: missingView(view, 2131364550)
                        ViewFinder.find<TypefacedTextView>(2131364791, view) ?: missingView(view, 2131364791)
                        val productText5 = ViewFinder.find<TypefacedTextView>(2131364811, view)
                            ?: missingView(view, 2131364811)
                        val productText6 = ViewFinder.find<TypefacedTextView>(2131364813, view)
                            ?: missingView(view, 2131364813)
                        val seeAllText = ViewFinder.find<TypefacedTextView>(2131365169, view)
                            ?: missingView(view, 2131365169)
                        layoutLoanProductsBinding = QuickLinksGridBinding(
                            productCard1, productCard2, productCard3, productCard4, productCard5,
                            productIcon1, productIcon2, productIcon3, productIcon4, productIcon5,
                            productText1, productText2, productText3, productText4,
                            productText5, productText6, seeAllText
                        )

                        val viewModel = homeViewModel
                        // requireContext throws IllegalStateException if the fragment is not
                        // attached when this section is built.
                        val context = requireContext()
                        // Each recognised entry in notices appends one LoanProducts to services,
                        // in notices order. Unrecognised strings add nothing. The same string
                        // listed twice appends twice.
                        for (product in viewModel.notices) {
                            when (product) {
                                "gold_loan" -> viewModel.services.add(
                                    LoanProducts(
                                        6,
                                        2131231057,
                                        context.getString(2132017806),
                                        context.getString(2132018945)
                                    )
                                )

                                "personal_loan" -> viewModel.services.add(
                                    LoanProducts(
                                        2,
                                        2131231314,
                                        context.getString(2132018434),
                                        context.getString(2132018947)
                                    )
                                )

                                "vehicle_loan" -> viewModel.services.add(
                                    LoanProducts(
                                        5,
                                        2131231707,
                                        context.getString(2132018993),
                                        context.getString(2132018948)
                                    )
                                )

                                "home_loan" -> viewModel.services.add(
                                    LoanProducts(
                                        4,
                                        2131231432,
                                        context.getString(2132017848),
                                        context.getString(2132018946)
                                    )
                                )

                                "small_business_loan" -> viewModel.services.add(
                                    LoanProducts(
                                        9,
                                        2131232112,
                                        context.getString(2132018797),
                                        context.getString(2132018798)
                                    )
                                )

                                "lap" -> viewModel.services.add(
                                    LoanProducts(
                                        8,
                                        2131231474,
                                        context.getString(2132018006),
                                        context.getString(2132018005)
                                    )
                                )

                                "gold_loan_at_home" -> viewModel.services.add(
                                    LoanProducts(
                                        1,
                                        2131231394,
                                        context.getString(2132017802),
                                        context.getString(2132018944)
                                    )
                                )

                                "eezi_emi" -> viewModel.services.add(
                                    LoanProducts(
                                        3,
                                        2131231365,
                                        context.getString(2132017569),
                                        context.getString(2132017286)
                                    )
                                )

                                "zero_interest_product" -> viewModel.services.add(
                                    LoanProducts(
                                        7,
                                        2131232270,
                                        context.getString(2132019085),
                                        context.getString(2132017345)
                                    )
                                )
                            }
                        }

                        // Only the first five services are shown. Slot i is filled when size > i
                        // and hidden otherwise. For example, 3 services fill Gl, Pl and Hl, and
                        // hide Msme and Zero. A slot's name does not tie it to a product:
                        // quickLinkGl shows whatever came first in notices.
                        if (homeViewModel.services.size > 0) {
                            // The cast throws ClassCastException if services holds anything other
                            // than LoanProducts at this index.
                            layoutLoanProductsBinding.ivLogoGl.setImageResource((homeViewModel.services[0] as LoanProducts).getDrawableId())
                            layoutLoanProductsBinding.tvTitleGl.text =
                                (homeViewModel.services[0] as LoanProducts).getLoanProductName()
                            // Only the first slot gets a subtitle; the other slots set just icon
                            // and title.
                            layoutLoanProductsBinding.tvSubtitleGl.text =
                                (homeViewModel.services[0] as LoanProducts).getSubTitle()
                        } else {
                            ViewUtils.hide(layoutLoanProductsBinding.quickLinkGl)
                        }

                        if (homeViewModel.services.size > 1) {
                            layoutLoanProductsBinding.ivLogoPl.setImageResource((homeViewModel.services[1] as LoanProducts).getDrawableId())
                            layoutLoanProductsBinding.tvTitlePl.text =
                                (homeViewModel.services[1] as LoanProducts).getLoanProductName()
                        } else {
                            ViewUtils.hide(layoutLoanProductsBinding.quickLinkPl)
                        }
                        if (homeViewModel.services.size > 2) {
                            layoutLoanProductsBinding.ivLogoHl.setImageResource((homeViewModel.services[2] as LoanProducts).getDrawableId())
                            layoutLoanProductsBinding.tvTitleHl.text =
                                (homeViewModel.services[2] as LoanProducts).getLoanProductName()
                        } else {
                            ViewUtils.hide(layoutLoanProductsBinding.quickLinkHl)
                        }
                        if (homeViewModel.services.size > 3) {
                            layoutLoanProductsBinding.ivLogoMsme.setImageResource((homeViewModel.services[3] as LoanProducts).getDrawableId())
                            layoutLoanProductsBinding.tvTitleMsme.text =
                                (homeViewModel.services[3] as LoanProducts).getLoanProductName()
                        } else {
                            ViewUtils.hide(layoutLoanProductsBinding.quickLinkMsme)
                        }
                        if (homeViewModel.services.size > 4) {
                            layoutLoanProductsBinding.ivLogoZero.setImageResource((homeViewModel.services[4] as LoanProducts).getDrawableId())
                            layoutLoanProductsBinding.tvTitleZero.text =
                                (homeViewModel.services[4] as LoanProducts).getLoanProductName()
                        } else {
                            ViewUtils.hide(layoutLoanProductsBinding.quickLinkZero)
                        }

                        ViewUtils.onClick(
                            layoutLoanProductsBinding.tvAllProduct,
                            DashboardClickListener(
                                this,
                                26
                            )
                        )

                        // Clicks are wired on every card, including hidden ones. The last two use
                        // DashboardTapListener codes 0 and 1, not the DashboardClickListener range
                        // used above.
                        ViewUtils.onClick(layoutLoanProductsBinding.quickLinkGl, DashboardClickListener(this, 27))
                        ViewUtils.onClick(layoutLoanProductsBinding.quickLinkPl, DashboardClickListener(this, 28))
                        ViewUtils.onClick(layoutLoanProductsBinding.quickLinkHl, DashboardClickListener(this, 29))
                        ViewUtils.onClick(layoutLoanProductsBinding.quickLinkMsme, DashboardTapListener(this, 0))
                        ViewUtils.onClick(layoutLoanProductsBinding.quickLinkZero, DashboardTapListener(this, 1))

                        view
                    }

                    "gl_calculator" -> {
                        val view = inflater!!.inflate(2131558741, null)
                        val goldWeightInput = ViewFinder.find<CustomizedEditText>(2131362619, view)
                            ?: missingView(view, 2131362619)
                        val loanAmountInput = ViewFinder.find<CustomizedEditText>(2131362649, view)
                            ?: missingView(view, 2131362649)
                        val calcIcon1 = ViewFinder.find<ImageView>(2131362818, view) ?: missingView(view, 2131362818)
                        val calcIcon2 = ViewFinder.find<ImageView>(2131362916, view) ?: missingView(view, 2131362916)
                        val calcIcon3 = ViewFinder.find<ImageView>(2131362917, view) ?: missingView(view, 2131362917)
                        val calcIcon4 = ViewFinder.find<ImageView>(2131362918, view) ?: missingView(view, 2131362918)
                        val calcIcon5 = ViewFinder.find<ImageView>(2131362999, view) ?: missingView(view, 2131362999)
                        val calcIcon6 = ViewFinder.find<ImageView>(2131363036, view) ?: missingView(view, 2131363036)
                        val calcText1 = ViewFinder.find<TypefacedTextView>(2131363260, view)
                            ?: missingView(view, 2131363260)
                        ViewFinder.find<View>(2131363261, view) ?: missingView(view, 2131363261)
                        ViewFinder.find<LinearLayout>(2131363262, view) ?: missingView(view, 2131363262)
                        ViewFinder.find<FrameLayout>(2131363264, view) ?: missingView(view, 2131363264)
                        val calcRow1 = ViewFinder.find<LinearLayout>(2131363296, view) ?: missingView(view, 2131363296)
                        ViewFinder.find<LinearLayout>(2131363320, view) ?: missingView(view, 2131363320)
                        val calcRow2 = ViewFinder.find<LinearLayout>(2131363348, view) ?: missingView(view, 2131363348)
                        ViewFinder.find<LinearLayout>(2131363453, view) ?: missingView(view, 2131363453)
                        val goldBarsAnimation = ViewFinder.find<LottieAnimationView>(2131363494, view)
                            ?: missingView(view, 2131363494)
                        val divider = ViewFinder.find<View>(2131363534, view) ?: missingView(view, 2131363534)
                        val calcContainer = ViewFinder.find<RelativeLayout>(2131364000, view)
                            ?: missingView(view, 2131364000)
                        ViewFinder.find<TextInputLayout>(2131364360, view) ?: missingView(view, 2131364360)
                        val calcText2 = ViewFinder.find<TypefacedTextView>(2131364434, view)
                            ?: missingView(view, 2131364434)
                        val calcText3 = ViewFinder.find<TypefacedTextView>(2131364436, view)
                            ?: missingView(view, 2131364436)
                        val calcText4 = ViewFinder.find<TypefacedTextView>(2131364452, view)
                            ?: missingView(view, 2131364452)
                        ViewFinder.find<TypefacedTextView>(2131364489, view) ?: missingView(view, 2131364489)
                        val calcText5 = ViewFinder.find<TypefacedTextView>(2131364678, view)
                            ?: missingView(view, 2131364678)
                        val calcText6 = ViewFinder.find<TypefacedTextView>(2131364733, view)
                            ?: missingView(view, 2131364733)
                        val calcText7 = ViewFinder.find<TypefacedTextView>(2131364762, view)
                            ?: missingView(view, 2131364762)
                        val calcText8 = ViewFinder.find<TypefacedTextView>(2131364763, view)
                            ?: missingView(view, 2131364763)
                        ViewFinder.find<TypefacedTextView>(2131364767, view) ?: missingView(view, 2131364767)
                        ViewFinder.find<TypefacedTextView>(2131364820, view) ?: missingView(view, 2131364820)
                        val calcText9 = ViewFinder.find<TypefacedTextView>(2131364821, view)
                            ?: missingView(view, 2131364821)
                        val calcText10 = ViewFinder.find<TypefacedTextView>(2131364911, view)
                            ?: missingView(view, 2131364911)
                        val calcText11 = ViewFinder.find<TypefacedTextView>(2131365284, view)
                            ?: missingView(view, 2131365284)
                        layoutCvGoldLoanCalcBinding = GoldLoanCalcBinding(
                            goldWeightInput, loanAmountInput,
                            calcIcon1, calcIcon2, calcIcon3, calcIcon4, calcIcon5, calcIcon6,
                            calcText1, calcRow1, calcRow2, goldBarsAnimation, divider, calcContainer,
                            calcText2, calcText3, calcText4, calcText5, calcText6, calcText7,
                            calcText8, calcText9, calcText10, calcText11
                        )
                        // The calculator starts collapsed each time the section is built.
                        setCalculatorVisible(false)

                        // The text is the string resource prefix, then goldPrice, then "/gm". A
                        // goldPrice of 6000 gives prefix + "6000/gm". A null value would render as
                        // the text "null".
                        layoutCvGoldLoanCalcBinding.tvGoldPriceRate.text =
                            "${getString(2132018664)}${homeViewModel.goldPrice}/gm"

                        layoutCvGoldLoanCalcBinding.fragGoldLoanCalLayout.setAnimation(2131951632)

                        ViewUtils.onClick(layoutCvGoldLoanCalcBinding.clCalc22k, DashboardClickListener(this, 15))

                        ViewUtils.onClick(layoutCvGoldLoanCalcBinding.clCalc18k, DashboardClickListener(this, 16))
                        ViewUtils.onClick(layoutCvGoldLoanCalcBinding.clRepayCalcBtn, DashboardClickListener(this, 17))

                        ViewUtils.onClick(layoutCvGoldLoanCalcBinding.tvFilter22, DashboardClickListener(this, 18))

                        // Text-change listeners, not clicks. Codes 19 and 20 fire on each edit of
                        // the weight and amount fields.
                        ViewUtils.onTextChanged(layoutCvGoldLoanCalcBinding.goldQuantityEditText, DashboardClickListener(this, 19))
                        ViewUtils.onTextChanged(layoutCvGoldLoanCalcBinding.goldAmountEditText, DashboardClickListener(this, 20))

                        ViewUtils.onClick(layoutCvGoldLoanCalcBinding.tvGcInfo, DashboardClickListener(this, 21))
                        view
                    }

                    "product_for_you" -> {
                        val view = inflater!!.inflate(2131558759, null)
                        val voucherCard = ViewFinder.find<ConstraintLayout>(2131362531, view)
                            ?: missingView(view, 2131362531)
                        val termDepositsCard = ViewFinder.find<ConstraintLayout>(2131362533, view)
                            ?: missingView(view, 2131362533)
                        val goldTransactionsCard = ViewFinder.find<ConstraintLayout>(2131362536, view)
                            ?: missingView(view, 2131362536)
                        val goldStatementsCard = ViewFinder.find<ConstraintLayout>(2131362541, view)
                            ?: missingView(view, 2131362541)
                        val payBillCard = ViewFinder.find<ConstraintLayout>(2131362543, view)
                            ?: missingView(view, 2131362543)
                        ViewFinder.find<ImageView>(2131362991, view) ?: missingView(view, 2131362991)
                        ViewFinder.find<ImageView>(2131362997, view) ?: missingView(view, 2131362997)
                        ViewFinder.find<ImageView>(2131363000, view) ?: missingView(view, 2131363000)
                        ViewFinder.find<ImageView>(2131363027, view) ?: missingView(view, 2131363027)
                        ViewFinder.find<ImageView>(2131363031, view) ?: missingView(view, 2131363031)
                        ViewFinder.find<ImageView>(2131363052, view) ?: missingView(view, 2131363052)
                        ViewFinder.find<TypefacedTextView>(2131364664, view) ?: missingView(view, 2131364664)
                        ViewFinder.find<TypefacedTextView>(2131364676, view) ?: missingView(view, 2131364676)
                        ViewFinder.find<TypefacedTextView>(2131364700, view) ?: missingView(view, 2131364700)
                        ViewFinder.find<TypefacedTextView>(2131364859, view) ?: missingView(view, 2131364859)
                        ViewFinder.find<TypefacedTextView>(2131364898, view) ?: missingView(view, 2131364898)
                        ViewFinder.find<TypefacedTextView>(2131364976, view) ?: missingView(view, 2131364976)
                        ViewFinder.find<TypefacedTextView>(2131365080, view) ?: missingView(view, 2131365080)
                        ViewFinder.find<TypefacedTextView>(2131365081, view) ?: missingView(view, 2131365081)
                        ViewFinder.find<TypefacedTextView>(2131365082, view) ?: missingView(view, 2131365082)
                        ViewFinder.find<TypefacedTextView>(2131365083, view) ?: missingView(view, 2131365083)
                        ViewFinder.find<TypefacedTextView>(2131365085, view) ?: missingView(view, 2131365085)
                        val seeAllText = ViewFinder.find<TypefacedTextView>(2131365169, view)
                            ?: missingView(view, 2131365169)
                        layoutProductsForYouBinding = BillPaymentLayoutBinding(
                            voucherCard,
                            termDepositsCard,
                            goldTransactionsCard,
                            goldStatementsCard,
                            payBillCard,
                            seeAllText
                        )
                        // When isAccountBlocked(41) is true the gold statements card is hidden.
                        // Otherwise it is made visible, so a reused layout is always reset.
                        if (homeViewModel.userRepository.isAccountBlocked(41)) ViewUtils.hide(
                            layoutProductsForYouBinding.llGoldSatements
                        )
                        else ViewUtils.setVisible(layoutProductsForYouBinding.llGoldSatements, true)

                        // All product-for-you cards use DashboardTapListener with codes 5 to 10.
                        // These are separate from the DashboardClickListener codes 7 to 11 used by
                        // the bill payment section.
                        ViewUtils.onClick(
                            layoutProductsForYouBinding.tvSeeAll,
                            DashboardTapListener(
                                this,
                                5
                            )
                        )
                        ViewUtils.onClick(
                            layoutProductsForYouBinding.llVoucher,
                            DashboardTapListener(
                                this,
                                6
                            )
                        )

                        ViewUtils.onClick(
                            layoutProductsForYouBinding.llTermDeposits,
                            DashboardTapListener(
                                this,
                                7
                            )
                        )

                        ViewUtils.onClick(
                            layoutProductsForYouBinding.llGoldTransactions,
                            DashboardTapListener(
                                this,
                                8
                            )
                        )

                        ViewUtils.onClick(
                            layoutProductsForYouBinding.llPayBill,
                            DashboardTapListener(
                                this,
                                9
                            )
                        )

                        // The click is wired even when the card was hidden above.
                        ViewUtils.onClick(
                            layoutProductsForYouBinding.llGoldSatements,
                            DashboardTapListener(
                                this,
                                10
                            )
                        )

                        view
                    }

                    else -> null
                }
                // Null sections, whether from unknown categories or a null inflateLoanView, add
                // nothing: no header, no section and no spacer.
                if (viewToAdd != null) {
                    if (category == "my_loans") {
                        // The header variant depends on whether searchQuery starts with
                        // "my_loans", using false as the third argument. This differs from the
                        // contains check used to pick categories.
                        val startsWithLoan = StringMatcher.startsWith(homeViewModel.searchQuery, "my_loans", false)
                        val headerView = inflateLoanDuesHeader(startsWithLoan)
                        // The header goes in before the loans view, so "my_loans" takes three
                        // children of linearRoot: header, section and spacer.
                        binding.linearRoot.addView(headerView)
                    }
                    binding.linearRoot.addView(viewToAdd)

                    // A spacer is appended after every section added. For example, gold_price
                    // followed by my_loans yields five children: gold, spacer, header, loans,
                    // spacer.
                    val dummyView = inflater!!.inflate(2131558904, null)
                    binding.linearRoot.addView(dummyView)
                }
            }
            // These run once after every section is in place, so they see the complete set of
            // children.
            updateSectionHeight()
            refreshProfileDetails()
            updateSectionVisibility()
        }
    }

}
