package utils;

import android.app.Activity;
import android.content.Context;

import com.weipl.checkout.WLCheckoutActivity;

/**
 * Gets the payment checkout ready at start-up with the app's (masked) token, so that the payment
 * screen can open it later without waiting.
 */
public final class CheckoutInitializer {
    private CheckoutInitializer() {
    }

    public static void initialize(Activity activity, Context applicationContext, String token) {
        WLCheckoutActivity.preloadData(applicationContext, token);
    }
}
