/*
 * Exercises the profile screen reached from the signed-in home menu, against a stub server started
 * for each test. open signs a user in, selects the profile menu item and builds
 * UserProfileActivity from the intent home started. details and the pager's item 1 give the two
 * tabs' fragments, and snackbar reads the current snackbar text once pending work has run.
 * asha.nair stands for a customer with an id and ravi.menon for one without. Effects on the server
 * are checked through NbfsRoutes and NbfsProfileRoutes on the same server.
 */
package in.lantalor.genericnbfsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nguyenhoanglam.imagepicker.model.Image;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.activity.linkproduct.LinkProductActivity;
import in.lantalor.genericnbfsapp.ui.activity.userprofile.UserProfileActivity;
import in.lantalor.genericnbfsapp.ui.fragment.ChangePasswordDialogFragment;
import in.lantalor.genericnbfsapp.ui.fragment.EditEmailAndNumberFragment;
import in.lantalor.genericnbfsapp.ui.fragment.EditEmailAndNumberOtpFragment;
import in.lantalor.genericnbfsapp.ui.fragment.UserDetailsFragment;
import in.lantalor.genericnbfsapp.ui.fragment.UserLoyaltyPointFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.server.NbfsProfileRoutes;
import stubs.server.NbfsRoutes;
import stubs.server.StubServer;

/** The user profile, opened from the signed-in home's menu: details, loyalty points, password, email and mobile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class UserProfileTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // setUp signs nobody in; each test picks its user through open, and a test may open the
        // profile for a second user.
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static UserProfileActivity open(String username, String password) {
        HomeActivity home = NbfsTestSupport.signIn(username, password);
        // The item is fed straight to onOptionsItemSelected; home must then have started the
        // profile activity, whose intent is taken from Robolectric's started-activity queue.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_profile));
        UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        NbfsTestSupport.idle();
        return screen;
    }

    private static UserDetailsFragment details(UserProfileActivity screen) {
        // Item 0 of the pager adapter is the details tab; item 1 is the loyalty tab.
        return (UserDetailsFragment) screen.pagerAdapter.getItem(0);
    }

    private static String snackbar(UserProfileActivity screen) {
        NbfsTestSupport.idle();
        // snackbar_text is looked up among the activity's views; with no snackbar showing the
        // lookup gives null and the test stops here.
        return ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void theProfileShowsTheCustomersDetailsScoreAndPoints() {
        UserProfileActivity screen = open("asha.nair", "Gold@2024");
        assertEquals("Asha Nair", screen.userNameTV.getText().toString());
        // The score is shown with one decimal place, as 742.0.
        assertEquals("742.0", screen.muthootScoreTV.getText().toString());
        assertEquals(2, screen.tabLayout.getTabCount());
        UserDetailsFragment details = details(screen);
        assertEquals("asha.nair@example.com", details.userEmailET.getText().toString());
        assertEquals("9847012345", details.userMobileET.getText().toString());
        // A customer with an id edits email and mobile at a branch, not here.
        assertEquals(View.GONE, details.userDetailsEditBtn.getVisibility());
        // Switching to the second tab and idling lets its fragment fill in before its text is
        // read.
        screen.viewPager.setCurrentItem(1);
        NbfsTestSupport.idle();
        UserLoyaltyPointFragment loyalty = (UserLoyaltyPointFragment) screen.pagerAdapter.getItem(1);
        assertEquals("1200", loyalty.loyaltyPointsTV.getText().toString());
        // The first call the profile routes logged is the profile fetch.
        assertTrue(NbfsProfileRoutes.of(server).calls.get(0).startsWith("user-profile "));
    }

    @Test
    public void syncShowsWhatTheServerHoldsNowInTheSameTabs() {
        UserProfileActivity screen = open("asha.nair", "Gold@2024");
        // The fragment is captured before the sync, so the assert below proves that same instance
        // is refreshed.
        UserLoyaltyPointFragment loyalty = (UserLoyaltyPointFragment) screen.pagerAdapter.getItem(1);
        // The server's record changes without the app knowing; only the sync click should bring
        // the new values into view.
        NbfsRoutes.of(server).user("asha.nair").addProperty("loyaltyPoints", 1500);
        NbfsRoutes.of(server).user("asha.nair").addProperty("email", "asha@example.com");
        screen.syncImageView.performClick();
        NbfsTestSupport.idle();
        // Syncing keeps two tabs rather than adding more.
        assertEquals(2, screen.pagerAdapter.getCount());
        assertEquals("1500", loyalty.loyaltyPointsTV.getText().toString());
        assertEquals("asha@example.com", details(screen).userEmailET.getText().toString());
    }

    private static ChangePasswordDialogFragment changePassword(UserProfileActivity screen, String old, String next, String confirm) {
        details(screen).changePasswordButton.performClick();
        // The dialog is found as a sheet under the tag "ChangePassword" after the button click;
        // the three fields are then filled and submitted.
        ChangePasswordDialogFragment dialog = NbfsTestSupport.sheet(screen, "ChangePassword");
        dialog.oldPassword.setText(old);
        dialog.newPassword.setText(next);
        dialog.confirmPassword.setText(confirm);
        dialog.changePasswordButton.performClick();
        NbfsTestSupport.idle();
        return dialog;
    }

    @Test
    public void theNewPasswordIsSavedWhenTheCurrentOneIsRight() {
        UserProfileActivity screen = open("meera.pillai", "Meera@321");
        changePassword(screen, "Meera@321", "Meera#2025", "Meera#2025");
        assertEquals(screen.getString(R.string.password_change_success_text), snackbar(screen));
        assertEquals("Meera#2025", NbfsRoutes.of(server).user("meera.pillai").get("password").getAsString());
    }

    @Test
    public void aMismatchStaysInTheDialogAndAWrongCurrentPasswordIsRefused() {
        UserProfileActivity screen = open("meera.pillai", "Meera@321");
        ChangePasswordDialogFragment dialog = changePassword(screen, "Meera@321", "Meera#2025", "Meera#2026");
        // A mismatch is caught in the dialog itself: the error sits on the confirm field and the
        // dialog stays added.
        assertEquals(screen.getString(R.string.error_password_mismatch), dialog.confirmPassword.getError().toString());
        assertTrue(dialog.isAdded());

        // The refused dialog is closed before the second attempt opens a new one.
        dialog.dismiss();
        changePassword(screen, "Meera@999", "Meera#2025", "Meera#2025");
        // A wrong current password is refused with this message, and the stored password keeps its
        // old value.
        assertEquals("The current password is not right", snackbar(screen));
        assertEquals("Meera@321", NbfsRoutes.of(server).user("meera.pillai").get("password").getAsString());
    }

    @Test
    public void aNewMobileNumberIsSavedWithTheOtpTextedToIt() {
        UserProfileActivity screen = open("ravi.menon", "Ravi#5678");
        UserDetailsFragment details = details(screen);
        // Without a customer id there is no profile to fetch yet, and the details can be edited.
        assertEquals(View.GONE, screen.syncImageView.getVisibility());
        assertEquals(View.VISIBLE, details.userDetailsEditBtn.getVisibility());
        details.userDetailsEditBtn.performClick();
        // Clicking edit opens a sheet tagged "Edit"; proceeding from it opens a second sheet
        // tagged "EditOtp".
        EditEmailAndNumberFragment edit = NbfsTestSupport.sheet(screen, "Edit");
        edit.mobileNumberEditext.setText("9895011111");
        edit.proceedTv.performClick();
        NbfsTestSupport.idle();

        EditEmailAndNumberOtpFragment otp = NbfsTestSupport.sheet(screen, "EditOtp");
        assertNotNull(otp);
        // The OTP goes to the new number, and its digits are read back from the stub server's last
        // text to that number.
        String code = NbfsRoutes.of(server).lastSms("9895011111").replaceAll("\\D", "");
        otp.otpPinView.setOtp(code);
        otp.proceedTv.performClick();
        NbfsTestSupport.idle();

        // The server now holds the new mobile, while the email is left as it was.
        assertEquals("9895011111", NbfsRoutes.of(server).user("ravi.menon").get("mobile_number").getAsString());
        assertEquals("ravi.menon@example.com", NbfsRoutes.of(server).user("ravi.menon").get("email").getAsString());
        // The details tab shows the new number without reopening the screen, and the OTP sheet is
        // gone.
        assertEquals("9895011111", details.userMobileET.getText().toString());
        assertNull(NbfsTestSupport.sheet(screen, "EditOtp"));
    }

    @Test
    public void referringSharesTheCodeOrWithoutACustomerIdOffersLinkingOne() {
        UserProfileActivity screen = open("asha.nair", "Gold@2024");
        screen.viewPager.setCurrentItem(1);
        NbfsTestSupport.idle();
        ((UserLoyaltyPointFragment) screen.pagerAdapter.getItem(1)).addPointsButton.performClick();
        AlertDialog refer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The prompt is the refer_now_hint string formatted with "500".
        assertEquals(screen.getString(R.string.refer_now_hint, "500"), ((TextView) refer.findViewById(android.R.id.message)).getText().toString());
        refer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        // Accepting starts a chooser; the share intent sits inside it as EXTRA_INTENT, and its
        // text carries the referral code ASHA1001.
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(screen.getString(R.string.refer_message, "ASHA1001"), shared.getStringExtra(Intent.EXTRA_TEXT));

        // The same button, for a user without a customer id, offers linking one instead, and
        // accepting opens LinkProductActivity.
        UserProfileActivity unlinked = open("ravi.menon", "Ravi#5678");
        unlinked.viewPager.setCurrentItem(1);
        NbfsTestSupport.idle();
        ((UserLoyaltyPointFragment) unlinked.pagerAdapter.getItem(1)).addPointsButton.performClick();
        // getLatestDialog returns the most recently shown dialog, so each read follows its own
        // click.
        AlertDialog link = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(unlinked.getString(R.string.link_customer_id_text), ((TextView) link.findViewById(android.R.id.message)).getText().toString());
        link.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NbfsTestSupport.idle();
        assertEquals(LinkProductActivity.class.getName(), shadowOf(unlinked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePointsAreSharedAndRedeemedAtTheShopFromAThousand() {
        UserProfileActivity screen = open("asha.nair", "Gold@2024");
        screen.viewPager.setCurrentItem(1);
        NbfsTestSupport.idle();
        UserLoyaltyPointFragment loyalty = (UserLoyaltyPointFragment) screen.pagerAdapter.getItem(1);
        loyalty.shareViaFbButton.performClick();
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text gets the points as "1200.0", while the tab shows "1200".
        assertEquals(screen.getString(R.string.user_loyalty_point_fb_share_text, "1200.0"), shared.getStringExtra(Intent.EXTRA_TEXT));
        loyalty.redeemPointsButton.performClick();
        // Redeeming starts an activity whose data is the shop's address.
        assertEquals("http://www.loyaltyshop.example", shadowOf(screen).getNextStartedActivity().getDataString());

        UserProfileActivity few = open("meera.pillai", "Meera@321");
        few.viewPager.setCurrentItem(1);
        NbfsTestSupport.idle();
        ((UserLoyaltyPointFragment) few.pagerAdapter.getItem(1)).redeemPointsButton.performClick();
        // For this user redeeming stops at the minimum-redemption snackbar and starts nothing.
        assertEquals(few.getString(R.string.minimum_point_redemption_message), snackbar(few));
        assertNull(shadowOf(few).getNextStartedActivity());
    }

    @Test
    public void aPickedPictureIsKeptForTheUser() throws Exception {
        UserProfileActivity screen = open("meera.pillai", "Meera@321");
        screen.userThumb.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // Tapping the thumbnail starts the image picker library's activity.
        assertEquals("com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity", picker.getComponent().getClassName());

        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 1000 × 500 PNG is written to a temp file so the picked image points at real bytes.
            Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(picture.getPath()));
        // The media store is the device's: the test keeps what the screen writes into it.
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // The stream is bound to the media-store image URI with id 1, so what the screen writes
        // there lands in stored.
        shadowOf(screen.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), stored);
        // The picker's result is delivered as if it had returned: RESULT_OK with the list under
        // "ImagePickerImages".
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
        NbfsTestSupport.idle();

        // The kept URI sits on the session's current user and in default shared preferences, keyed
        // by the username.
        Uri kept = screen.userSession.getCurrentUser().profilePicUri;
        assertNotNull(kept);
        assertEquals(kept.toString(), PreferenceManager.getDefaultSharedPreferences(screen).getString("meera.pillai", null));
        assertTrue(screen.userSession.getCurrentUser().isProfileUpdated);
        // Bytes reached the registered stream, so the picture was written through the content
        // resolver.
        assertTrue(stored.size() > 0);
    }
}
