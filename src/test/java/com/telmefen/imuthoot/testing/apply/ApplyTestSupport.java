package com.telmefen.imuthoot.testing.apply;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.data.model.User;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import dagger.hilt.internal.GeneratedComponentManager;
import di.AppComponent;
import repository.UserRepository;
import stubs.server.State;
import stubs.server.StubServer;

/** Test helper of the application screens: a customer signed in on the stand-in server, and what a screen showed. */
public final class ApplyTestSupport {
    private ApplyTestSupport() {
    }

    public static UserRepository repository() {
        return ((AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent())
                .userRepositoryProvider.get();
    }

    /** Signs the customer in as a finished sign-in leaves it: the user with its profile, and a session the server issued. */
    public static State.Customer signIn(StubServer server, String customerId) {
        State.Customer c = server.state.byCustomerId(customerId);
        String[] tokens = server.state.issueTokens(c);
        Profile profile = new Gson().fromJson(c.profile, Profile.class);
        profile.setFirst_name(c.first_name);
        profile.setLast_name(c.last_name);
        profile.setEmail(c.email);
        User user = new User(c.first_name, c.last_name, c.email, null, c.mobile_number, c.muthoot_id, profile, null,
                c.uuid, c.customer_id, c.unit_code, "1", "0", "0", 0.0, null);
        repository().saveSession(user, tokens[0], tokens[1], null);
        return c;
    }

    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
