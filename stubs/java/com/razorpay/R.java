package com.razorpay;

/**
 * Stand-in for the Razorpay library's resource class (the library is not served, so no build
 * generates it): as in a merged build, its ids are the app's. Only the id that code names is here.
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int search_button = com.telmefen.imuthoot.R.id.search_button;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_AppCompat_Dialog_Alert = androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert;
    }
}
