/*
 * Drives the pre-login landing against the stub backend, on a device whose ANDROID_ID is set to
 * "device-7", with the fixture customer ravi.kumar bound to that id. open() builds the activity,
 * expects create to throw, and then makes the setup calls itself: it handles the deep link when
 * there is one, adds three observers to the view model, calls loadHomeData, sets two click
 * listeners, and only then starts and resumes the activity and waits for the banner pager. The
 * tests then feed in deep links, push extras, a launcher shortcut, update prompts and an error
 * alert, and read what was started or shown. tearDown resets the static update flags and message
 * in AppConfig, which would otherwise carry over into the next test.
 */
package com.telmefen.imuthoot.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.auth.AuthActivity;
import com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginActivity;
import com.telmefen.imuthoot.ui.offers.OffersActivity;
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity;
import com.telmefen.imuthoot.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import h5.AppConfig;

import observers.LiveDataObserver;
import prelogin.ViewClickListener;
import stubs.server.StubServer;
import utils.ViewUtils;

/**
 * The pre-login landing. Under Robolectric the integrity gate refuses (BaseActivity.verifyEnvironment stops at
 * the dex check), so each test begins behind it: the screen is created as the app reaches it, the gate
 * refuses, and the test runs what the passing branch of onCreate runs (the same calls, in the same order).
 */
@RunWith(RobolectricTestRunner.class)
public class PreLoginLandingTest {
    private StubServer server;
    private ActivityController<HomePreLoginActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The landing reads the device id from secure settings; the greeting test checks that it
        // is sent to the server as app_id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        server = StubBackend.start();
        // Binding the fixture customer to the same id is what makes the landing greet him by name.
        server.state.byUsername("ravi.kumar").device_id = "device-7";
    }

    @After
    public void tearDown() {
        server.stop();
        // These AppConfig fields are static, and the update tests change them, so each test starts
        // with them false and null.
        AppConfig.isForceUpdate = AppConfig.isUpdateAvailable = AppConfig.isAlertShown = false;
        AppConfig.updateMessage = null;
    }

    /** The landing as the app reaches it, behind the gate: handed the intent, loading the home data, its taps set. */
    private HomePreLoginActivity open(Intent intent) {
        controller = Robolectric.buildActivity(HomePreLoginActivity.class, intent);
        // create is expected to throw; if it ever completes, every test here fails at this point.
        assertThrows(NullPointerException.class, controller::create);
        HomePreLoginActivity activity = controller.get();
        // A null intent skips deep-link handling; tests that need a link or push later set it with
        // setIntent and call the handlers themselves.
        if (intent != null) {
            activity.handleDeepLink(intent);
        }
        // The observers are bound to the activity as lifecycle owner, so LiveData hands them
        // values only after start and resume below make it active.
        activity.getViewModel().errorState.observe(activity, new LiveDataObserver(3, new ViewClickListener(activity, 8)));
        activity.getViewModel().resultState.observe(activity, new LiveDataObserver(3, new ViewClickListener(activity, 9)));
        activity.getViewModel().loadingState.observe(activity, new LiveDataObserver(3, new ViewClickListener(activity, 7)));
        // The home data load is started before start and resume, matching the order the class
        // comment describes.
        activity.getViewModel().loadHomeData();
        ViewUtils.setClickListener(activity.binding.iconQuickPay, new ViewClickListener(activity, 3));
        ViewUtils.setClickListener(activity.binding.btnLoginFirst, new ViewClickListener(activity, 4));
        controller.start().resume();
        // The pager's adapter being set is the sign that the home data arrived and the landing is
        // filled in.
        StubBackend.idleUntil(() -> activity.binding.viewPager.getAdapter() != null);
        return activity;
    }

    @Test
    public void showsTheServersBannersAndGreetsTheCustomerOfThisDevice() {
        HomePreLoginActivity activity = open(null);
        JsonArray banners = server.state.file.getAsJsonObject("home").getAsJsonArray("banners");
        assertEquals(banners.size(), activity.binding.viewPager.getAdapter().getCount());
        assertEquals("Ravi Kumar", activity.binding.loginFirst.getText().toString());
        assertEquals("Welcome back", activity.binding.registeredUser.getText().toString());
        assertEquals(activity.getString(R.string.sign_in), activity.binding.btnLoginFirst.getText().toString());
        assertEquals("7150", activity.getViewModel().marketRate);
        // The server's record of the device lookup shows the id sent as app_id.
        assertEquals("device-7", server.last("api/user-by-device-id").data.getAsJsonObject().get("app_id").getAsString());

        activity.binding.btnLoginFirst.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // A device the server knows opens sign-in with auth_type 1; an unknown device gets 2.
        assertEquals(1, next.getIntExtra("auth_type", 0));
    }

    @Test
    public void aNewDeviceIsAskedToSignUp() {
        // Binding the customer to another device makes this one unknown, so the landing asks for
        // sign-up.
        server.state.byUsername("ravi.kumar").device_id = "another-device";
        HomePreLoginActivity activity = open(null);
        assertEquals(activity.getString(R.string.please_login), activity.binding.loginFirst.getText().toString());
        assertEquals(activity.getString(R.string.sign_up), activity.binding.btnLoginFirst.getText().toString());
        activity.binding.btnLoginFirst.performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("auth_type", 0));
    }

    @Test
    public void aPushTapOpensItsPageAndABlockedPageSaysSo() {
        HomePreLoginActivity activity = open(null);
        // A push for page 35 with a loan advance id; the landing forwards it to AuthActivity with
        // the page number, internal screen id 1, and the id under the key loan_advance_id.
        activity.setIntent(new Intent().putExtra("notification_id", 12).putExtra("application_page_num", 35)
                .putExtra("loan_advanceid", "LA77"));
        activity.handleNotificationClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(35, next.getIntExtra("application_page_num", 0));
        assertEquals(1, next.getIntExtra("internal_screen_id_value", 0));
        assertEquals("LA77", next.getStringExtra("loan_advance_id"));

        // The same intent again finds its extras gone and opens nothing.
        activity.handleNotificationClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Page 40 (NPS) is blocked for this customer by the server.
        activity.setIntent(new Intent().putExtra("application_page_num", 40));
        activity.handleNotificationClick();
        assertEquals(activity.getString(R.string.no_access), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anAssistantLinkOpensTheCalculatorWithTheRateAndReportsTheOutcome() {
        HomePreLoginActivity activity = open(null);
        // A link asking for the calculator, carrying an assistant action token; the landing opens
        // the calculator with the rate as a String extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/pathto?feature=CALCULATOR"))
                .putExtra("actions.fulfillment.extra.ACTION_TOKEN", "token-1");
        activity.setIntent(link);
        activity.handleDeepLink(link);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telmefen.imuthoot.ui.goldloancalculator.GoldLoanCalculatorActivity", next.getComponent().getClassName());
        assertEquals("7150", next.getStringExtra("market_rate"));

        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/somewhere"))
                .putExtra("actions.fulfillment.extra.ACTION_TOKEN", "token-2");
        activity.setIntent(unknown);
        activity.handleDeepLink(unknown);
        FirebaseUserActions actions = FirebaseUserActions.getInstance(activity);
        // Each link with an action token ends an action: the next-to-last recorded end is
        // completed, and the last one, for token-2 and its unknown path, failed.
        assertEquals("http://schema.org/CompletedActionStatus", actions.ended.get(actions.ended.size() - 2).actionStatus);
        assertEquals("token-2", actions.ended.get(actions.ended.size() - 1).actionToken);
        assertEquals("http://schema.org/FailedActionStatus", actions.ended.get(actions.ended.size() - 1).actionStatus);
    }

    /** The activity the system picks for an intent, from the manifest's declarations. */
    private static String resolved(Intent intent) {
        // The package manager resolves the intent against the manifest's intent filters, so this
        // reports the activity the system would actually pick.
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void aQuickPayLinkReachesTheLandingWhichOpensQuickPay() {
        // The browsable category is added so the test matches a web link's intent filter the way a
        // browser tap would.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/quickpay")).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(HomePreLoginActivity.class.getName(), resolved(link));
        HomePreLoginActivity activity = open(link);
        assertEquals(QuickPayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLaunchersQuickPayShortcutReachesTheLandingWhichOpensQuickPay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo launcher = app.getPackageManager().getActivityInfo(new ComponentName(app, SplashActivity.class), PackageManager.GET_META_DATA);
        XmlResourceParser shortcuts = app.getResources().getXml(launcher.metaData.getInt("android.app.shortcuts"));
        String android = "http://schemas.android.com/apk/res/android";
        // Reads forward to the first intent start tag in the shortcuts XML; the test relies on
        // that tag belonging to the quick-pay shortcut.
        while (!(shortcuts.next() == XmlPullParser.START_TAG && shortcuts.getName().equals("intent"))) {
            // the quick-pay shortcut's intent comes first
        }
        // The shortcut's intent is rebuilt from its android:action, targetPackage and targetClass
        // attributes, just as the launcher would send it.
        Intent shortcut = new Intent(shortcuts.getAttributeValue(android, "action"))
                .setClassName(shortcuts.getAttributeValue(android, "targetPackage"), shortcuts.getAttributeValue(android, "targetClass"));
        assertEquals(HomePreLoginActivity.class.getName(), resolved(shortcut));
        HomePreLoginActivity activity = open(shortcut);
        assertEquals(QuickPayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOffersLinkOpensTheOffersScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/pathto?feature=OFFERS"));
        // The intent the offers link starts is taken as it stands, resolved against the manifest
        // and then used to launch the screen.
        Intent offers = shadowOf(open(link)).getNextStartedActivity();
        assertEquals(OffersActivity.class.getName(), resolved(offers));
        OffersActivity screen = Robolectric.buildActivity(OffersActivity.class, offers).setup().get();
        assertEquals(screen.getString(R.string.offers), ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void anErrorAlertsOkSignsTheCustomerOutOnThisDevice() {
        HomePreLoginActivity activity = open(null);
        // The session is written after the landing opened, and then the server is stopped, so the
        // next load fails with a customer signed in.
        HomeTestSupport.signIn(server, "ravi.kumar", new JsonObject());
        server.stop();
        activity.getViewModel().loadHomeData();
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.advance(0);
        // OK on the error alert clears the stored session on this device.
        assertFalse(HomeTestSupport.repository().isLoggedIn());
    }

    @Test
    public void theServersUpdateMessageIsPromptedWhenTheLandingResumes() {
        // The update message comes from the home data's app_version_update field, added to the
        // fixture before the landing opens.
        server.state.file.getAsJsonObject("home").addProperty("app_version_update", "Version 5 is out: update for the new gold rates");
        HomePreLoginActivity activity = open(null);
        // A pause and resume triggers the prompt, which then shows in the sign-in layout's
        // container.
        controller.pause().resume();
        StubBackend.idleUntil(() -> activity.binding.signInLayout.mainContainer.getVisibility() == View.VISIBLE);
        assertEquals("Version 5 is out: update for the new gold rates", activity.binding.signInLayout.description.getText().toString());
    }

    @Test
    public void aForcedUpdateShowsTheUpdateBanner() {
        HomePreLoginActivity activity = open(null);
        // The check is called directly with a message; the banner shows that message along with
        // its visible sources button.
        activity.checkForUpdate("Version 5 is out", false);
        StubBackend.idleUntil(() -> activity.binding.signInLayout.mainContainer.getVisibility() == View.VISIBLE);
        assertEquals("Version 5 is out", activity.binding.signInLayout.description.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.signInLayout.btnSources.getVisibility());
    }
}
