/*
 * Supplies the content for each navigation route: routeIndex picks which screen function runs, and
 * that function gets the shared NavHostController and the composer. Every branch checks the
 * back-stack entry for null, but only the calculator branch reads from it. The int argument is
 * read and discarded.
 */
package app.wear.ui;

import android.os.Bundle;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.loans.list.LoanListScreens;
import home.HomeScreens;
import home.LoanDetailsScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import qrcode.QrCodeScreens;
import welcome.WelcomeScreens;

public final class NavRouteContent extends Lambda implements Function3 {
    /**
     * 0 is Welcome, 1 the QR code screen, 2 Home, 3 the loan list, 4 loan details, and any other
     * value the loan calculator. This matches the order in which NavHostBuilder registers the
     * routes.
     */
    public final int routeIndex;
    public final NavHostController navController;

    public NavRouteContent(NavHostController navController, int routeIndex) {
        super(3);
        this.routeIndex = routeIndex;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch returns this same Unit instance.
        Unit unit = Unit.INSTANCE;
        NavHostController controller = this.navController;
        switch (this.routeIndex) {
            case 0:
                // The casts fail if the arguments are not an entry, a Composer and a Number.
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
                // Each screen gets the same constant 8 as its last argument, not the incoming int.
                WelcomeScreens.welcomeScreen(controller, composer, 8);
                return unit;
            case 1:
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(navBackStackEntry2, "it");
                QrCodeScreens.qrCodeScreen(controller, composer2, 8);
                return unit;
            case 2:
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) obj;
                Composer composer3 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(navBackStackEntry3, "it");
                HomeScreens.homeScreen(controller, composer3, 8);
                return unit;
            case 3:
                NavBackStackEntry navBackStackEntry4 = (NavBackStackEntry) obj;
                Composer composer4 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(navBackStackEntry4, "it");
                LoanListScreens.loanListScreen(controller, composer4, 8);
                return unit;
            case 4:
                NavBackStackEntry navBackStackEntry5 = (NavBackStackEntry) obj;
                Composer composer5 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(navBackStackEntry5, "it");
                LoanDetailsScreens.loanDetailsScreen(controller, composer5, 8);
                return unit;
            default:
                NavBackStackEntry navBackStackEntry6 = (NavBackStackEntry) obj;
                Composer composer6 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(navBackStackEntry6, "backStackEntry");
                // Stays null when the entry has no arguments bundle or the bundle has no gold_rate
                // key, and the calculator then receives null.
                String string = null;
                Bundle bundle = navBackStackEntry6.getArguments();
                if (bundle != null) {
                    // For a route such as LoanCalculator/5200 this yields the string "5200".
                    string = bundle.getString("gold_rate");
                }
                QrCodeScreens.loanCalculatorScreen(controller, string, composer6, 8);
                return unit;
        }
    }
}
