/*
 * Drives the PAN card upload screen end to end under Robolectric, against a stub server started
 * fresh for each test. openFromThePanAnswer signs customer 50002 in, opens LinkPanActivity from
 * the post-login home with action 27 and submits a PAN, then returns the upload fragment that the
 * answer leads to. choose taps that fragment's image and picks one entry on the bottom sheet it
 * shows. The test feeds the gallery and cropper results back through the activity's shadow and
 * serves the cropped image's bytes from the shadow content resolver, then checks what the server
 * received and what the success screen shows.
 */
package com.telmefen.imuthoot.ui.linkpan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.canhub.cropper.CropImage;
import com.google.gson.JsonObject;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;
import com.telmefen.imuthoot.testing.postlogin.PostLoginSession;
import com.telmefen.imuthoot.ui.SuccessFragment;
import com.telmefen.imuthoot.ui.linkpan.uploadpan.AddPanImageFragment;
import com.telmefen.imuthoot.ui.linkpan.uploadpan.ImageChooserFragment;
import com.telmefen.imuthoot.ui.linkpan.verifypan.VerifyPanFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/**
 * The PAN card image (LinkPanActivity's upload screen, opened where the server's PAN answer asks for
 * the card): an image picked from the gallery, cropped by the device's cropper, is uploaded and kept
 * by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPanImageTest {

    /**
     * Created in setUp and stopped in tearDown, so each test starts from the stub backend's
     * initial state.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so a failing test does not leave the server
        // running for the next one.
        server.stop();
    }

    /**
     * The current screen is found in two steps: the fragment in R.id.fragment_container is a host,
     * and the primary navigation fragment of its child fragment manager is the destination shown.
     * If the container holds no fragment, findFragmentById returns null and the chained call
     * throws.
     */
    public static Fragment current(LinkPanActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Ravi opens the PAN from the post-login home (its action 27) and submits a PAN of his that is
     * not seeded with an Aadhaar number: the server's answer asks for the card's image.
     */
    public static AddPanImageFragment openFromThePanAnswer(StubServer server) {
        // The customer code 50002 used here is what the upload test later expects the server to
        // receive as CustomerCode.
        InfoTestSupport.signIn(server, "50002");
        LinkPanActivity activity = PostLoginSession.openFromHome(LinkPanActivity.class, 27);
        VerifyPanFragment pan = (VerifyPanFragment) current(activity);
        ((EditText) pan._binding.etPanNumber).setText("KUMRS2468L");
        ((View) pan._binding.btSubmitPan).performClick();
        // The PAN answer arrives asynchronously, so the cast on the next line is only valid once
        // the current fragment has become AddPanImageFragment.
        StubBackend.idleUntil(() -> current(activity) instanceof AddPanImageFragment);
        return (AddPanImageFragment) current(activity);
    }

    /** Taps the image: the source sheet, and one of its choices. */
    public static void choose(AddPanImageFragment screen, int choice) {
        // Tapping the image adds the chooser as a child fragment tagged image_chooser. It is
        // looked up by that tag only after the wait, because it is not there at once.
        screen.binding.imageView.performClick();
        StubBackend.idleUntil(() -> screen.getChildFragmentManager().findFragmentByTag("image_chooser") != null);
        ImageChooserFragment sheet = (ImageChooserFragment) screen.getChildFragmentManager().findFragmentByTag("image_chooser");
        // The sheet's view exists only some time after the fragment is found, and requireView
        // would throw before that.
        StubBackend.idleUntil(() -> sheet.getView() != null);
        // choice is a view id inside the sheet, for example R.id.pan_chooser_gallery.
        sheet.requireView().findViewById(choice).performClick();
    }

    @Test
    public void aCroppedGalleryImageIsUploadedAsThePanCard() {
        AddPanImageFragment screen = openFromThePanAnswer(server);
        LinkPanActivity activity = (LinkPanActivity) screen.requireActivity();
        // No image has been chosen yet. The test later waits for this button to become enabled as
        // the sign that the crop result was accepted.
        assertFalse(screen.binding.submitButton.isEnabled());

        // The source sheet: the gallery.
        choose(screen, R.id.pan_chooser_gallery);
        // getNextStartedActivityForResult also takes the intent off the shadow's queue, so the
        // later call sees only the cropper's launch.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri picked = Uri.parse("content://com.telmefen.documents/pan_card.png");
        // The pick result is handed back as RESULT_OK with the chosen content URI as its data, and
        // is matched to the request by the same intent.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The device's cropper hands back the cropped image.
        StubBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The cropper must be started on the picked URI, which is carried in the cropper's extras
        // bundle under its source key.
        assertEquals(picked, crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE));
        Uri cropped = Uri.parse("content://com.telmefen.documents/pan_card_cropped.png");
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // Compressing an 8 by 8 bitmap to PNG gives real image bytes, so anything that decodes the
        // cropped URI reads a valid image.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, image);
        // The supplier makes a new stream on each open, so the same bytes can be read more than
        // once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(cropped, () -> new ByteArrayInputStream(image.toByteArray()));
        // The result names the picked and cropped URIs with no error, and crops the whole 8 by 8
        // image, matching the bitmap above.
        Intent cropResult = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(picked, cropped, null, new float[8], new Rect(0, 0, 8, 8), 0, new Rect(0, 0, 8, 8), 1));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropResult);
        StubBackend.idleUntil(() -> (screen.binding.submitButton).isEnabled());
        // The view model keeps the cropped URI, not the picked one.
        assertEquals(cropped, screen.getViewModel().selectedImageUri);

        screen.binding.submitButton.performClick();
        StubBackend.idleUntil(() -> current(activity) instanceof SuccessFragment);
        // server.last gives the latest request to the named path; its data holds the upload's
        // fields.
        JsonObject sent = server.last("api/file-upload").data.getAsJsonObject();
        assertEquals("50002", sent.get("CustomerCode").getAsString());
        assertEquals("pan_card", sent.get("ImageType").getAsString());
        // The stored path contains the customer code and image type sent above, and it is kept on
        // the link-PAN view model.
        assertEquals("uploads/50002_pan_card_1.png", screen.getLinkPanViewModel().panImageUrl);
        // After the upload the current destination is SuccessFragment, and its description text
        // confirms the upload.
        TextView description = current(activity).requireView().findViewById(R.id.description_text);
        assertEquals("Document uploaded", description.getText().toString());
    }
}
