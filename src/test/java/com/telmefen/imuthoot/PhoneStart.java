/*
 * Boots the phone app under Robolectric against the stub server and prints the splash screen's
 * view tree to standard output, so the start can be inspected without a device. The server starts
 * first, so the app's base URL already points at it when the application and the activity are
 * built. The tree is printed even when the splash's setup throws, and then the server is stopped.
 */
package com.telmefen.imuthoot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/**
 * The phone app's start command (not a test; run it with
 * {@code mvn -q -pl phone test -Dtest=PhoneStart}): starts the backend stand-in, creates the real
 * application and the launcher's splash under Robolectric and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubBackend.start();
        System.out.println("backend stand-in: " + server.baseUrl());
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // setup runs create, start and resume; a RuntimeException from it is reported instead of
        // failing the run, so the partly created activity's views are still printed.
        try {
            splash.setup();
            System.out.println("splash: started");
        } catch (RuntimeException gate) {
            System.out.println("splash: the integrity gate stopped it: " + gate);
        }
        View content = splash.get().findViewById(android.R.id.content);
        print(content, "  ");
        server.stop();
    }

    /**
     * Prints one line per view, depth first, with each child indented two more spaces: its class
     * name, its resource entry name when it has an id, quoted text for a TextView, and "(hidden)"
     * unless it is VISIBLE.
     */
    private static void print(View view, String indent) {
        if (view == null) {
            return;
        }
        // A view without an id skips the lookup, because getResourceEntryName needs a real
        // resource id.
        String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
