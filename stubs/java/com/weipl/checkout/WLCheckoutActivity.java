/*
 * Stand-in for the Worldline (weipl) checkout SDK's checkout activity, which is not served by the
 * package registry. It keeps the static state the app sets and reads around its preload (the
 * preloaded WebView, the application context, the preloaded flag); it shows no checkout and takes
 * no payment.
 */
package com.weipl.checkout;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

public class WLCheckoutActivity extends Activity {
    /** Set once preloadData has run. */
    public static boolean c;
    /** Set while the checkout's WebView is being preloaded. */
    public static boolean w0;
    /** The preloaded checkout WebView. */
    public static WebView e;
    /** The application context the checkout was preloaded with. */
    public static Context r;
    /** The merchant token the preload received. */
    public static String token;

    public static void preloadData(Context context, String merchantToken) {
        r = context;
        token = merchantToken;
        c = true;
    }
}
