package com.telmefen.imuthoot.ui.homepostlogin;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.testing.StubBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import di.AppComponent;
import repository.UserRepository;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * Test helper of the post-login tests: a customer signed in on the stand-in server (the session a
 * sign-in leaves: the tokens the server issued and the user as its sign-in answer carries it), the
 * post-login home started as the app reaches it after sign-in, and lookups in its screens.
 */
public final class PostLoginTestSupport {
    private PostLoginTestSupport() {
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

    /** Starts the post-login home as the sign-in does, and waits for its dashboard's sections. */
    public static ActivityController<HomePostLoginActivity> start(Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), HomePostLoginActivity.class);
        }
        ActivityController<HomePostLoginActivity> controller = Robolectric.buildActivity(HomePostLoginActivity.class, intent);
        controller.setup();
        StubBackend.advance(0);
        return controller;
    }

    /** The dashboard tab once its sections (and its loans card) are built. */
    public static com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment dashboard(HomePostLoginActivity activity) {
        StubBackend.idleUntil(() -> shown(activity) instanceof com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment
                && shown(activity).getView() != null && shown(activity).getView().findViewWithTag("my_loans") != null);
        return (com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment) shown(activity);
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

    /** The screen shown in the tabs' navigation host. */
    public static Fragment shown(HomePostLoginActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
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

    /** Prints the view tree (for looking at a screen while writing a test). */
    public static void print(View view, String indent) {
        if (view == null) {
            return;
        }
        String name = view.getId() == View.NO_ID || view.getId() > 0x7fffffff ? "" : " " + safeName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        Object tag = view.getTag();
        System.out.println(indent + view.getClass().getSimpleName() + name + text + (tag != null ? " tag=" + tag : "")
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + view.getId();
        }
    }
}
