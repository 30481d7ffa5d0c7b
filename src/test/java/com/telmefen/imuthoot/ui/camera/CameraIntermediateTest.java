package com.telmefen.imuthoot.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.linkpan.AddPanImageTest;
import com.telmefen.imuthoot.ui.linkpan.uploadpan.AddPanImageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The in-app camera (CameraIntermediateActivity), opened by the PAN card image's source sheet (its
 * camera choice, the camera permission given): the screen sets up its photo folder and asks the
 * device's CameraX provider for the back camera. The test machine has no camera, so the job runs up
 * to CameraX: the screen says so, and the capture button keeps the screen open without a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraIntermediateTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutADeviceCameraTheScreenSaysSoAndTakesNoPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddPanImageFragment pan = AddPanImageTest.openFromThePanAnswer(server);
        Activity host = pan.requireActivity();
        AddPanImageTest.choose(pan, R.id.pan_chooser_camera);
        StubBackend.idleUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CameraIntermediateActivity.class.getName(), camera.intent.getComponent().getClassName());

        CameraIntermediateActivity activity = Robolectric.buildActivity(CameraIntermediateActivity.class, camera.intent).setup().get();
        assertTrue(activity.outputDirectory.isDirectory());
        StubBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The camera is not available", ShadowToast.getTextOfLatestToast());
        assertNull(activity.imageCapture);

        ShadowToast.reset();
        ((View) activity.binding.b).performClick();
        assertEquals("The camera is not available", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(activity.outputUri);
    }
}
