package com.telmefen.imuthoot.testing.info;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.data.api.response.Scores;
import com.telmefen.imuthoot.data.model.User;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import dagger.hilt.internal.GeneratedComponentManager;
import di.AppComponent;
import repository.UserRepository;
import stubs.server.State;
import stubs.server.StubServer;

/** Test helper of the rewards and information screens: a customer signed in on the stand-in server, and what a screen showed. */
public final class InfoTestSupport {
    private InfoTestSupport() {
    }

    public static UserRepository repository() {
        return ((AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent())
                .userRepositoryProvider.get();
    }

    /** Signs the customer in as a finished sign-in leaves it: the user with its profile and scores, and a session the server issued. */
    public static State.Customer signIn(StubServer server, String customerId, Scores scores) {
        State.Customer c = server.state.byCustomerId(customerId);
        String[] tokens = server.state.issueTokens(c);
        JsonObject fields = c.profile.deepCopy();
        Profile profile = new Gson().fromJson(fields, Profile.class);
        User user = new User(c.first_name, c.last_name, c.email, null, c.mobile_number, c.muthoot_id, profile, scores,
                c.uuid, c.customer_id, c.unit_code, "1", "0", "0", 0.0, null);
        repository().saveSession(user, tokens[0], tokens[1], null);
        return c;
    }

    public static State.Customer signIn(StubServer server, String customerId) {
        return signIn(server, customerId, null);
    }

    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** How many requests the server received on that path. */
    public static long calls(StubServer server, String path) {
        return server.recorded().stream().filter(r -> r.path.equals(path)).count();
    }
}
