package app.loans.list;

import app.state.LayoutNodeSlot;

/**
 * Each slot pairs a lambda with its own fixed key. defaultVariant and tertiaryVariant draw the
 * same loader under different keys.
 */
public abstract class LoanListComposables {
    public static final LayoutNodeSlot screenLambda = android.support.v4.media.session.a_2.x(1836052871, LoanListScreenLambda.defaultVariant, false);
    public static final LayoutNodeSlot emptyLambda = android.support.v4.media.session.a_2.x(-106125594, LoanListScreenLambda.secondaryVariant, false);
    public static final LayoutNodeSlot footerLambda = android.support.v4.media.session.a_2.x(-245180537, LoanListScreenLambda.tertiaryVariant, false);
    public static final LayoutNodeSlot itemLambda = android.support.v4.media.session.a_2.x(1522705190, LoanListHeaderItem.instance, false);
}
