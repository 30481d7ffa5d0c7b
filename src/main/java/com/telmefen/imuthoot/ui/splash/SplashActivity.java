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

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l5_2;
import com.weipl.checkout.WLCheckoutActivity;

import kotlinx.coroutines.BuildersKt;

import delivery.MainThreadDelivery;

import dispatch.CacheDispatcher;
import dispatch.NetworkDispatcher;

import executors.HandlerExecutor;

import formatting.AmountFormatter;

import preferences.UserPreference;

import queue.NetworkRequestQueue;

import requests.ListenerRequest;

import kotlin.jvm.internal.Intrinsics;

import startup.SplashCoroutine;

import storage.AppPreferences;

import androidx.viewbinding.ViewBindings;

import tasks.DelayedTask;

import utils.CheckoutInitializer;
import utils.StringMasker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Launch screen. It requires its layout to contain the image view. It runs startup work only when
 * verifyEnvironment passes, and it always prepares the checkout web view and a request queue.
 */
public final class SplashActivity extends Hilt_SplashActivity {

    public static final int DEFAULT_STATE = 0;
    public final long splashDelayMillis = 3000L;

    public UserPreference navigationHelper;

    public AppPreferences appPreferencesHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        int dispatcherIndex = 0;
        super.onCreate(bundle);
        // The layout is inflated with a null parent and is not attached. Its root must be a
        // ConstraintLayout, or the cast at setContentView throws ClassCastException.
        View view = getLayoutInflater().inflate(2131558482, null, false);
        // The image is only checked, not kept. A layout without it fails here, and the message
        // names the missing resource.
        if ((ImageView) ViewBindings.findChildViewById(view, 2131363078) == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131363078));
            throw new NullPointerException(message);
        }
        setContentView((ConstraintLayout) view);
        // When verifyEnvironment returns false, the coroutine, checkout initialisation and delayed
        // task are all skipped. The checkout web view and queue setup below still run in both
        // cases.
        if (verifyEnvironment()) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SplashCoroutine(this, null));

            AppPreferences preferences = appPreferencesHelper;
            // Injection must have filled appPreferencesHelper before onCreate reaches this point.
            // Otherwise this throws rather than passing null on.
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferencesHelper");
                throw null;
            }
            // CheckoutInitializer receives only the masked form of the stored token.
            String safeToken = StringMasker.mask(preferences.getToken());
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            CheckoutInitializer.initialize(this, applicationContext, safeToken);

            Handler handler = new Handler(Looper.getMainLooper());
            // The task runs on the main looper splashDelayMillis (3000 ms) after onCreate posts
            // it.
            handler.postDelayed(new DelayedTask(this, 6), splashDelayMillis);
        }

        boolean isInitialized = WLCheckoutActivity.c;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // These are static fields on WLCheckoutActivity, so they outlive this activity. The
        // WebView is built on a MutableContextWrapper around the application context, not around
        // the activity.
        WLCheckoutActivity.w0 = true;
        MutableContextWrapper wrapper = new MutableContextWrapper(applicationContext);
        WLCheckoutActivity.e = new WebView(wrapper);
        AmountFormatter.initialize();
        WLCheckoutActivity.r = applicationContext;

        // Builds a request queue with one cache dispatcher and four network dispatchers, then queues one request.
        f1_2 network = new f1_2(new AmountFormatter());
        Context appContext = applicationContext.getApplicationContext();
        // The cache is built from the application context, so it does not hold on to this
        // activity.
        AppPreferences cacheDirSource = new AppPreferences(appContext);
        l5_2 cache = new l5_2(cacheDirSource);
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        MainThreadDelivery delivery = new MainThreadDelivery();
        // The delivery posts through a Handler on the main looper, which puts responses back on
        // the UI thread.
        delivery.responsePoster = new HandlerExecutor(1, handler);
        NetworkRequestQueue queue = new NetworkRequestQueue();
        // Every collection must exist before any dispatcher starts, because dispatcher threads
        // take from these queues as soon as they run.
        queue.sequenceGenerator = new AtomicInteger();
        queue.currentRequests = new HashSet<>();
        queue.cacheQueue = new PriorityBlockingQueue<>();
        queue.networkQueue = new PriorityBlockingQueue<>();
        queue.finishedListeners = new ArrayList<>();
        queue.eventListeners = new ArrayList<>();
        queue.cache = cache;
        queue.network = network;
        // The array length fixes the number of network dispatcher threads at four.
        queue.dispatchers = new NetworkDispatcher[4];
        queue.delivery = delivery;
        // On this fresh queue there is no earlier cache dispatcher and the array holds only nulls,
        // so these stop steps do nothing. They only matter if start is repeated.
        CacheDispatcher previousCacheDispatcher = (CacheDispatcher) queue.cacheDispatcher;
        if (previousCacheDispatcher != null) {
            previousCacheDispatcher.quit();
        }
        for (NetworkDispatcher dispatcher : (NetworkDispatcher[]) queue.dispatchers) {
            if (dispatcher != null) {
                dispatcher.mQuit = true;
                dispatcher.interrupt();
            }
        }
        // There is one cache dispatcher. It reads cacheQueue and may pass requests on to
        // networkQueue.
        Thread cacheThread = new CacheDispatcher((PriorityBlockingQueue) queue.cacheQueue,
                (PriorityBlockingQueue) queue.networkQueue, (l5_2) queue.cache, (MainThreadDelivery) queue.delivery);
        queue.cacheDispatcher = cacheThread;
        cacheThread.start();
        // dispatcherIndex starts at 0 from the top of the method. All four threads share one
        // network queue, network, cache and delivery.
        for (; dispatcherIndex < ((NetworkDispatcher[]) queue.dispatchers).length; dispatcherIndex++) {
            PriorityBlockingQueue networkQueue = (PriorityBlockingQueue) queue.networkQueue;
            f1_2 queueNetwork = (f1_2) queue.network;
            l5_2 queueCache = (l5_2) queue.cache;
            MainThreadDelivery queueDelivery = (MainThreadDelivery) queue.delivery;
            NetworkDispatcher dispatcher = new NetworkDispatcher(networkQueue, queueNetwork, queueCache, queueDelivery);
            ((NetworkDispatcher[]) queue.dispatchers)[dispatcherIndex] = dispatcher;
            dispatcher.start();
        }
        RequestCallback responseCallback = new RequestCallback();
        RequestCallback errorCallback = new RequestCallback();
        ListenerRequest request = new ListenerRequest(responseCallback, errorCallback);
        request.requestQueue = queue;
        // currentRequests is a plain HashSet, so every access must lock on the set itself.
        synchronized ((HashSet) queue.currentRequests) {
            ((HashSet) queue.currentRequests).add(request);
        }
        // The first request gets sequence 1, because incrementAndGet returns the value after
        // adding one.
        request.sequence = ((AtomicInteger) queue.sequenceGenerator).incrementAndGet();
        request.addMarker("add-to-queue");
        queue.sendQueuedEvent();
        // Requests with shouldCache false skip the cache dispatcher and go straight to the network
        // queue.
        if (!request.shouldCache) {
            ((PriorityBlockingQueue) queue.networkQueue).add(request);
        } else {
            ((PriorityBlockingQueue) queue.cacheQueue).add(request);
        }
    }
}
