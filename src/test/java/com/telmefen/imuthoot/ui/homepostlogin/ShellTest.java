/*
 * Drives the post-login home activity under Robolectric against a stub backend that is started
 * before each test and stopped after it. Each test signs a user in through the shared test
 * support, starts the activity and waits on dashboard() before acting: switching bottom tabs,
 * clicking top-bar views, firing notification route codes, pressing back or logging out. Prompts
 * are found by scanning the activity's fragments for an instance of a class. Started screens are
 * read from Robolectric's shadow of the activity. Once-only prompts are checked by starting a
 * second activity in the same test and reading the preference flags it stored.
 */
package com.telmefen.imuthoot.ui.homepostlogin;

import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.dashboard;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.repository;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.settle;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.shown;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.signIn;
import static com.telmefen.imuthoot.ui.homepostlogin.PostLoginTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginFragment;
import com.telmefen.imuthoot.ui.homepostlogin.loanproducts.LoanProductsFragment;
import com.telmefen.imuthoot.ui.homepostlogin.myloansection.MyLoansFragment;
import com.telmefen.imuthoot.ui.homepostlogin.services.ServicesFragment;
import com.telmefen.imuthoot.ui.notification.NotificationActivity;
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import applock.DefaultAppLockDialog;
import fingerprint.BiometricLockDialog;
import h5.AppConfig;
import profile.ProfileUpdateDialog;
import stubs.server.StubServer;
import widget.ConfirmationDialog;

/**
 * The post-login shell reached after sign-in (jobs 1-4): bottom tabs and top bar, the app-lock and
 * profile-completion prompts, quitting with back, and signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Stub backend for the running test; setUp creates it and tearDown stops it, so no test sees
     * another test's server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
        // The sign-in leaves the app lock it set up (1 fingerprint; biometrics are absent here).
        AppConfig.lockType = 1;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scans the fragments attached to the activity's manager and returns the first one that is an
     * instance of type, cast to DialogFragment, or null when none matches. A match that is not a
     * DialogFragment would throw ClassCastException.
     */
    private static DialogFragment dialogOf(HomePostLoginActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void tabsAndTopBar() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        dashboard(activity);
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigationView);
        // Exactly four items, one for each tab selected below.
        assertEquals(4, tabs.getMenu().size());

        // Each selection is followed by settle() so the tab switch has taken effect before shown()
        // reads the visible fragment.
        tabs.setSelectedItemId(R.id.myLoansFragment);
        settle();
        assertTrue(shown(activity) instanceof MyLoansFragment);
        tabs.setSelectedItemId(R.id.servicesFragment);
        settle();
        assertTrue(shown(activity) instanceof ServicesFragment);
        tabs.setSelectedItemId(R.id.loanProductsFragment);
        settle();
        assertTrue(shown(activity) instanceof LoanProductsFragment);
        tabs.setSelectedItemId(R.id.dashboardPostLoginFragment);
        settle();
        assertTrue(shown(activity) instanceof DashboardPostLoginFragment);

        // The bell opens notifications, the avatar quick pay.
        activity.findViewById(R.id.clNotification).performClick();
        // getNextStartedActivity removes the oldest recorded intent, so the avatar's check below
        // reads its own intent and not the bell's.
        assertEquals(NotificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ivProfile).performClick();
        settle();
        assertEquals(QuickPayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appLockPrompts() {
        signIn(server, "anita.nair");
        // A fingerprint lock: the biometric set-up prompt, once.
        HomePostLoginActivity activity = start(null).get();
        // Present after the first start because setUp set lockType to 1.
        assertNotNull(dialogOf(activity, BiometricLockDialog.class));
        SharedPreferences prefs = repository().preferenceStore.preferences;
        // Showing the prompt stores this flag as true. The second start on the next line, with the
        // same stored flag, then finds no biometric prompt.
        assertTrue(prefs.getBoolean("is_fingerprint_face_applock_shown_key", false));
        assertNull(dialogOf(start(null).get(), BiometricLockDialog.class));
        // Any other lock: the default app-lock prompt.
        AppConfig.lockType = 0;
        assertNotNull(dialogOf(start(null).get(), DefaultAppLockDialog.class));
    }

    @Test
    public void profileCompletionPromptOnce() {
        signIn(server, "meera.das");
        HomePostLoginActivity activity = start(null).get();
        dashboard(activity);
        // Route code 12 asks for the missing profile details (e-mail, address, PIN code, PAN), once.
        activity.routeNotification(null, 12, 0, false);
        // The stub backend is advanced by 1100 before the lookup. The same wait follows each
        // route-12 call below, so the three cases differ only in the user and the flag.
        StubBackend.advance(1100);
        assertNotNull(dialogOf(activity, ProfileUpdateDialog.class));
        SharedPreferences prefs = repository().preferenceStore.preferences;
        // This flag is what keeps the second activity in this test from showing the prompt again.
        assertTrue(prefs.getBoolean("is_profile_update_dialog_is_shown", false));
        HomePostLoginActivity again = start(null).get();
        dashboard(again);
        again.routeNotification(null, 12, 0, false);
        StubBackend.advance(1100);
        assertNull(dialogOf(again, ProfileUpdateDialog.class));

        // A complete profile is not asked for.
        signIn(server, "anita.nair");
        // Clearing the flag leaves the complete profile as the only reason the third activity
        // shows no prompt.
        prefs.edit().putBoolean("is_profile_update_dialog_is_shown", false).apply();
        HomePostLoginActivity complete = start(null).get();
        dashboard(complete);
        complete.routeNotification(null, 12, 0, false);
        StubBackend.advance(1100);
        assertNull(dialogOf(complete, ProfileUpdateDialog.class));
    }

    @Test
    public void backAsksThenQuits() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        dashboard(activity);
        // Back goes through the dispatcher as a system back would. The first press only opens the
        // confirmation and leaves the activity running.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        DialogFragment confirm = dialogOf(activity, ConfirmationDialog.class);
        assertNotNull(confirm);
        assertFalse(activity.isFinishing());
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDrawersLogOutSignsOut() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        dashboard(activity);
        // Both logout tests check the same outcomes. This one goes through the drawer's logout
        // view, and the next test calls onLogoutClick directly.
        activity.findViewById(R.id.tvLogout).performClick();
        assertFalse(repository().isLoggedIn());
        assertEquals("", repository().getSecureToken());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("AuthActivity"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signOutClearsTheSession() {
        signIn(server, "anita.nair");
        HomePostLoginActivity activity = start(null).get();
        dashboard(activity);
        // Checked first, so the false after onLogoutClick shows that the call changed the state.
        assertTrue(repository().isLoggedIn());
        activity.onLogoutClick();
        assertFalse(repository().isLoggedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().endsWith("AuthActivity"));
        assertTrue(activity.isFinishing());
    }
}
