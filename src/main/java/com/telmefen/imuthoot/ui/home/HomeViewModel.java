/*
 * Holds home screen state and builds authenticated HTTP requests. createRequest reads a secure
 * token from the repository, blocks on FetchTokenBlock to obtain an app token, and sets headers
 * that carry both tokens, the device ID and the current gold rate. An empty token or any exception
 * yields null instead of a request. The remaining fields are mutable screen state, and
 * hasMuthootId reports whether the repository's user has an ID.
 */
package com.telmefen.imuthoot.ui.home;

import kotlinx.coroutines.BuildersKt;

import android.os.Build;
import android.provider.Settings;

import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.model.User;

import homescreen.FetchTokenBlock;

import http.Request;
import http.RequestHeaders;

import kotlin.jvm.internal.Intrinsics;

import network.RequestBuilder;

import preferences.UserPreference;

import providers.AndroidIdManager;

import repository.UserRepository;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HomeViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final AndroidIdManager androidIdManager;
    public final UserPreference userPreference;
    public String goldRate;
    public final int maxRetries;
    public String pendingToken;
    public boolean initialized;
    public int counter;
    public boolean isExitPressed;
    /** Request code of the card flow the dashboard starts, and the card type it was started for. */
    public final int activityRequestCode = 1001;
    public int cardType;
    /** 1: location only; 2: location and camera (loan at home). */
    public int permissionState = 1;
    public String webUrl;

    /** The market gold rate, "0" while none is known. */
    public final String getRate() {
        return goldRate;
    }

    /**
     * A null argument makes the Intrinsics check throw before any field is set. The gold rate
     * starts as "0" and the pending token as an empty string.
     */
    public HomeViewModel(UserRepository userRepository, AndroidIdManager androidIdManager, UserPreference userPreference) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(androidIdManager, "androidIdManager");
        Intrinsics.checkNotNullParameter(userPreference, "userPreference");
        this.userRepository = userRepository;
        this.androidIdManager = androidIdManager;
        this.userPreference = userPreference;
        this.goldRate = "0";
        this.maxRetries = 100;
        this.pendingToken = "";
    }

    /**
     * Returns null rather than throwing, so callers must handle a missing request.
     */
    public final Request createRequest() {
        String secureToken;
        String appToken;
        RequestBuilder builder;
        try {
            secureToken = this.userRepository.getSecureToken();

            // An absent secure token ends the method before the blocking token fetch is started.
            if (secureToken == null || secureToken.length() == 0) {
                return null;
            }

            // runBlocking holds the calling thread until FetchTokenBlock finishes, so this method
            // takes at least as long as the token fetch.
            appToken = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FetchTokenBlock(this, null));
            if (appToken == null || appToken.length() == 0) {
                return null;
            }

            builder = RequestBuilder.create();
        } catch (Exception e) {
            return null;
        }
        RequestHeaders headers = builder.headers;
        try {
            headers.add("app_token", appToken.toString());
            headers.add("app_version", "v4.3.1");
            headers.add("channel_id", "1");
            // The value is "watch_" followed by the ANDROID_ID from Settings.Secure; for example,
            // an ID of abc123 gives "watch_abc123".
            headers.add("device_id", "watch_" + Settings.Secure.getString(this.androidIdManager.context.getContentResolver(), "android_id"));
            headers.add("os", "android");
            headers.add("os_version", String.valueOf(Build.VERSION.SDK_INT));
            headers.add("secure_token", secureToken);
            // Sends whatever goldRate holds when the request is built, which is "0" until it is
            // set.
            headers.add("gold_rate", this.goldRate);
            Request request = builder.build();
            request.timeout = 0L;
            return request;
        } catch (Exception e) {
            // a failure while building yields no request
        }
        return null;
    }

    /**
     * True only when the ID is non-null and non-empty, so both null and "" give false. The user
     * field itself must be non-null, or this throws NullPointerException.
     */
    public final boolean hasMuthootId() {
        User user = this.userRepository.user;
        return user.getMuthootId() != null && user.getMuthootId().length() > 0;
    }
}
