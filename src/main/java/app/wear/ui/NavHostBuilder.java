/*
 * Registers six routes on the NavGraphBuilder it receives. Each route declares no arguments or
 * deep links and gets a NavRouteContent, holding the shared controller and the route's index,
 * wrapped as a composable lambda.
 */
package app.wear.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.wear.compose.navigation.NavGraphBuilderKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * kind 0 builds the graph of the watch app's screens.
 */
public final class NavHostBuilder extends Lambda implements Function1 {
    public final int kind;
    public final NavHostController navController;

    public NavHostBuilder(NavHostController navController, int kind) {
        super(1);
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // There is no case label, so every kind value builds the same graph.
        switch (this.kind) {
            default:
                NavGraphBuilder graphBuilder = (NavGraphBuilder) obj;
                // Fails on a null builder before any route is added.
                Intrinsics.checkNotNullParameter(graphBuilder, "$this$SwipeDismissableNavHost");
                NavHostController controller = this.navController;
                // Each composableLambdaInstance call gets its own fixed key and true as its
                // tracked flag. Route indexes 0 to 4 follow the order of registration.
                NavGraphBuilderKt.composable(graphBuilder, "Welcome", CollectionsKt.emptyList(), CollectionsKt.emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(843609715, true, new NavRouteContent(controller, 0)));
                NavGraphBuilderKt.composable(graphBuilder, "QRCode", CollectionsKt.emptyList(), CollectionsKt.emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(1447141916, true, new NavRouteContent(controller, 1)));
                NavGraphBuilderKt.composable(graphBuilder, "Home", CollectionsKt.emptyList(), CollectionsKt.emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(-1797956165, true, new NavRouteContent(controller, 2)));
                NavGraphBuilderKt.composable(graphBuilder, "LoanList", CollectionsKt.emptyList(), CollectionsKt.emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(-748086950, true, new NavRouteContent(controller, 3)));
                NavGraphBuilderKt.composable(graphBuilder, "LoanDetails", CollectionsKt.emptyList(), CollectionsKt.emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(301782265, true, new NavRouteContent(controller, 4)));
                // The {gold_rate} segment becomes the gold_rate argument that NavRouteContent
                // reads from the entry's arguments. Index 5 reaches its default branch.
                NavGraphBuilderKt.composable(graphBuilder, "LoanCalculator/{gold_rate}", CollectionsKt.emptyList(), CollectionsKt.emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(1351651480, true, new NavRouteContent(controller, 5)));
                return Unit.INSTANCE;
        }
    }
}
