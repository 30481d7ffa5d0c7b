/*
 * Navigates with the stored NavHostController when called with no arguments. invoke checks only
 * whether kind is 0: 0 goes to "LoanList", and every other value, negative ones included, goes to
 * "QRCode". It always returns Unit.INSTANCE.
 */
package ui.home.screen;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action: kind 0 opens the loan list, kind 1 the QR code.
 */
public final class NavRouteLambda extends Lambda implements Function0 {
    // Selects the route to open
    public final int kind;
    public final NavHostController navController;

    public NavRouteLambda(NavHostController navController, int kind) {
        // Arity 0, because invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each route string has to match a route registered in the navigation graph.
                // navigate is called with no options on every invoke, so repeated calls navigate
                // again each time.
                this.navController.navigate("LoanList");
                return Unit.INSTANCE;
            default:
                this.navController.navigate("QRCode");
                return Unit.INSTANCE;
        }
    }
}
