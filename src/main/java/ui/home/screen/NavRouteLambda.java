package ui.home.screen;

import Q0.A_2;
import Q0.B_2;

/**
 * Zero-argument action. Kinds 0 and 1 open a fixed route and return X1.l_2.a; every other kind
 * returns a new B_2 instead.
 */
public final class NavRouteLambda extends k2.j_2 implements j2.a_2 {
    // Selects the route to open, or the object to build
    public final int kind;
    public final A_2 navController;

    public NavRouteLambda(A_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
        super(0);
    }

    @Override
    public final Object j() {
        switch (this.kind) {
            case 0:
                A_2.h(this.navController, "LoanList");
                return X1.l_2.a;
            case 1:
                A_2.h(this.navController, "QRCode");
                return X1.l_2.a;
            default:
                A_2 navController = this.navController;
                // A null navController throws NullPointerException here, before either field is
                // read.
                navController.getClass();
                k2.i_2.f(navController.a_3, "context");
                k2.i_2.f(navController.v, "navigatorProvider");
                return new B_2();
        }
    }
}
