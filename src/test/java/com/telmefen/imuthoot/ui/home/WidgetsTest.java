/*
 * Measures a SquareRelativeLayout and sets a CircularProgressBar's progress with no server
 * involved, under a plain Application instead of the app's own.
 */
package com.telmefen.imuthoot.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.telmefen.imuthoot.util.SquareRelativeLayout;
import com.telmefen.imuthoot.util.viewutil.CircularProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/** The square layout and the progress ring (percent to degrees). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void squareLayoutTakesItsWidthAsHeightAndRingTurnsPercentIntoDegrees() {
        SquareRelativeLayout square = new SquareRelativeLayout(context);
        square.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        // Exact specs of 300 wide by 40 high still give a height of 300, so the width overrides
        // the height the layout was given.
        assertEquals(300, square.getMeasuredHeight());

        CircularProgressBar ring = new CircularProgressBar(context);
        ring.setProgress(25);
        // Idling the main looper for a second lets queued updates run before the field is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // 25 percent of a full 360-degree circle is 90 degrees.
        assertEquals(90f, ring.progress, 0.01f);
    }
}
