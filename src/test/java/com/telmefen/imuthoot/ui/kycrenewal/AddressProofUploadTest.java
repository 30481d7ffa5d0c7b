/*
 * Carries the KYC renewal from the address change into its address proof step and on to the
 * summary. openTheProof reuses AddressChangeTest's route, grants the camera permission, enters
 * 682011, picks office index 2, applies and waits for the proof fragment. pickPhoto answers the
 * photo-source dialog with the gallery, returns a picked content URI, and then answers the
 * cropper's request with a cropped PNG that the content resolver can read. One test goes through
 * the document type, both photos, the number, the summary and the save. The other checks that the
 * camera choice opens the in-app camera and that its photo is handed to the cropper.
 */
package com.telmefen.imuthoot.ui.kycrenewal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.camera.CameraIntermediateActivity;
import com.telmefen.imuthoot.ui.kycrenewal.addressdocupload.AddressDocUploadFragment;
import com.telmefen.imuthoot.ui.kycrenewal.kycsummary.KycSummaryFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * The KYC renewal's address proof (KycRenewalActivity, opened by the post-login home's re-verify
 * prompt): the address change's application goes on to the proof, where the document type is chosen,
 * the front and back photos are picked from the gallery and cropped by the device's cropper, joined,
 * and on the summary uploaded and saved with the new address.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressProofUploadTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps a photo slot, picks the gallery in the source dialog and hands back a cropped picture. */
    private static void pickPhoto(KycRenewalActivity activity, View slot, String name, int height) {
        slot.performClick();
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the gallery. Dismissing the dialog stops it from satisfying the next isShowing
        // wait, both in a second pickPhoto call and in the loader wait after both photos.
        sources.getListView().performItemClick(null, 1, 1);
        sources.dismiss();
        StubBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri picked = Uri.parse("content://com.telmefen.documents/" + name + ".png");
        // The gallery's answer is a content URI named after the slot, for example front.png.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // A second request for a result follows, from the cropper.
        StubBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        Uri cropped = Uri.parse("content://com.telmefen.documents/" + name + "_cropped.png");
        // The cropped picture is a 40-wide bitmap of the given height (30 for front, 20 for back),
        // compressed to PNG in memory.
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, image);
        // Reads of the cropped URI get these bytes, with a fresh stream built for each read.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(cropped, () -> new ByteArrayInputStream(image.toByteArray()));
        // The result names the picked and cropped URIs with no error, and uses 40 by height for
        // both the crop and whole-image rectangles.
        Intent cropResult = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(picked, cropped, null, new float[8], new Rect(0, 0, 40, height), 0, new Rect(0, 0, 40, height), 1));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropResult);
        // Idling the main looper lets the app act on the crop result before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** From the re-verify prompt, an address change to 682011, M.G. Road S.O, applied: on to its proof. */
    private static KycRenewalActivity openTheProof(StubServer server) {
        // Granted before the renewal opens, so both tests run with the camera permission already
        // held.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA);
        KycRenewalActivity activity = AddressChangeTest.openFromTheReverifyPrompt(server);
        View change = activity.getCurrentFragment().requireView();
        Spinner offices = change.findViewById(R.id.address_change_post_office);
        ((EditText) change.findViewById(R.id.address_change_pincode)).setText("682011");
        StubBackend.idleUntil(offices::isEnabled);
        // Index 2 is M.G. Road S.O, the office the first test expects on the saved KYC.
        offices.setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        change.findViewById(R.id.address_change_apply).performClick();
        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof AddressDocUploadFragment);
        return activity;
    }

    @Test
    public void anAddressChangeGoesOnToItsProofWhichIsUploadedAndSaved() {
        KycRenewalActivity activity = openTheProof(server);
        assertEquals("M.G. Road S.O", server.last("api/address-change-caf").data.getAsJsonObject().get("post_office").getAsString());

        View proof = activity.getCurrentFragment().requireView();
        RecyclerView types = proof.findViewById(R.id.rv_checkboxes);
        // The wait covers both the adapter being set and its five document-type rows being laid
        // out.
        StubBackend.idleUntil(() -> types.getAdapter() != null && types.getChildCount() == 5);
        CheckBox passport = (CheckBox) types.getChildAt(1);
        assertEquals("Passport", passport.getText().toString());
        // Passport, row 1, is chosen, and the save later reports attachment_typeid "4" for it.
        passport.performClick();

        pickPhoto(activity, proof.findViewById(R.id.camera_front_layout), "front", 30);
        pickPhoto(activity, proof.findViewById(R.id.backimage_layout), "back", 20);
        // The two photos are joined off the main thread while the loader shows.
        StubBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(proof.findViewById(R.id.card_front).getVisibility() == View.VISIBLE
                && proof.findViewById(R.id.card_back).getVisibility() == View.VISIBLE);
        ((EditText) proof.findViewById(R.id.edt_doc_number)).setText("p-4455/21");
        proof.findViewById(R.id.btn_submit).performClick();
        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof KycSummaryFragment);
        // Back goes to the proof, which goes on again when asked.
        activity.onBackPressed();
        // advance(1000) lets the back navigation complete before the current fragment is checked.
        StubBackend.advance(1000);
        assertTrue(activity.getCurrentFragment() instanceof AddressDocUploadFragment);
        activity.getCurrentFragment().requireView().findViewById(R.id.btn_submit).performClick();
        StubBackend.idleUntil(() -> activity.getCurrentFragment() instanceof KycSummaryFragment);

        View summary = activity.getCurrentFragment().requireView();
        assertEquals("Passport", ((TextView) summary.findViewById(R.id.kyc_summary_type)).getText().toString());
        assertEquals("P-4455/21", ((TextView) summary.findViewById(R.id.kyc_summary_number)).getText().toString());
        // The result text holds the saved record on its first line and the upload path on its
        // second.
        summary.findViewById(R.id.kyc_summary_submit).performClick();
        TextView result = summary.findViewById(R.id.kyc_summary_result);
        StubBackend.idleUntil(() -> result.getText().length() > 0);
        assertEquals("Passport saved as KYC50002-1\nuploads/50002_address_proof_1.jpg", result.getText().toString());
        JsonObject saved = server.last("api/save-customer-kyc").data.getAsJsonObject();
        // The saved record carries the address chosen on the change step: 682011 and M.G. Road
        // S.O.
        assertEquals("4", saved.get("attachment_typeid").getAsString());
        assertEquals("682011", saved.get("pincode").getAsString());
        assertEquals("M.G. Road S.O", saved.get("postoffice").getAsString());
    }

    @Test
    public void theCameraChoiceTakesTheFrontPhotoWithTheInAppCamera() {
        KycRenewalActivity activity = openTheProof(server);

        // The front slot, the camera in the source dialog: the app's own camera screen opens.
        View proof = activity.getCurrentFragment().requireView();
        proof.findViewById(R.id.camera_front_layout).performClick();
        StubBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the source dialog is the camera.
        sources.getListView().performItemClick(null, 0, 0);
        sources.dismiss();
        StubBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // Compared as a ComponentName, so the request must target this app's
        // CameraIntermediateActivity.
        assertEquals(new ComponentName(activity, CameraIntermediateActivity.class), camera.intent.getComponent());

        // The camera hands back the photo it saved (the device's part): the cropper opens on it.
        Uri photo = Uri.fromFile(new java.io.File(activity.getFilesDir(), "24-05-06-10-30-00-000.jpg"));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(photo));
        StubBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The cropper's source URI sits inside a bundle extra, and it must equal the URI the
        // camera returned.
        assertEquals(photo, crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE));
    }
}
