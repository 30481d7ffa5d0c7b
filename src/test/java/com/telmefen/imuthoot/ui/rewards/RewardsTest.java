/*
 * Robolectric tests of three rewards screens: the points panel of RewardsActivity, the
 * scratch-card grid of RewardsActivityDemo with its ScratchCardViewFragment dialog, and the tabs
 * of RewardsActivityOld. Tests sign a customer in through InfoTestSupport, build the activity,
 * take the fragment at R.id.rewards_container and drive it with clicks and synthetic touches.
 * StubBackend.idleUntil then waits for server answers. Checks read both the bound views and what
 * the StubServer recorded: the last request body per endpoint and the state that request changed.
 * Each test gets its own server, started in setUp and stopped in tearDown.
 */
package com.telmefen.imuthoot.ui.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.Scores;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.testing.info.InfoTestSupport;
import com.telmefen.imuthoot.ui.rewards.demo.RewardsActivityDemo;
import com.telmefen.imuthoot.ui.rewards.demo.RewardsFragmentDemo;
import com.telmefen.imuthoot.ui.rewards.demo.ScratchCardViewFragment;
import com.telmefen.imuthoot.ui.rewards.old.RewardsActivityOld;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** Rewards: the loyalty points (cached, then the server's balance) and the scratch cards (paged grid, scratch, total). */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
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
    public void showsThePointsAndAsksTheServerForTheBalance() {
        // The Scores given at sign-in are what the screen shows before any request: 900 lands in
        // the coins value, 1250 in the earned value, and redeemed starts at 0.
        InfoTestSupport.signIn(server, "50001", new Scores(1, null, "900", null, "1250", ""));
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        RewardsFragment points = (RewardsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rewards_container);
        assertEquals("900", points.getBinding().tvCoinsValue.getText().toString());
        assertEquals("1250", points.getBinding().tvCoinsEarnValue.getText().toString());
        assertEquals("0", points.getBinding().tvRedeemedPointsValue.getText().toString());

        // The points button asks the server, and the balance moves from the 900 given at sign-in
        // to the 950 the server returns for this customer.
        points.getBinding().btnPoints.performClick();
        StubBackend.idleUntil(() -> points.getBinding().tvCoinsValue.getText().toString().equals("950"));
        // The request carries the customer's CRM code, C50001, rather than the plain customer id.
        assertEquals("C50001", server.last("api/crm-loyalty-points").data.getAsJsonObject().get("crm_cust_code").getAsString());

        points.getBinding().btnRedeem.performClick();
        // Redeem starts RewardsActivityDemo rather than changing the current screen.
        Intent next = InfoTestSupport.nextStarted(activity);
        assertEquals(RewardsActivityDemo.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Sends one down-move-up gesture across the cover, from (5,5) to (200,200) within 20 ms. The
     * test relies on this single stroke to make the dialog report the scratch to the server.
     */
    private static void scratch(View cover) {
        long now = SystemClock.uptimeMillis();
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 200, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 200, 0));
    }

    /**
     * Reads the label of the card at an adapter position. findViewHolderForAdapterPosition returns
     * null for a card that is not laid out, so callers wait for the holder first.
     */
    private static String card(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_scratch_card_text)).getText().toString();
    }

    @Test
    public void scratchesACardAndCountsItsReward() {
        InfoTestSupport.signIn(server, "50002");
        RewardsActivityDemo activity = Robolectric.buildActivity(RewardsActivityDemo.class).setup().get();
        RewardsFragmentDemo rewards = (RewardsFragmentDemo) activity.getSupportFragmentManager().findFragmentById(R.id.rewards_container);
        RecyclerView grid = rewards.getBinding().first;
        // Twelve cards, ten a page: the second page follows the first.
        StubBackend.idleUntil(() -> grid.getAdapter().getItemCount() == 12 && grid.findViewHolderForAdapterPosition(0) != null);
        // The last request asked for page_index 2, so the twelve cards were filled by two page
        // requests.
        assertEquals("2", server.last("api/customer-scratch-cards").data.getAsJsonObject().get("page_index").getAsString());
        // The total before scratching, kept to compare with the total afterwards.
        String before = rewards.getBinding().fourth.getText().toString();
        assertEquals("Scratch to win", card(grid, 0));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        StubBackend.idleUntil(() -> rewards.getChildFragmentManager().findFragmentByTag("scratch_card") != null
                && rewards.getChildFragmentManager().findFragmentByTag("scratch_card").getView() != null);
        ScratchCardViewFragment dialog = (ScratchCardViewFragment) rewards.getChildFragmentManager().findFragmentByTag("scratch_card");
        // The first card is 9001; the dialog reports that id, and the server keys the card's
        // record with it in its payments map.
        assertEquals("9001", dialog.scratchCardId);
        scratch(dialog.getBinding().scratchCard);
        StubBackend.idleUntil(() -> server.last("api/update-scratch-card-status") != null);
        // A status of 1 in the server's record shows the scratch was stored.
        assertEquals("1", server.state.payments.get("scratch-card:9001").get("status").getAsString());

        // Closing the dialog leads the grid to show fresh data. The wait holds until the first
        // card's label is no longer the unscratched text.
        dialog.getBinding().ivClose.performClick();
        StubBackend.idleUntil(() -> grid.getAdapter().getItemCount() == 12 && grid.findViewHolderForAdapterPosition(0) != null
                && !card(grid, 0).equals("Scratch to win"));
        // The scratched card shows its reward of 50.00, and the total rises by the same amount:
        // 145.00 + 50.00 = 195.00.
        assertEquals("\u20b9 50.00", card(grid, 0));
        assertEquals("\u20b9 145.00 -> \u20b9 195.00", before + " -> " + rewards.getBinding().fourth.getText().toString());
    }

    @Test
    public void aCardOpenWhenTheScreenTurnsClosesAndTheCardsStay() {
        InfoTestSupport.signIn(server, "50002");
        // The controller is kept so the activity can be recreated, as on a configuration change.
        ActivityController<RewardsActivityDemo> controller = Robolectric.buildActivity(RewardsActivityDemo.class).setup();
        RewardsFragmentDemo rewards = (RewardsFragmentDemo) controller.get().getSupportFragmentManager().findFragmentById(R.id.rewards_container);
        StubBackend.idleUntil(() -> rewards.getBinding().first.findViewHolderForAdapterPosition(0) != null);
        rewards.getBinding().first.findViewHolderForAdapterPosition(0).itemView.performClick();
        StubBackend.idleUntil(() -> rewards.getChildFragmentManager().findFragmentByTag("scratch_card") != null);

        // recreate destroys and rebuilds the activity. The fragment is looked up again because the
        // old reference belongs to the destroyed instance.
        controller.recreate();
        RewardsFragmentDemo turned = (RewardsFragmentDemo) controller.get().getSupportFragmentManager().findFragmentById(R.id.rewards_container);
        RecyclerView grid = turned.getBinding().first;
        StubBackend.idleUntil(() -> turned.getChildFragmentManager().findFragmentByTag("scratch_card") == null
                && grid.findViewHolderForAdapterPosition(0) != null);
        // After the rebuild the dialog is gone and the first card is still shown unscratched.
        assertEquals("Scratch to win", card(grid, 0));
    }

    @Test
    public void theOlderRewardsSwitchTabsAndGoBack() {
        // No sign-in or server call is involved; the tabs switch locally.
        RewardsActivityOld activity = Robolectric.buildActivity(RewardsActivityOld.class).setup().get();
        // The redeem tab starts selected, shown by its bold text, with the claimed list hidden.
        assertEquals(Typeface.DEFAULT_BOLD, activity.getBinding().redeemTabText.getTypeface());
        assertEquals(View.GONE, activity.getBinding().viewClaimed.getVisibility());

        // Choosing the second tab swaps which label is bold and which list is visible.
        activity.getBinding().secondTab.performClick();
        assertEquals(Typeface.DEFAULT_BOLD, activity.getBinding().claimedTabText.getTypeface());
        assertEquals(Typeface.DEFAULT, activity.getBinding().redeemTabText.getTypeface());
        assertEquals(View.VISIBLE, activity.getBinding().viewClaimed.getVisibility());
        assertEquals(View.GONE, activity.getBinding().viewRedeem.getVisibility());

        // The action text closes the screen.
        activity.getBinding().actionText.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCustomerWithoutALoyaltyAccountIsToldSo() {
        // Customer 50003 has no loyalty account on the server.
        InfoTestSupport.signIn(server, "50003");
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        RewardsFragment points = (RewardsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rewards_container);
        assertEquals("0", points.getBinding().tvCoinsValue.getText().toString());
        points.getBinding().btnPoints.performClick();
        StubBackend.idleUntil(() -> "No loyalty account for this customer code".equals(InfoTestSupport.lastToast()));
        // The refused request leaves the shown balance at 0.
        assertEquals("0", points.getBinding().tvCoinsValue.getText().toString());
    }

    @Test
    public void aScratchedCardOpensUncoveredWithItsStatus() {
        InfoTestSupport.signIn(server, "50002");
        RewardsActivityDemo activity = Robolectric.buildActivity(RewardsActivityDemo.class).setup().get();
        RewardsFragmentDemo rewards = (RewardsFragmentDemo) activity.getSupportFragmentManager().findFragmentById(R.id.rewards_container);
        RecyclerView grid = rewards.getBinding().first;
        StubBackend.idleUntil(() -> grid.getAdapter().getItemCount() == 12 && grid.findViewHolderForAdapterPosition(4) != null);
        // The fifth card (9005) was scratched and its reward is pending.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        StubBackend.idleUntil(() -> rewards.getChildFragmentManager().findFragmentByTag("scratch_card") != null
                && rewards.getChildFragmentManager().findFragmentByTag("scratch_card").getView() != null);
        ScratchCardViewFragment dialog = (ScratchCardViewFragment) rewards.getChildFragmentManager().findFragmentByTag("scratch_card");
        // The dialog opens with the scratch cover gone, so nothing is left to scratch. The amount
        // and both texts come straight from the card's stored state.
        assertEquals(View.GONE, dialog.getBinding().scratchCard.getVisibility());
        assertEquals("\u20b9 20.00", dialog.getBinding().amount.getText().toString());
        assertEquals(activity.getString(R.string.congratulations), dialog.getBinding().tvRewardText.getText().toString());
        assertEquals(activity.getString(R.string.amount_will_be_credited), dialog.getBinding().tvBottomText.getText().toString());
    }
}
