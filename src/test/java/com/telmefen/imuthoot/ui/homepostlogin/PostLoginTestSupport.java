package com.telmefen.imuthoot.ui.homepostlogin;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.postlogin.PostLoginSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        return PostLoginSession.component();
    }

    public static UserRepository repository() {
        return PostLoginSession.repository();
    }

    public static State.Customer signIn(StubServer server, String username) {
        return PostLoginSession.signIn(server, username);
    }

    public static void settle() {
        PostLoginSession.settle();
    }

    public static List<String> texts(View view) {
        return PostLoginSession.texts(view);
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


    /** The screen shown in the tabs' navigation host. */
    public static Fragment shown(HomePostLoginActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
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
