package com.telmefen.imuthoot.ui.homepostlogin.dashboard

import adapters.OffersPagerAdapter
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import banner.BannerPagerAdapter
import banner.FusedLocationClient
import base.BaseFragment
import bindings.QuickLinksGridBinding
import bindings.ToolbarBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.Offers
import com.telmefen.imuthoot.data.api.response.OffersResponse
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import layouts.IncludedSectionBinding
import layouts.SliderLayoutBinding
import offers.OfferActionListener
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import slider.SliderCallback
import transformers.PageTransformer
import utils.ViewUtils
import withdraw.FragmentWithdrawBinding
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class DashboardPostLoginFragment : BaseFragment(), FusedLocationClient, OfferActionListener,
    SliderCallback {

    lateinit var layoutSliderOffersBinding: ToolbarBinding
    lateinit var sliderLayoutBinding: SliderLayoutBinding

    lateinit var layoutCvGoldPriceLayoutBinding: IncludedSectionBinding
    lateinit var bottomNavigation: BottomNavigationView
    lateinit var loanDuesHeaderBinding: FragmentWithdrawBinding
    lateinit var amountFormatter: QuickLinksGridBinding


    fun updateGoldPriceView() {
        // Both rates are non-null asserted, so a missing rate throws before any view is updated.
        val todayRate = homeViewModel.getGoldRateData().current_gold_rate!!
        val prevRate = homeViewModel.getGoldRateData().prev_day_gold_rate!!
        val formattedTodayRate = dashboardViewModel.formatAmount(todayRate)

        (layoutCvGoldPriceLayoutBinding.goldRateText as TypefacedTextView).text =
            "\u20b9" + formattedTodayRate
        // The difference is always computed as a positive amount, and the sign goes in the prefix.
        // For example, today 5000 and previous 4950 gives "+₹50", a green arrow rotated 180°.
        if (todayRate > prevRate) {
            val diffAmount = todayRate - prevRate
            (layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView).text =
                "+\u20b9$diffAmount"
            (layoutCvGoldPriceLayoutBinding.arrowImage as ImageView).rotation = 180f
            val textColor =
                ContextCompat.getColor(requireActivity(), R.color.green_color)
            (layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView).setTextColor(textColor)
            (layoutCvGoldPriceLayoutBinding.arrowImage as ImageView)
                .setColorFilter(ContextCompat.getColor(requireContext(), R.color.green_color))
            ViewUtils.setVisible(layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView, true)
            ViewUtils.setVisible(layoutCvGoldPriceLayoutBinding.arrowImage as ImageView, true)
        } else if (todayRate == prevRate) {
            ViewUtils.setVisible(layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView, false)
            ViewUtils.setVisible(layoutCvGoldPriceLayoutBinding.arrowImage as ImageView, false)
        } else {
            // When the rate has fallen, the arrow keeps its unrotated direction and is tinted red.
            val diffAmount = prevRate - todayRate
            (layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView).text =
                "-\u20b9$diffAmount"

            val textColor =
                ContextCompat.getColor(requireActivity(), R.color.imuthootRedColor)
            (layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView).setTextColor(textColor)
            (layoutCvGoldPriceLayoutBinding.arrowImage as ImageView).setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.imuthootRedColor
                )
            )
            ViewUtils.setVisible(layoutCvGoldPriceLayoutBinding.rateChangeText as TypefacedTextView, true)
            ViewUtils.setVisible(layoutCvGoldPriceLayoutBinding.arrowImage as ImageView, true)
        }
    }

    /*Offers*/
    fun setupOffersSlider() {

        val offerPagerAdapter = BannerPagerAdapter(
            this.activity,
            homeViewModel.offersList,
            offerBannerHelper,
            this
        )
        (layoutSliderOffersBinding.viewPager as ViewPager).adapter = offerPagerAdapter

        (layoutSliderOffersBinding.viewPager as ViewPager).pageMargin = -22
        (layoutSliderOffersBinding.viewPager as ViewPager).offscreenPageLimit = 1

        val transformer = PageTransformer(14)
        (layoutSliderOffersBinding.viewPager as ViewPager).setPageTransformer(false, transformer)

        // Exactly one offer hides the whole indicator layout.
        if (homeViewModel.offersList.size == 1) {
            ViewUtils.setVisible(layoutSliderOffersBinding.indicatorLayout as LinearLayout, false)
        } else {
            ViewUtils.setVisible(layoutSliderOffersBinding.indicatorLayout as LinearLayout, true)
        }
        // The indicator is attached to the pager only when there is at least one offer.
        if (homeViewModel.offersList.size > 0) {
            (layoutSliderOffersBinding.indicator as ScrollingPagerIndicator).b(
                layoutSliderOffersBinding.viewPager as ViewPager?,
                FragmentWithdrawBinding()
            )
        }


        // Auto-advance the slider on the main thread every 6 seconds
        var picnum = 0
        val handler = Handler(Looper.getMainLooper())
        val update = Runnable {
            // picnum lives in the closure and persists across ticks. It wraps to 0 on reaching the
            // list size, so with 3 offers the pages go 0, 1, 2, 0, ... The post-increment means
            // the first tick shows page 0.
            if (picnum == homeViewModel.offersList.size) {
                picnum = 0
            }
            (layoutSliderOffersBinding.viewPager as ViewPager).setCurrentItem(picnum++, true)
        }
        val timer = Timer()
        // The first tick comes after 500 ms, then one every 6000 ms.
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the Timer's own thread, so the page change is
                    // posted to the main-looper handler so the ViewPager is only touched on the
                    // main thread.
                    handler.post(update)
                }
            }, 500, 6000
        )
    }

    /*Slider*/
    fun showOffersSlider(offerImages: OffersResponse) {
        // Only offers with offer_type 1 appear in this slider. The rest are dropped.
        val imageList = ArrayList<Offers>()
        for (image in offerImages.offers) {
            if (image.offer_type == 1) {
                imageList.add(image)
            }
        }

        (sliderLayoutBinding.viewPager as ViewPager).adapter =
            OffersPagerAdapter(this.activity, imageList, this)

        (sliderLayoutBinding.viewPager as ViewPager).pageMargin = -40
        (sliderLayoutBinding.viewPager as ViewPager).offscreenPageLimit = 2

        val transformer = PageTransformer(15)
        (sliderLayoutBinding.viewPager as ViewPager).setPageTransformer(false, transformer)


        // With a single image there is nothing to page through, so the indicator is hidden.
        if (imageList.size == 1) {
            ViewUtils.setVisible(
                (sliderLayoutBinding.indicator as ScrollingPagerIndicator),
                false
            )
        } else {
            ViewUtils.setVisible(
                (sliderLayoutBinding.indicator as ScrollingPagerIndicator),
                true
            )
        }
        (sliderLayoutBinding.indicator as ScrollingPagerIndicator).b(
            (sliderLayoutBinding.viewPager as ViewPager),
            FragmentWithdrawBinding()
        )


        // Auto-advance the slider on the main thread every 6 seconds
        var picnum = 0
        val handler = Handler(Looper.getMainLooper())
        val update = Runnable {
            // Wraps the shared counter at imageList.size, so with 2 images the pages cycle 0, 1,
            // 0, ...
            if (picnum == imageList.size) {
                picnum = 0
            }
            (sliderLayoutBinding.viewPager as ViewPager).setCurrentItem(picnum++, true)
        }
        val timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    // Runs on the Timer thread, so the page change is handed to the main-thread
                    // handler rather than applied here.
                    handler.post(update)
                }
            }, 500, 6000
        )
    }

}
