/*
 * Runs the gold loan wizard step by step: items, a selfie from the camera, KYC by Aadhaar number
 * or by another document, then the payout, checking what the stub server stores in goldLoans.
 * Every step is a fragment in main_layout, and step() idles before fetching it, so each cast after
 * a continue doubles as a check that the wizard moved on. Camera, QR scanner and image picker
 * results are handed back through receiveResult, because Robolectric never launches those
 * activities. The Gallery provider stands in for the media store, so the KYC step's saved copy can
 * be captured.
 */
package in.lantalor.genericnbfsapp.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.NbfsTestSupport;
import in.lantalor.genericnbfsapp.ui.activity.goldloan.GoldLoanActivity;
import in.lantalor.genericnbfsapp.ui.activity.qrscanner.QrScannerActivity;
import in.lantalor.genericnbfsapp.ui.fragment.AadharScanFragment;
import in.lantalor.genericnbfsapp.ui.fragment.GoldLoanStep1Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.GoldLoanStep2Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.GoldLoanStep3Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.GoldLoanStep4Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NbfsAccountsRoutes;
import stubs.server.StubServer;

/** Gold loan: items, a selfie from the camera, the Aadhaar number from its QR code, the payout, then the request's reference. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NBFSApplication.class)
public class GoldLoanApplicationTest {
    private StubServer server;
    private GoldLoanActivity screen;

    @Before
    public void setUp() throws Exception {
        NbfsTestSupport.syncRx();
        server = NbfsTestSupport.serve();
        // The camera permission is granted before the wizard opens, so the selfie button goes on
        // to the capture intent the tests read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Signs in and opens the gold loan tile; each test starts at step 1.
        screen = NbfsTestSupport.fromTile(NbfsTestSupport.signIn("asha.nair", "Gold@2024"), com.telmefen.imuthoot.R.string.nbfs_gold_loan_online, GoldLoanActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idles first so any pending fragment transaction has been committed; otherwise the previous
     * step would still be found.
     */
    private Fragment step() {
        NbfsTestSupport.idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }

    @Test
    public void theStepsEndInARequestWithItsReference() {
        GoldLoanStep1Fragment items = (GoldLoanStep1Fragment) step();
        // Choosing ornaments adds one item row, which the next assertion counts.
        items.getView().findViewById(R.id.ll_ornaments).performClick();
        NbfsTestSupport.idle();
        LinearLayout rows = items.llGoldItemsContainer;
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).findViewById(R.id.iv_plus_gold_item).performClick();
        // Continue from step 1; the cast on the next line fails if the wizard stayed put.
        items.getView().findViewById(R.id.btn_continue).performClick();

        GoldLoanStep2Fragment selfie = (GoldLoanStep2Fragment) step();
        // The selfie is the camera's: its picture comes back as the result.
        selfie.getView().findViewById(R.id.take_a_selfie).performClick();
        NbfsTestSupport.idle();
        // The started activity is only recorded, and its intent is the one the result must answer.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The picture comes back as a Bitmap under "data", the way an image capture with no output
        // URI returns a thumbnail.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        NbfsTestSupport.idle();
        // The wizard holds the selfie as a non-empty string in its gold loan model, which the
        // rotation test compares.
        assertTrue(screen.getGoldLoan().getImage().length() > 0);
        selfie.getView().findViewById(R.id.btn_continue).performClick();

        GoldLoanStep3Fragment kyc = (GoldLoanStep3Fragment) step();
        // The screen shows the Aadhaar form within the step.
        AadharScanFragment aadhaar = (AadharScanFragment) screen.getSupportFragmentManager().findFragmentById(R.id.ll_fragment_container);
        // An Aadhaar number of the wrong length is refused.
        aadhaar.tiedtAadharNo.setText("12345");
        kyc.getView().findViewById(R.id.btn_continue).performClick();
        // Five digits keep the wizard on step 3.
        assertTrue(step() instanceof GoldLoanStep3Fragment);
        // The card's QR code gives the number.
        aadhaar.getView().findViewById(R.id.imv_scan_aadhar).performClick();
        NbfsTestSupport.idle();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(QrScannerActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's result is the card's XML; the field is filled from the uid attribute.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("QR_SCAN_RESULT",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"234567890123\" name=\"Asha Nair\"/>"));
        NbfsTestSupport.idle();
        assertEquals("234567890123", aadhaar.tiedtAadharNo.getText().toString());
        kyc.getView().findViewById(R.id.btn_continue).performClick();

        GoldLoanStep4Fragment payout = (GoldLoanStep4Fragment) step();
        payout.getView().findViewById(R.id.btn_submit).performClick();
        NbfsTestSupport.idle();
        // Submitting with the default payout mode posts nothing.
        assertTrue(NbfsAccountsRoutes.of(server).goldLoans.isEmpty());
        // Payout position 2 needs no bank details, so the next submit goes through.
        payout.bankModeSpinner.setSelection(2);
        NbfsTestSupport.idle();
        payout.getView().findViewById(R.id.btn_submit).performClick();
        NbfsTestSupport.idle();

        JsonObject taken = NbfsAccountsRoutes.of(server).goldLoans.get(0);
        // The number from the QR code is the one posted, under the key "adhaarNumber".
        assertEquals("234567890123", taken.get("adhaarNumber").getAsString());
        assertEquals("U-1001", taken.get("uuid").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        // The success dialog shows the stub's reference and a QR image built from it; OK finishes
        // the wizard.
        assertEquals("GL00001", ((TextView) done.findViewById(R.id.tv_reference_id)).getText().toString());
        assertNotNull(((android.widget.ImageView) done.findViewById(R.id.imv_qr_code)).getDrawable());
        done.findViewById(R.id.bt_ok_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anotherDocumentNeedsItsKindAndAPictureFromThePicker() throws Exception {
        GoldLoanStep1Fragment items = (GoldLoanStep1Fragment) step();
        // Solid items lets step 1 continue without adding item rows.
        items.getView().findViewById(R.id.ll_solid_items).performClick();
        NbfsTestSupport.idle();
        items.getView().findViewById(R.id.btn_continue).performClick();
        GoldLoanStep2Fragment selfie = (GoldLoanStep2Fragment) step();
        selfie.getView().findViewById(R.id.take_a_selfie).performClick();
        NbfsTestSupport.idle();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        NbfsTestSupport.idle();
        selfie.getView().findViewById(R.id.btn_continue).performClick();

        GoldLoanStep3Fragment kyc = (GoldLoanStep3Fragment) step();
        // Checking the other-document radio swaps the Aadhaar form for the upload form in the same
        // container.
        kyc.rbOtherDocument.setChecked(true);
        NbfsTestSupport.idle();
        in.lantalor.genericnbfsapp.ui.fragment.OtherKycUploadFragment document =
                (in.lantalor.genericnbfsapp.ui.fragment.OtherKycUploadFragment) screen.getSupportFragmentManager().findFragmentById(R.id.ll_fragment_container);
        kyc.getView().findViewById(R.id.btn_continue).performClick();
        // With no document kind and no picture, continue keeps step 3.
        assertTrue(step() instanceof GoldLoanStep3Fragment);

        // Kind position 3 is posted as "Passport".
        document.spinnerOtherKyc.setSelection(3);
        NbfsTestSupport.idle();
        document.getView().findViewById(R.id.tv_upload_image).performClick();
        NbfsTestSupport.idle();
        // The upload button opens the picker for a result; that intent is answered below.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picture picked on the device is a file of this app's.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "passport.png");
        // try-with-resources closes the stream, so the PNG is complete on disk before the picker
        // result names it.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            Bitmap.createBitmap(412, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The scaled copy goes to the device's gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        // Whatever is written to that URI lands in saved, which is how the test sees the copy.
        shadowOf(screen.getContentResolver()).registerOutputStream(
                android.net.Uri.parse("content://media/external/images/media/1"), saved);
        java.util.ArrayList<com.nguyenhoanglam.imagepicker.model.Image> picked = new java.util.ArrayList<>();
        picked.add(new com.nguyenhoanglam.imagepicker.model.Image(file.getAbsolutePath()));
        // The picker returns a list of images under "ImagePickerImages"; one path gives one row in
        // the upload container.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
        NbfsTestSupport.idle();
        assertEquals(1, document.llContainer.getChildCount());
        assertTrue(saved.size() > 0);
        NbfsTestSupport.idle();
        kyc.getView().findViewById(R.id.btn_continue).performClick();

        GoldLoanStep4Fragment payout = (GoldLoanStep4Fragment) step();
        payout.bankModeSpinner.setSelection(2);
        NbfsTestSupport.idle();
        payout.getView().findViewById(R.id.btn_submit).performClick();
        NbfsTestSupport.idle();
        JsonObject taken = NbfsAccountsRoutes.of(server).goldLoans.get(0);
        assertEquals("Passport", taken.get("otherKyc").getAsString());
        // The one picked picture becomes a single entry in otherKycDocsImage.
        assertEquals(1, taken.getAsJsonArray("otherKycDocsImage").size());
    }

    /** Turning the phone at the selfie step (the screen is made again) keeps the step and the selfie taken. */
    @Test
    public void turningThePhoneKeepsTheStepAndTheSelfie() {
        // A fresh activity is built from the same intent, replacing the one from setUp, so the
        // controller is at hand for recreate().
        org.robolectric.android.controller.ActivityController<GoldLoanActivity> turned =
                Robolectric.buildActivity(GoldLoanActivity.class, screen.getIntent()).setup();
        screen = turned.get();
        GoldLoanStep1Fragment items = (GoldLoanStep1Fragment) step();
        items.getView().findViewById(R.id.ll_solid_items).performClick();
        NbfsTestSupport.idle();
        items.getView().findViewById(R.id.btn_continue).performClick();
        step().getView().findViewById(R.id.take_a_selfie).performClick();
        NbfsTestSupport.idle();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        NbfsTestSupport.idle();
        String picture = screen.getGoldLoan().getImage();

        // recreate() destroys and rebuilds the activity as a rotation would; the old instance and
        // its fragments are dropped, so both are fetched again.
        turned.recreate();
        screen = turned.get();
        GoldLoanStep2Fragment selfie = (GoldLoanStep2Fragment) step();
        // The rebuilt wizard reopens at step 2 with the same selfie string, and step 3 still
        // follows.
        assertEquals(picture, screen.getGoldLoan().getImage());
        selfie.getView().findViewById(R.id.btn_continue).performClick();
        assertTrue(step() instanceof GoldLoanStep3Fragment);
    }

    /** The device's media store, for what the KYC step saves: each picture a file of its own. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Inserted rows in order; a row's id is its place in this list counted from 1.
         */
        private final java.util.List<android.content.ContentValues> rows = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            rows.add(values);
            return android.content.ContentUris.withAppendedId(uri, rows.size());
        }


        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // No queries are answered: every query returns a null cursor.
            return null;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Reports JPEG for every URI, whatever was saved there.
            return "image/jpeg";
        }
    }
}
