package ui.home.screen;

/**
 * These are built once when the class loads, so every caller shares the same five objects. Each
 * wraps one static lambda with its own int key, all five keys differ, and false is passed for
 * each.
 */
public abstract class HomeComposables {
    public static final E.d_2 emptyStateComposable = android.support.v4.media.session.a_2.x(1121708731, HomeContentLambda.placeholderContent, false);
    public static final E.d_2 loanListItemComposable = android.support.v4.media.session.a_2.x(-688194854, HomeContentLambda.loanContent, false);
    public static final E.d_2 errorStateComposable = android.support.v4.media.session.a_2.x(1841832298, HomeContentLambda.errorContent, false);
    public static final E.d_2 loanCardComposable = android.support.v4.media.session.a_2.x(122647703, LoanCardLambda.loanCardContent, false);
    public static final E.d_2 calculatorCardComposable = android.support.v4.media.session.a_2.x(2013775616, LoanCardLambda.calculatorCardContent, false);
}
