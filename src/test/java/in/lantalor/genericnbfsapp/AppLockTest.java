/*
 * Drives the app-lock flows end to end under Robolectric against a stub server. A test signs in,
 * opens the lock settings from the home menu, sets an MPIN or a fingerprint lock through a chain
 * of tagged bottom sheets, then checks what AuthSettings holds and how SettingsAuthActivity
 * answers an unlock. Robolectric only records started intents, so each next screen is built by
 * hand from the intent the previous one started, and results travel back through receiveResult.
 * setUp runs syncRx before serve, and the home field keeps the signed-in HomeActivity for the test
 * that hands results back to it.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.andrognito.pinlockview.PinLockView;
import com.telmefen.imuthoot.R;

import app.core.common.util.AuthSettings;
import in.lantalor.genericnbfsapp.ui.activity.SettingsAuthActivity;
import in.lantalor.genericnbfsapp.ui.activity.appcompatsettings.AppCompatSettingsActivity;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;
import in.lantalor.genericnbfsapp.ui.fragment.AppLockSuccessFragment;
import in.lantalor.genericnbfsapp.ui.fragment.ApplockSettingBottomDailog;
import in.lantalor.genericnbfsapp.ui.fragment.ApplockSettingsFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LoginFingerprintFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LoginMPINFragment;
import in.lantalor.genericnbfsapp.ui.fragment.OnBoardFingerprintFragment;
import in.lantalor.genericnbfsapp.ui.fragment.OnBoardMPinFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

import stubs.device.KeyStoreStandIn;

import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** Settings and app lock: set an MPIN or a fingerprint lock from home, then unlock the lock settings with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class AppLockTest {
    /**
     * Started fresh in setUp for every test and stopped in tearDown.
     */
    private StubServer server;
    /**
     * Set only by openAppLockSettings; the forgotten-MPIN test delivers the settings' result to
     * it.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks one pad key per character, in order, so "2580" is the clicks 2, 5, 8, 0. Tests assert
     * right after the fourth click, so the pad acts on a full PIN without an idle.
     */
    private static void enter(PinLockView pad, String pin) {
        for (char digit : pin.toCharArray()) {
            pad.key(String.valueOf(digit)).performClick();
        }
    }

    private AppCompatSettingsActivity openAppLockSettings() {
        // The default account. After a lock is set, its credentials are stored as
        // "username,password".
        return openAppLockSettings("asha.nair", "Gold@2024");
    }

    private AppCompatSettingsActivity openAppLockSettings(String username, String password) {
        home = NbfsTestSupport.signIn(username, password);
        // Selecting the menu item only records the started intent. The next two lines fetch it and
        // build the settings screen through setup, which runs create, start and resume.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_app_lock));
        Intent settings = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(AppCompatSettingsActivity.class, settings).setup().get();
    }

    /** Chooser row 0 is MPIN when the device has no fingerprint sensor; the option sheet's row 0 sets it. */
    private static void setMpin(AppCompatSettingsActivity settings, String pin) {
        // Each sheet is looked up by its fragment tag; "applock" is the lock-type chooser.
        ApplockSettingBottomDailog chooser = NbfsTestSupport.sheet(settings, "applock");
        NbfsTestSupport.tapRow(chooser.recyclerView, 0);
        ApplockSettingsFragment options = NbfsTestSupport.sheet(settings, "settings");
        // The title proves the MPIN path was taken, since this test sets up no fingerprint
        // hardware.
        assertEquals("MPIN", options.titleTv.getText().toString());
        NbfsTestSupport.tapRow(options.recyclerView, 0);
        OnBoardMPinFragment setPin = NbfsTestSupport.sheet(settings, "applockmpin");
        // The first entry and proceed set the PIN, and the second pair repeats it on the same
        // sheet.
        enter(setPin.pinLockView, pin);
        setPin.proceedButton.performClick();
        enter(setPin.pinLockView, pin);
        setPin.proceedButton.performClick();
        // Lets pending work settle, so the caller sees the saved lock and the success sheet.
        NbfsTestSupport.idle();
    }

    @Test
    public void userSetsAnMpinAndUnlocksTheLockSettingsWithIt() {
        AppCompatSettingsActivity settings = openAppLockSettings();
        setMpin(settings, "2580");

        // Tag "applocksuccess" marks the sheet shown once both PIN entries are done.
        AppLockSuccessFragment success = NbfsTestSupport.sheet(settings, "applocksuccess");
        assertNotNull(success);
        AuthSettings lock = AuthSettings.getInstance();
        // The secondary lock, PIN and credentials are all kept on the AuthSettings singleton,
        // which later screens read.
        assertEquals("MPIN", lock.getSecondaryLock());
        assertEquals("2580", lock.getMpin());
        assertEquals("asha.nair,Gold@2024", lock.getCredentials());

        // The settings list's "App Lock" row now asks for the lock first.
        NbfsTestSupport.tapRow(settings.recyclerView, 1);
        // The App Lock row starts SettingsAuthActivity for a result. Its intent is used to build
        // the unlock screen, so the result can be routed back.
        Intent auth = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(SettingsAuthActivity.class.getName(), auth.getComponent().getClassName());
        SettingsAuthActivity unlock = Robolectric.buildActivity(SettingsAuthActivity.class, auth).setup().get();
        NbfsTestSupport.idle();
        // The unlock screen shows the MPIN fragment because MPIN is the stored lock.
        LoginMPINFragment pinScreen = (LoginMPINFragment) unlock.currentFragment;
        enter(pinScreen.pinLockView, "1111");
        // One wrong PIN leaves 2 attempts, so three wrong entries exhaust them, as the third test
        // shows.
        assertEquals("Wrong MPIN! Attempt left : 2", pinScreen.pinHeader.getText().toString());
        enter(pinScreen.pinLockView, "2580");
        // The right PIN finishes the screen with result code 1 straight after the click.
        assertTrue(unlock.isFinishing());
        assertEquals(1, shadowOf(unlock).getResultCode());
    }

    /**
     * On a device with an enrolled fingerprint (the key store is the device's, here its stand-in), the set-up
     * sheet and the unlock screen listen with the app's own "iMuthoot" key; a recognised finger sets the lock,
     * then unlocks the lock settings.
     */
    @Test
    public void userSetsAFingerprintLockAndUnlocksTheLockSettingsWithIt() {
        // Installed before any screen exists, since the fingerprint sheet checked below must
        // already hold a crypto object.
        KeyStoreStandIn.install();
        Application device = RuntimeEnvironment.getApplication();
        // The chooser offers FingerPrint only with all four of these device settings: the
        // permission, the system feature, detected hardware and one enrolled finger.
        shadowOf(device).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(device.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(device.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);

        AppCompatSettingsActivity settings = openAppLockSettings("joseph.mathew", "Joseph@2025");
        // The explicit type argument lets the result of sheet be used for its recyclerView field
        // in one expression.
        NbfsTestSupport.tapRow(NbfsTestSupport.<ApplockSettingBottomDailog>sheet(settings, "applock").recyclerView, 0);
        ApplockSettingsFragment options = NbfsTestSupport.sheet(settings, "settings");
        assertEquals("FingerPrint", options.titleTv.getText().toString());
        NbfsTestSupport.tapRow(options.recyclerView, 0);
        OnBoardFingerprintFragment setUp = NbfsTestSupport.sheet(settings, "fingerprint");
        // A non-null crypto object shows the sheet is listening; authenticationSucceeds then
        // reports a recognised finger to that listener.
        assertNotNull(setUp.cryptoObject);
        sensor.authenticationSucceeds();
        NbfsTestSupport.idle();
        // The same AuthSettings fields as for an MPIN are set, with "FingerPrint" as the lock.
        assertEquals("FingerPrint", AuthSettings.getInstance().getSecondaryLock());
        assertEquals("joseph.mathew,Joseph@2025", AuthSettings.getInstance().getCredentials());

        NbfsTestSupport.tapRow(settings.recyclerView, 1);
        SettingsAuthActivity unlock = Robolectric.buildActivity(SettingsAuthActivity.class,
                shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        NbfsTestSupport.idle();
        // With FingerPrint stored, the unlock screen opens the fingerprint fragment, which also
        // listens with a crypto object.
        assertNotNull(((LoginFingerprintFragment) unlock.currentFragment).cryptoObject);
        sensor.authenticationSucceeds();
        // A recognised finger finishes the screen with result code 1, with no idle needed.
        assertTrue(unlock.isFinishing());
        assertEquals(1, shadowOf(unlock).getResultCode());
    }

    @Test
    public void threeWrongMpinsSendTheUserToSignInAgain() {
        AppCompatSettingsActivity settings = openAppLockSettings();
        setMpin(settings, "2580");
        // Built without an intent, unlike the other unlock screens; the lock set just before still
        // decides that the MPIN fragment is shown.
        SettingsAuthActivity unlock = Robolectric.buildActivity(SettingsAuthActivity.class).setup().get();
        NbfsTestSupport.idle();
        LoginMPINFragment pinScreen = (LoginMPINFragment) unlock.currentFragment;
        // "0000" never matches the set "2580", so each pass spends one of the three attempts.
        for (int i = 0; i < 3; i++) {
            enter(pinScreen.pinLockView, "0000");
        }
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // MPIN is the only lock, so the way back is the username and password.
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString().contains("username and password"));
        // Confirming the alert turns the lock off and ends the screen with result code 2001.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        assertFalse(AuthSettings.getInstance().isLockEnabled());
        assertEquals(2001, shadowOf(unlock).getResultCode());
    }

    /** Forgot MPIN: the settings hand the reset back to the home, which drops the lock and opens the sign-in. */
    @Test
    public void aForgottenMpinDropsTheLockAndOpensTheSignIn() {
        AppCompatSettingsActivity settings = openAppLockSettings();
        setMpin(settings, "2580");
        // Row 1 is the App Lock row, which now asks for the lock first.
        NbfsTestSupport.tapRow(settings.recyclerView, 1);
        Intent auth = shadowOf(settings).getNextStartedActivityForResult().intent;
        SettingsAuthActivity unlock = Robolectric.buildActivity(SettingsAuthActivity.class, auth).setup().get();
        NbfsTestSupport.idle();
        ((LoginMPINFragment) unlock.currentFragment).forgotTextView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After Forgot MPIN and its confirmed alert, the unlock screen returns 2001, as in the
        // three-wrong case.
        NbfsTestSupport.idle();
        assertEquals(2001, shadowOf(unlock).getResultCode());

        // Hands the unlock result back to the settings as the framework would; the settings then
        // finish themselves.
        shadowOf(settings).receiveResult(auth, shadowOf(unlock).getResultCode(), null);
        assertTrue(settings.isFinishing());
        // The settings' own result goes to home with the intent that started them, and home
        // answers by starting LoginActivity.
        shadowOf(home).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AuthSettings lock = AuthSettings.getInstance();
        // Besides disabling the lock, the reset removes MPIN from the supported methods and clears
        // the login requirement.
        assertFalse(lock.isLockEnabled());
        assertFalse(lock.isMethodSupported("MPIN"));
        assertFalse(lock.isLoginRequired());
    }
}
