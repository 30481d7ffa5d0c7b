package com.telmefen.imuthoot.ui.featuredloans.featuredloandetails;

/**
 * View binding of the featured loan details (fragment_featured_loan_details): a the apply button, b the
 * interest-rate list, c the toolbar's binding, d the target group text, e the benefits text.
 */
public final class FeaturedLoanDetailsBinding {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public FeaturedLoanDetailsBinding(Object a, Object b, Object c, Object d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
