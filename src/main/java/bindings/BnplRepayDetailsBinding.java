/*
 * Holds one screen's views as handed in by whoever inflated it. Twenty-eight constructor arguments
 * go into same-named final fields. A twenty-ninth field, llOffers, is the rlBanner view again
 * under the wider View type. Three fields are nested bindings rather than views (includedSection,
 * quickLinks and dashboardSection), so their children are reached through them. Nothing is looked
 * up or checked here.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import sections.DashboardSectionBinding;

/** The views of fragment_dashboard (the guest dashboard); llOffers is the banner area that holds the offers. */
public final class BnplRepayDetailsBinding {
    public final DotsIndicator dotsIndicator;
    public final ImageView ivHeader;
    public final ImageView ivLogo;
    public final AppCompatImageView ivMenu;
    public final ImageView ivFaq;
    public final ImageView ivEdit;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivSearch;
    public final AppCompatImageView ivBack;
    public final LinearLayout llDetails;
    public final LinearLayout llLoanInfo;
    public final LinearLayout llContact;
    /**
     * Fully qualified, so this is includes.IncludedSectionBinding and not the
     * IncludedSectionBinding of this package.
     */
    public final includes.IncludedSectionBinding includedSection;
    public final LinearLayout llRate;
    public final LinearLayout llHelp;
    public final LinearLayout llBanner;
    public final LinearLayout llHeader;
    /**
     * A RelativeLayout, like its constructor argument, despite the ll prefix its LinearLayout
     * neighbours share.
     */
    public final RelativeLayout llMainContainer;
    public final LinearLayout llProfile;
    public final LinearLayout llPromo;
    public final LinearLayout llSecondary;
    /**
     * Resolves to QuickLinksGridBinding in this package without an import. Which of its two field
     * sets is filled depends on the constructor that built it.
     */
    public final QuickLinksGridBinding quickLinks;
    public final DashboardSectionBinding dashboardSection;
    public final LinearLayout llAccount;
    public final LinearLayout llTop;
    public final RelativeLayout rlBanner;
    public final RelativeLayout rlContent;
    public final ViewPager viewPager;
    /**
     * Not a constructor parameter: it holds the same object as rlBanner, so a change made through
     * either field affects the other.
     */
    public final View llOffers;

    /**
     * Twenty-eight positional arguments; the nine ImageView/AppCompatImageView ones and the many
     * LinearLayouts can be swapped without a compile error.
     */
    public BnplRepayDetailsBinding(DotsIndicator dotsIndicator, ImageView ivHeader, ImageView ivLogo, AppCompatImageView ivMenu,
            ImageView ivFaq, ImageView ivEdit, AppCompatImageView ivClose, AppCompatImageView ivSearch, AppCompatImageView ivBack,
            LinearLayout llDetails, LinearLayout llLoanInfo, LinearLayout llContact, includes.IncludedSectionBinding includedSection,
            LinearLayout llRate, LinearLayout llHelp, LinearLayout llBanner, LinearLayout llHeader, RelativeLayout llMainContainer,
            LinearLayout llProfile, LinearLayout llPromo, LinearLayout llSecondary, QuickLinksGridBinding quickLinks,
            DashboardSectionBinding dashboardSection, LinearLayout llAccount, LinearLayout llTop, RelativeLayout rlBanner,
            RelativeLayout rlContent, ViewPager viewPager) {
        this.dotsIndicator = dotsIndicator;
        this.ivHeader = ivHeader;
        this.ivLogo = ivLogo;
        this.ivMenu = ivMenu;
        this.ivFaq = ivFaq;
        this.ivEdit = ivEdit;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
        this.ivBack = ivBack;
        this.llDetails = llDetails;
        this.llLoanInfo = llLoanInfo;
        this.llContact = llContact;
        this.includedSection = includedSection;
        this.llRate = llRate;
        this.llHelp = llHelp;
        this.llBanner = llBanner;
        this.llHeader = llHeader;
        this.llMainContainer = llMainContainer;
        this.llProfile = llProfile;
        this.llPromo = llPromo;
        this.llSecondary = llSecondary;
        this.quickLinks = quickLinks;
        this.dashboardSection = dashboardSection;
        this.llAccount = llAccount;
        this.llTop = llTop;
        this.rlBanner = rlBanner;
        this.rlContent = rlContent;
        this.viewPager = viewPager;
        this.llOffers = rlBanner;
    }
}
