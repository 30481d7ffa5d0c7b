package app.wear.ui;

import Q0.A_2;
import android.os.BaseBundle;
import home.HomeScreens;
import home.LoanDetailsScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import qrcode.QrCodeScreens;
import welcome.WelcomeScreens;
import x.Z_2;
import x.u_2;
import x.v_2;

/**
 * Route body for the nav graph. Values 0 to 4 follow NavHostBuilder's registration order of
 * Welcome, QRCode, Home, LoanList and LoanDetails, and any other value shows the loan calculator.
 */
public final class NavRouteContent extends Lambda implements Function3 {
    public final int routeIndex;
    public final A_2 navController;

    public NavRouteContent(A_2 navController, int routeIndex) {
        super(3);
        this.routeIndex = routeIndex;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        A_2 controller = this.navController;
        switch (this.routeIndex) {
            case 0:
                Q0.h_2 navBackStackEntry = (Q0.h_2) obj;
                u_2 composer = (u_2) obj2;
                ((Number) obj3).intValue();
                // The back-stack entry must be non-null even though routes 0 to 4 never read it.
                Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
                Z_2 ignored = v_2.a;
                // Every screen receives the fixed value 8 as its last argument, not the integer
                // passed in obj3.
                WelcomeScreens.welcomeScreen(controller, composer, 8);
                return unit;
            case 1:
                Q0.h_2 navBackStackEntry2 = (Q0.h_2) obj;
                u_2 composer2 = (u_2) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(navBackStackEntry2, "it");
                Z_2 ignored2 = v_2.a;
                QrCodeScreens.qrCodeScreen(controller, composer2, 8);
                return unit;
            case 2:
                Q0.h_2 navBackStackEntry3 = (Q0.h_2) obj;
                u_2 composer3 = (u_2) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(navBackStackEntry3, "it");
                Z_2 ignored3 = v_2.a;
                HomeScreens.homeScreen(controller, composer3, 8);
                return unit;
            case 3:
                Q0.h_2 navBackStackEntry4 = (Q0.h_2) obj;
                u_2 composer4 = (u_2) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(navBackStackEntry4, "it");
                Z_2 ignored4 = v_2.a;
                android.support.v4.media.session.a_2.h(controller, composer4, 8);
                return unit;
            case 4:
                Q0.h_2 navBackStackEntry5 = (Q0.h_2) obj;
                u_2 composer5 = (u_2) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(navBackStackEntry5, "it");
                Z_2 ignored5 = v_2.a;
                LoanDetailsScreens.loanDetailsScreen(controller, composer5, 8);
                return unit;
            default:
                Q0.h_2 navBackStackEntry6 = (Q0.h_2) obj;
                u_2 composer6 = (u_2) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(navBackStackEntry6, "backStackEntry");
                Z_2 ignored6 = v_2.a;
                // gold_rate stays null when the entry has no arguments bundle or the key is
                // absent, and the calculator screen is then passed null.
                String string = null;
                BaseBundle bundle = navBackStackEntry6.d();
                if (bundle != null) {
                    string = bundle.getString("gold_rate");
                }
                QrCodeScreens.loanCalculatorScreen(controller, string, composer6, 8);
                return unit;
        }
    }
}
