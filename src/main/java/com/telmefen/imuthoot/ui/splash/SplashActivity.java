/*
 * Shows the splash layout and then, only when verifyEnvironment returns true, runs SplashCoroutine
 * to completion, initialises checkout with a masked stored token and schedules DelayedTask after
 * splashDelayMillis. Whatever that check returns, it then sets static WebView state on
 * WLCheckoutActivity and starts a Volley RequestQueue that sends one ListenerRequest. onDestroy
 * stops that queue. The injected appPreferencesHelper must be set before onCreate reaches it, or a
 * Kotlin uninitialized-property exception is thrown.
 */
package com.telmefen.imuthoot.ui.splash;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.RequestCallback;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.weipl.checkout.WLCheckoutActivity;

import kotlinx.coroutines.BuildersKt;

import preferences.UserPreference;

import requests.ListenerRequest;

import kotlin.jvm.internal.Intrinsics;

import startup.SplashCoroutine;

import storage.AppPreferences;

import androidx.viewbinding.ViewBindings;

import tasks.DelayedTask;

import utils.CheckoutInitializer;
import utils.StringMasker;

import java.io.File;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SplashActivity extends Hilt_SplashActivity {

    public static final int DEFAULT_STATE = 0;
    /**
     * Delay handed to postDelayed: 3000 ms, so DelayedTask runs about three seconds after onCreate
     * posts it.
     */
    public final long splashDelayMillis = 3000L;

    public UserPreference navigationHelper;

    public AppPreferences appPreferencesHelper;

    /**
     * Kept so onDestroy can stop the dispatcher threads started in onCreate; null before onCreate
     * and after onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558482, null, false);
        // The inflated root must contain this ImageView; when it is absent, the exception names
        // the missing resource instead of letting a later access fail without context.
        if ((ImageView) ViewBindings.findChildViewById(view, 2131363078) == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131363078));
            throw new NullPointerException(message);
        }
        setContentView((ConstraintLayout) view);
        if (verifyEnvironment()) {
            try {
                // runBlocking holds the main thread until SplashCoroutine finishes, so whatever it
                // sets is in place before the token is read below. An interrupt only restores the
                // thread's interrupt flag, and startup then carries on.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SplashCoroutine(this, null));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }

            AppPreferences preferences = appPreferencesHelper;
            // Kotlin lateinit check: an unset injected field throws here rather than passing null
            // to getToken.
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferencesHelper");
                throw null;
            }
            String safeToken = StringMasker.mask(preferences.getToken());
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // Checkout receives the masked form of the token from StringMasker, together with the
            // application context.
            CheckoutInitializer.initialize(this, applicationContext, safeToken);

            Handler handler = new Handler(Looper.getMainLooper());
            // The Handler is bound to the main looper, so DelayedTask runs on the UI thread once
            // splashDelayMillis has elapsed.
            handler.postDelayed(new DelayedTask(this, 6), splashDelayMillis);
        }

        boolean isInitialized = WLCheckoutActivity.c;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // These static WLCheckoutActivity fields are set on every onCreate, whatever
        // verifyEnvironment returned. The WebView is built on a MutableContextWrapper around the
        // application context, not on the activity itself.
        WLCheckoutActivity.w0 = true;
        MutableContextWrapper wrapper = new MutableContextWrapper(applicationContext);
        WLCheckoutActivity.e = new WebView(wrapper);
        WLCheckoutActivity.r = applicationContext;

        // Builds a request queue with one cache dispatcher and four network dispatchers, then queues one request.
        BasicNetwork network = new BasicNetwork(new HurlStack());
        Context appContext = applicationContext.getApplicationContext();
        // Cached responses go to a "volley" subfolder of the app cache directory.
        DiskBasedCache cache = new DiskBasedCache(new File(appContext.getCacheDir(), "volley"));
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        // Delivering through a main-looper Handler means the response and error callbacks run on
        // the UI thread.
        ExecutorDelivery delivery = new ExecutorDelivery(handler);
        // All four network threads share one network queue, network, cache and delivery.
        RequestQueue queue = new RequestQueue(cache, network, 4, delivery);
        // start launches the cache dispatcher and the network dispatchers; the request added below
        // is processed by those threads.
        queue.start();
        requestQueue = queue;
        RequestCallback responseCallback = new RequestCallback();
        RequestCallback errorCallback = new RequestCallback();
        ListenerRequest request = new ListenerRequest(responseCallback, errorCallback);
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // stop ends the dispatcher threads. Nulling the field means a second onDestroy skips
            // the stop.
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
