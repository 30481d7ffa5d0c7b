/*
 * Hosts two fragments inside QuickPayActivity and checks what they show. FailureFragment shows the
 * title, description and button text from its arguments, and finishes the hosting activity when
 * its button is tapped. ImageViewerFragment loads the image at its uri argument, or an error
 * drawable when the file is missing. Both are attached through show(), which commits synchronously
 * so their views can be queried at once.
 */
package com.telmefen.imuthoot.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.FailureFragment;
import com.telmefen.imuthoot.ui.ImageViewerFragment;
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The failure result (its texts as its caller gives them; its button ends the flow) and the image preview
 * (the picture at the URI, or the error sign when there is none). Their callers (linking a PAN, KYC renewal)
 * are not in the build yet, so an activity of the app hosts them here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class ResultAndPreviewTest {

    private static View show(FragmentActivity activity, Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        // commitNow runs the transaction before returning, so requireView has a view to return; a
        // plain commit would leave it uncreated at this point.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void theFailureShowsItsTextsAndItsButtonEndsTheFlow() {
        FragmentActivity activity = Robolectric.buildActivity(QuickPayActivity.class).setup().get();
        Bundle args = new Bundle();
        // The fragment reads its three texts under exactly these keys: title, description and
        // button_text.
        args.putString("title", "PAN not linked");
        args.putString("description", "The PAN does not match your name");
        args.putString("button_text", "Close");
        View screen = show(activity, new FailureFragment(), args);
        assertEquals("PAN not linked", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("The PAN does not match your name", ((TextView) screen.findViewById(R.id.tvDescription)).getText().toString());
        TextView button = screen.findViewById(R.id.btnAddApplication);
        assertEquals("Close", button.getText().toString());
        // Checked before the tap, so the finish is shown to come from the button.
        assertFalse(activity.isFinishing());
        button.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePreviewShowsThePictureOrTheErrorSign() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(QuickPayActivity.class).setup().get();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "document.png");
        // A 40 x 30 PNG is written to the app's cache directory with ImageIO, which is available
        // because Robolectric runs on a desktop JVM.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        Bundle args = new Bundle();
        args.putString("uri", Uri.fromFile(picture).toString());
        ImageView image = show(activity, new ImageViewerFragment(), args).findViewById(R.id.imageView);
        // The drawable is not expected right after the commit, so the test idles until one is set.
        StubBackend.idleUntil(() -> image.getDrawable() != null);
        // The 40 x 30 picture, scaled to the screen.
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The bitmap is scaled, so only its 4:3 shape is checked. For the unscaled 40 x 30
        // picture, 40 * 3 = 120 = 30 * 4.
        assertEquals(shown.getWidth() * 3, shown.getHeight() * 4);

        // The same Bundle is reused, with its uri now pointing at a file that was never written.
        args.putString("uri", Uri.fromFile(new File(picture.getParentFile(), "missing.png")).toString());
        ImageView missing = show(activity, new ImageViewerFragment(), args).findViewById(R.id.imageView);
        StubBackend.idleUntil(() -> missing.getDrawable() != null);
        Bitmap sign = ((BitmapDrawable) missing.getDrawable()).getBitmap();
        // The error sign is recognised by matching the size of R.drawable.ic_threedots, not its
        // pixels.
        Bitmap expected = ((BitmapDrawable) activity.getDrawable(R.drawable.ic_threedots)).getBitmap();
        assertEquals(expected.getWidth(), sign.getWidth());
        assertEquals(expected.getHeight(), sign.getHeight());
    }
}
