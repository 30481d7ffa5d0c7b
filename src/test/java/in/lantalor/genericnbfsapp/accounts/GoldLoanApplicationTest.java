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
        NbfsTestSupport.signIn("asha.nair", "Gold@2024");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen = Robolectric.buildActivity(GoldLoanActivity.class).setup().get();
        NbfsTestSupport.idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Fragment step() {
        NbfsTestSupport.idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }

    @Test
    public void theStepsEndInARequestWithItsReference() {
        GoldLoanStep1Fragment items = (GoldLoanStep1Fragment) step();
        items.getView().findViewById(R.id.ll_ornaments).performClick();
        NbfsTestSupport.idle();
        LinearLayout rows = items.llGoldItemsContainer;
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).findViewById(R.id.iv_plus_gold_item).performClick();
        items.getView().findViewById(R.id.btn_continue).performClick();

        GoldLoanStep2Fragment selfie = (GoldLoanStep2Fragment) step();
        // The selfie is the camera's: its picture comes back as the result.
        selfie.getView().findViewById(R.id.take_a_selfie).performClick();
        NbfsTestSupport.idle();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        NbfsTestSupport.idle();
        assertTrue(screen.getGoldLoan().getImage().length() > 0);
        selfie.getView().findViewById(R.id.btn_continue).performClick();

        GoldLoanStep3Fragment kyc = (GoldLoanStep3Fragment) step();
        // The screen shows the Aadhaar form within the step.
        AadharScanFragment aadhaar = (AadharScanFragment) screen.getSupportFragmentManager().findFragmentById(R.id.ll_fragment_container);
        // An Aadhaar number of the wrong length is refused.
        aadhaar.tiedtAadharNo.setText("12345");
        kyc.getView().findViewById(R.id.btn_continue).performClick();
        assertTrue(step() instanceof GoldLoanStep3Fragment);
        // The card's QR code gives the number.
        aadhaar.getView().findViewById(R.id.imv_scan_aadhar).performClick();
        NbfsTestSupport.idle();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(QrScannerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("QR_SCAN_RESULT",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"234567890123\" name=\"Asha Nair\"/>"));
        NbfsTestSupport.idle();
        assertEquals("234567890123", aadhaar.tiedtAadharNo.getText().toString());
        kyc.getView().findViewById(R.id.btn_continue).performClick();

        GoldLoanStep4Fragment payout = (GoldLoanStep4Fragment) step();
        payout.getView().findViewById(R.id.btn_submit).performClick();
        NbfsTestSupport.idle();
        assertTrue(NbfsAccountsRoutes.of(server).goldLoans.isEmpty());
        payout.bankModeSpinner.setSelection(2);
        NbfsTestSupport.idle();
        payout.getView().findViewById(R.id.btn_submit).performClick();
        NbfsTestSupport.idle();

        JsonObject taken = NbfsAccountsRoutes.of(server).goldLoans.get(0);
        assertEquals("234567890123", taken.get("adhaarNumber").getAsString());
        assertEquals("U-1001", taken.get("uuid").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("GL00001", ((TextView) done.findViewById(R.id.tv_reference_id)).getText().toString());
        assertNotNull(((android.widget.ImageView) done.findViewById(R.id.imv_qr_code)).getDrawable());
        done.findViewById(R.id.bt_ok_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}
