package com.telmefen.imuthootwear;

import com.telmefen.imuthootwear.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Start command of the watch app (not a test): mvn -q -pl wear test -Dtest=WearStart
 * Starts the stand-in server on this machine, creates MuthootWearApp and MainActivity under Robolectric and
 * prints what the first screen shows; then the phone (signed in as a customer of stubs/server/data.json) sends
 * its session over the data layer, and it prints the watch's home, the customer's gold loans and the first
 * loan's details.
 */
@RunWith(RobolectricTestRunner.class)
public class WearStart {
    @Test
    public void start() throws Exception {
        WatchApp app = WatchApp.start();
        System.out.println("[stand-in server] " + app.server.baseUrl());
        MainActivity first = app.launch();
        WearScreen screen = new WearScreen(first);
        screen.awaitText("Connect phone");
        print("first screen", screen);

        String[] tokens = app.phoneSignIn("anita.nair");
        System.out.println("-> the phone signed in as anita.nair and sends the session to the watch");
        first.onDataChanged(WatchApp.phoneData(tokens[0], tokens[1], "7150"));
        screen = new WearScreen(app.next(first));
        screen.awaitText("My Gold Loans");
        print("home", screen);

        System.out.println("-> My Gold Loans");
        screen.click("My Gold Loans");
        screen.awaitText("0101/GL/123");
        print("gold loans", screen);

        System.out.println("-> 0101/GL/123");
        screen.click("0101/GL/123");
        screen.awaitText("Kochi MG Road");
        print("loan details", screen);
        app.stop();
    }

    private static void print(String name, WearScreen screen) {
        System.out.println("[" + name + "] " + String.join(" | ", screen.texts()));
    }
}
