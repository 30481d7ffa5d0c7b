package com.telmefen.imuthoot.ui.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telmefen.imuthoot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Offers: the screen shows its title and note; its action text goes back to the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    @Test
    public void showsTheOffersAndGoesBack() {
        OffersActivity activity = Robolectric.buildActivity(OffersActivity.class).setup().get();
        assertEquals(activity.getString(R.string.offers), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        activity.getBinding().actionText.performClick();
        assertTrue(activity.isFinishing());
    }
}
