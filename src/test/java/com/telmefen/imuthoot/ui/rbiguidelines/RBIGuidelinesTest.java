/*
 * Opens RBIGuidelinesActivity against a stub server started per test. It waits for the pager to
 * receive an adapter, expects three pages, jumps to the last one and finds the grievance text
 * among the pager's children.
 */
package com.telmefen.imuthoot.ui.rbiguidelines;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** RBI guidelines: the guidelines the server holds fill the pager, a page each. */
@RunWith(RobolectricTestRunner.class)
public class RBIGuidelinesTest {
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
    public void pagesThroughTheGuidelines() {
        RBIGuidelinesActivity activity = Robolectric.buildActivity(RBIGuidelinesActivity.class).setup().get();
        ViewPager pager = activity.binding.viewPager;
        StubBackend.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());

        // false switches the page without smooth scrolling; advance(0) then runs pending work so
        // the target page is attached.
        pager.setCurrentItem(2, false);
        StubBackend.advance(0);
        // ViewPager keeps neighbouring pages as children in no fixed order, so the loop finds the
        // page by its text instead of taking child 2.
        String shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            String page = ((TextView) pager.getChildAt(i).findViewById(R.id.guideline_text)).getText().toString();
            if (page.startsWith("A grievance")) {
                shown = page;
            }
        }
        assertEquals("A grievance may be escalated to the Ombudsman if it is not resolved within 30 days.", shown);
        assertEquals(2, pager.getCurrentItem());
    }
}
