/*
 * Gives the loans tab's code one object holding each of its views, so rows, cards, the gold-rate
 * section, the toolbar and the offers pager can be reached without repeated lookups. The
 * constructor only stores what it is passed, and getRoot returns the tab's top-level layout.
 */
package com.telmefen.imuthoot.ui.homepostlogin.myloansection;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.ToolbarBinding;
import includes.IncludedSectionBinding;

/**
 * View binding of the loans tab (fragment_my_loans), built by hand in MyLoansFragment.onViewCreated:
 * the eight loan-type rows, the gold-rate strip (included section), the eight product cards, the
 * toolbar, the "all products" title and the offers pager. Not the my-loans screen's binding of the
 * same simple name (databinding.MyLoansBinding, another layout).
 */
public final class MyLoansBinding implements ViewBinding {
    /**
     * The eight loan-type rows are separate fields numbered 1 to 8 rather than a list, so adding
     * or removing a row means changing the field, the constructor parameter and its assignment
     * together.
     */
    public final LinearLayout loanTypeLayout1;
    public final LinearLayout loanTypeLayout2;
    public final LinearLayout loanTypeLayout3;
    public final LinearLayout loanTypeLayout4;
    public final LinearLayout loanTypeLayout5;
    /**
     * Held as the included layout's binding rather than as a view, so the section's own views are
     * reached through it.
     */
    public final IncludedSectionBinding includedSection;
    public final LinearLayout loanTypeLayout6;
    public final LinearLayout loanTypeLayout7;
    /**
     * The tab's top-level layout, which getRoot returns; the caller must pass a ConstraintLayout
     * here.
     */
    public final ConstraintLayout root;
    public final LinearLayout loanTypeLayout8;
    /**
     * The product cards follow the same 1 to 8 numbering as the loan-type rows.
     */
    public final RelativeLayout productCard1;
    public final RelativeLayout productCard2;
    public final RelativeLayout productCard3;
    public final RelativeLayout productCard4;
    public final RelativeLayout productCard5;
    public final RelativeLayout productCard6;
    public final RelativeLayout productCard7;
    public final RelativeLayout productCard8;
    /**
     * The toolbar is also held as its own binding, not as a single view.
     */
    public final ToolbarBinding toolbar;
    public final TypefacedTextView titleText;
    public final ViewPager viewPager;

    /**
     * Parameters follow the field order, which is interleaved: includedSection comes after row 5,
     * and root comes after row 7. Most parameters share LinearLayout or RelativeLayout as their
     * type, so swapping two of them still compiles but binds the wrong view; callers must keep
     * exactly this order.
     */
    public MyLoansBinding(LinearLayout loanTypeLayout1, LinearLayout loanTypeLayout2, LinearLayout loanTypeLayout3,
            LinearLayout loanTypeLayout4, LinearLayout loanTypeLayout5, IncludedSectionBinding includedSection,
            LinearLayout loanTypeLayout6, LinearLayout loanTypeLayout7, ConstraintLayout root, LinearLayout loanTypeLayout8,
            RelativeLayout productCard1, RelativeLayout productCard2, RelativeLayout productCard3, RelativeLayout productCard4,
            RelativeLayout productCard5, RelativeLayout productCard6, RelativeLayout productCard7, RelativeLayout productCard8,
            ToolbarBinding toolbar, TypefacedTextView titleText, ViewPager viewPager) {
        this.loanTypeLayout1 = loanTypeLayout1;
        this.loanTypeLayout2 = loanTypeLayout2;
        this.loanTypeLayout3 = loanTypeLayout3;
        this.loanTypeLayout4 = loanTypeLayout4;
        this.loanTypeLayout5 = loanTypeLayout5;
        this.includedSection = includedSection;
        this.loanTypeLayout6 = loanTypeLayout6;
        this.loanTypeLayout7 = loanTypeLayout7;
        this.root = root;
        this.loanTypeLayout8 = loanTypeLayout8;
        this.productCard1 = productCard1;
        this.productCard2 = productCard2;
        this.productCard3 = productCard3;
        this.productCard4 = productCard4;
        this.productCard5 = productCard5;
        this.productCard6 = productCard6;
        this.productCard7 = productCard7;
        this.productCard8 = productCard8;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers get
        // the concrete layout without a cast.
        return root;
    }
}
