/*
 * Wraps the screen lambdas and the header item as composable lambda instances with fixed keys.
 * They are created once when the class loads and shared by every caller.
 */
package app.loans.list;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class LoanListComposables {
    public static final Function2 screenLambda = ComposableLambdaKt.composableLambdaInstance(1836052871, false, LoanListScreenLambda.defaultVariant);
    public static final Function2 emptyLambda = ComposableLambdaKt.composableLambdaInstance(-106125594, false, LoanListScreenLambda.secondaryVariant);
    public static final Function2 footerLambda = ComposableLambdaKt.composableLambdaInstance(-245180537, false, LoanListScreenLambda.tertiaryVariant);
    /**
     * This is a Function3 because the header item takes a list item scope, the Composer and the
     * flags.
     */
    public static final Function3 itemLambda = ComposableLambdaKt.composableLambdaInstance(1522705190, false, LoanListHeaderItem.instance);
}
