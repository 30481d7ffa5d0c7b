package com.telmefen.imuthoot.testing.postlogin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import di.AppComponent;
import repository.UserRepository;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * Test helper of the post-login screens: a customer signed in on the stand-in server (the session a
 * sign-in leaves: the tokens the server issued and the user as its sign-in answer carries it), waiting
 * for the server's answers, and the texts a screen shows.
 */
public final class PostLoginSession {
    private PostLoginSession() {
    }

    public static AppComponent component() {
        MuthootApplication app = (MuthootApplication) RuntimeEnvironment.getApplication();
        return (AppComponent) app.generatedComponent();
    }

    /** The app's one UserRepository (the application component's). */
    public static UserRepository repository() {
        return component().userRepositoryProvider.get();
    }

    /** Signs the customer in: the user as the server's sign-in answer carries it, and its tokens. */
    public static State.Customer signIn(StubServer server, String username) {
        State.Customer c = server.state.byUsername(username);
        String[] tokens = server.state.issueTokens(c);
        JsonObject user = new JsonObject();
        user.addProperty("uuid", c.uuid);
        user.addProperty("customerId", c.customer_id);
        user.addProperty("first_name", c.first_name);
        user.addProperty("last_name", c.last_name);
        user.addProperty("email", c.email);
        user.addProperty("mobile_number", c.mobile_number);
        user.addProperty("muthootId", c.muthoot_id);
        user.addProperty("unit_code", c.unit_code);
        JsonObject profile = c.profile.deepCopy();
        profile.addProperty("first_name", c.first_name);
        profile.addProperty("last_name", c.last_name);
        profile.addProperty("email", c.email);
        user.add("profile", profile);
        repository().saveSession(new Gson().fromJson(user, User.class), tokens[0], tokens[1], null);
        return c;
    }

    /** Lets the server answer and the main looper run what follows (about a second). */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            StubBackend.advance(0);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Starts the post-login home and routes the action code there (as a push, a banner or a tile
     * does); the screen the home opens is started with the Intent it sent.
     */
    public static <T extends Activity> T openFromHome(Class<T> screen, int actionCode) {
        HomePostLoginActivity home = Robolectric.buildActivity(HomePostLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePostLoginActivity.class)).setup().get();
        StubBackend.advance(0);
        home.routeNotification(null, actionCode, 0, false);
        Intent sent = Shadows.shadowOf(home).getNextStartedActivity();
        if (sent == null || !screen.getName().equals(sent.getComponent().getClassName())) {
            throw new AssertionError("The home opened " + sent + " for " + actionCode);
        }
        return Robolectric.buildActivity(screen, sent).setup().get();
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
