package com.telmefen.imuthoot.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telmefen.imuthoot.testing.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The in-app camera (CameraIntermediateActivity, no integrity gate on its way): the screen sets up
 * its photo folder and asks the device's CameraX provider for the back camera. The test machine has
 * no camera, so the job runs up to CameraX: the screen says so, and the capture button keeps the
 * screen open without a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraIntermediateTest {

    @Test
    public void withoutADeviceCameraTheScreenSaysSoAndTakesNoPhoto() {
        CameraIntermediateActivity activity = Robolectric.buildActivity(CameraIntermediateActivity.class).setup().get();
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
