/*
 * Holds five static composable lambdas, each built by composableLambdaInstance from a fixed
 * integer key, false, and one shared body from HomeContentLambda or LoanCardLambda. The Function2
 * fields take a Composer and flags. The Function3 fields also take the Card's ColumnScope first.
 */
package ui.home.screen;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class HomeComposables {
    /**
     * emptyStateComposable and errorStateComposable wrap bodies that draw the same TimeText, so
     * they look alike.
     */
    public static final Function2 emptyStateComposable = ComposableLambdaKt.composableLambdaInstance(1121708731, false, HomeContentLambda.placeholderContent);
    public static final Function2 loanListItemComposable = ComposableLambdaKt.composableLambdaInstance(-688194854, false, HomeContentLambda.loanContent);
    public static final Function2 errorStateComposable = ComposableLambdaKt.composableLambdaInstance(1841832298, false, HomeContentLambda.errorContent);
    public static final Function3 loanCardComposable = ComposableLambdaKt.composableLambdaInstance(122647703, false, LoanCardLambda.loanCardContent);
    public static final Function3 calculatorCardComposable = ComposableLambdaKt.composableLambdaInstance(2013775616, false, LoanCardLambda.calculatorCardContent);
}
