package app.wear.ui;

import Q0.A_2;
import Q0.v_2;
import Q0.y_2;
import androidx.wear.compose.navigation.NavGraphBuilderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import x.K_2;

/**
 * kind 0 builds the graph and kinds 1 and 2 test a destination. Any other kind runs the
 * DisposableEffect body.
 */
public final class NavHostBuilder extends Lambda implements Function1 {
    public final int kind;
    public final A_2 navController;

    public NavHostBuilder(A_2 navController, int kind) {
        super(1);
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                y_2 graphBuilder = (y_2) obj;
                Intrinsics.checkNotNullParameter(graphBuilder, "$this$SwipeDismissableNavHost");
                A_2 controller = this.navController;
                // Route order here must match NavRouteContent's routeIndex switch. Each integer is
                // a fixed key passed alongside the content lambda.
                NavGraphBuilderKt.a(graphBuilder, "Welcome", android.support.v4.media.session.a_2.x(843609715, new NavRouteContent(controller, 0), true));
                NavGraphBuilderKt.a(graphBuilder, "QRCode", android.support.v4.media.session.a_2.x(1447141916, new NavRouteContent(controller, 1), true));
                NavGraphBuilderKt.a(graphBuilder, "Home", android.support.v4.media.session.a_2.x(-1797956165, new NavRouteContent(controller, 2), true));
                NavGraphBuilderKt.a(graphBuilder, "LoanList", android.support.v4.media.session.a_2.x(-748086950, new NavRouteContent(controller, 3), true));
                NavGraphBuilderKt.a(graphBuilder, "LoanDetails", android.support.v4.media.session.a_2.x(301782265, new NavRouteContent(controller, 4), true));
                // The {gold_rate} placeholder names the argument that NavRouteContent reads from
                // the entry's bundle.
                NavGraphBuilderKt.a(graphBuilder, "LoanCalculator/{gold_rate}", android.support.v4.media.session.a_2.x(1351651480, new NavRouteContent(controller, 5), true));
                return Unit.INSTANCE;
            case 1:
                v_2 destination = (v_2) obj;
                Intrinsics.checkNotNullParameter(destination, "destination");
                // Yields true only when the destination's i is not a key in the controller's l
                // map.
                return Boolean.valueOf(!this.navController.l.containsKey(destination.i));
            case 2:
                v_2 destination2 = (v_2) obj;
                Intrinsics.checkNotNullParameter(destination2, "destination");
                return Boolean.valueOf(!this.navController.l.containsKey(destination2.i));
            default:
                Intrinsics.checkNotNullParameter((K_2) obj, "$this$DisposableEffect");
                A_2 controller2 = this.navController;
                // u is set before q() runs, and the returned F.b_2 holds the same controller.
                controller2.u = true;
                controller2.q();
                return new F.b_2(3, controller2);
        }
    }
}
