/*
 * Drives the FAQ screen under Robolectric against a stub server that is started before the test
 * and stopped after it. The test waits for the list to fill and compares its size with the FAQ
 * array in the server's own data. It then narrows the list with typed text, expands the one
 * matching row and clears the search with the close icon. Each step waits through
 * StubBackend.idleUntil until its condition holds, rather than asserting straight after the
 * action.
 */
package com.telmefen.imuthoot.ui.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** FAQ: the server's questions listed once loaded, searched by the text entered, an answer shown on a tap. */
@RunWith(RobolectricTestRunner.class)
public class FAQTest {
    /**
     * A fresh stub server for each test; tearDown stops it, so no test sees another's server
     * state.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String question(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_faq_question)).getText().toString();
    }

    @Test
    public void listsSearchesAndAnswersTheQuestions() {
        FAQActivity activity = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // The adapter is null until it is set, so it is checked before getItemCount is called.
        StubBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The expected count comes from the server's info.faq array, so the test follows the
        // stub's data instead of a fixed number.
        int all = server.state.file.getAsJsonObject("info").getAsJsonArray("faq").size();
        assertEquals(all, list.getAdapter().getItemCount());
        assertTrue(activity.binding.searchField.isEnabled());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());

        activity.binding.searchField.setText("mpin");
        // The test also waits for the view holder at position 0, because question() dereferences
        // it.
        StubBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("How do I change my MPIN?", question(list, 0));
        assertEquals(View.VISIBLE, activity.binding.closeIcon.getVisibility());

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Tapping the row shows the answer view inside that same row.
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_faq_answer).getVisibility());

        // The close icon restores the full list (count back to all) and hides itself.
        activity.binding.closeIcon.performClick();
        StubBackend.idleUntil(() -> list.getAdapter().getItemCount() == all);
        assertEquals(View.GONE, activity.binding.closeIcon.getVisibility());
    }
}
