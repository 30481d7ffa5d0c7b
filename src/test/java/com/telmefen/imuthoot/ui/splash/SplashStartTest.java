package com.telmefen.imuthoot.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

import tasks.DelayedTask;

/**
 * The phone app's start: the application, then the launcher's splash. Under Robolectric the
 * integrity gate passes its device checks and then stops the splash at the dex check: the package
 * Robolectric runs (the resource apk) holds no classes.dex.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void startsTheAppThenTheSplashStopsAtTheIntegrityGate() {
        MuthootApplication app = (MuthootApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MuthootApplication.instance);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        NullPointerException gate = assertThrows(NullPointerException.class, controller::create);
        assertTrue(gate.getMessage(), gate.getMessage().contains("ZipEntry.getCrc()"));

        SplashActivity splash = controller.get();
        // The activity component injected it before onCreate, and the splash image was shown.
        assertNotNull(splash.userRepository);
        assertNotNull(splash.signatureHelper);
        assertNotNull(splash.appPreferencesHelper);
        assertNotNull(splash.navigationHelper);
        assertEquals(View.VISIBLE, splash.findViewById(2131363078).getVisibility());
    }

    @Test
    public void aDebuggableBuildIsRefusedAndTheSplashStillPreloadsTheCheckout() throws Exception {
        StubServer server = StubBackend.start();
        try {
            RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
            TextView refused = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(splash.getString(R.string.emulator), refused.getText().toString());

            // The request queue the splash builds in either case sends the checkout's preload.
            StubBackend.idleUntil(() -> server.last("checkout/preload") != null);
            assertEquals(0, server.last("checkout/preload").responseCode);
        } finally {
            server.stop();
        }
    }

    @Test
    public void routesToThePreLoginHomeWithWhatItWasStartedWith() {
        Intent push = new Intent().putExtra("application_page_num", 15).putExtra("notification_id", 7);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, push);
        assertThrows(NullPointerException.class, controller::create);
        SplashActivity splash = controller.get();

        // What the gate leads to: the task the splash posts for 3 s later.
        new DelayedTask(splash, 6).run();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePreLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(15, next.getIntExtra("application_page_num", 0));
        assertEquals(7, next.getIntExtra("notification_id", 0));
        assertTrue(splash.isFinishing());
    }
}
