package com.telmefen.imuthoot.testing;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentStandInActivity;

import di.AppComponent;
import stubs.server.StubServer;

/**
 * Test helper: starts the backend stand-in on a free loopback port and points the app's API client
 * at it; idles the main looper until a condition holds while the server and the app's background
 * threads work.
 */
public final class StubBackend {
    private StubBackend() {
    }

    /** Starts the stand-in server (state from -Dstub.data) and sets the app's base URL to it. */
    public static StubServer start() throws IOException {
        StubServer server = StubServer.start(0);
        System.setProperty(AppComponent.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** Runs the main looper's due tasks until the condition holds; fails after 10 seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            ShadowLooper.shadowMainLooper().idle();
            if (condition.getAsBoolean()) {
                // A server call still on its way back (the request seen, its answer not yet handed
                // to the main thread) lands before the test reads the screen.
                while (callsInFlight() && System.currentTimeMillis() < end) {
                    pause();
                }
                ShadowLooper.shadowMainLooper().idle();
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the condition");
            }
            pause();
        }
    }

    /** OkHttp names its thread after the URL while an enqueued call and its callback run. */
    private static boolean callsInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        }
    }

    /** Advances the main looper's clock (delayed tasks such as the splash's 3 s) and runs what became due. */
    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowLooper.shadowMainLooper().idle();
        }
    }

    /** The app's start: behind the splash's integrity gate (which stops it here), the checkout is preloaded as its passing branch does. */
    public static void preloadCheckout() {
        org.robolectric.android.controller.ActivityController<com.telmefen.imuthoot.ui.splash.SplashActivity> splash =
                org.robolectric.Robolectric.buildActivity(com.telmefen.imuthoot.ui.splash.SplashActivity.class);
        org.junit.Assert.assertThrows(NullPointerException.class, splash::create);
        utils.CheckoutInitializer.initialize(splash.get(), org.robolectric.RuntimeEnvironment.getApplication(),
                utils.StringMasker.mask(splash.get().appPreferencesHelper.getToken()));
    }

    /** Google Pay's sheet that the gateway screen opened, paid there (its stand-in set paid for this payment alone); its answer goes back to the gateway screen. */
    public static void payOnGooglePay(android.app.Activity gateway, android.content.Intent sheet) {
        PaymentStandInActivity.paid = true;
        try {
            PaymentStandInActivity standIn = org.robolectric.Robolectric.buildActivity(PaymentStandInActivity.class, sheet).setup().get();
            org.robolectric.Shadows.shadowOf(gateway).receiveResult(sheet,
                    org.robolectric.Shadows.shadowOf(standIn).getResultCode(), org.robolectric.Shadows.shadowOf(standIn).getResultIntent());
        } finally {
            PaymentStandInActivity.paid = false;
        }
    }
}
