/*
 * Checks the quick-pay product list screen. A tap on the home-loan row starts HLQuickPayActivity.
 * The BNPL row is shown unless feature 45 is in the blocked-features list that UserRepository
 * holds statically.
 */
package com.telmefen.imuthoot.ui.payments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.BlockedFeatures;
import com.telmefen.imuthoot.ui.quickpay.QuickPayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Collections;

import repository.UserRepository;

/** Quick pay's product list: each row opens its product's quick pay; the BNPL row follows feature 45. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class QuickPayChoiceTest {
    @After
    public void tearDown() {
        // The blocked list is static, so it is cleared after each test; otherwise feature 45 would
        // keep hiding the row in the next test.
        UserRepository.setBlockedFeatures(null);
    }

    @Test
    public void theHomeLoanRowOpensHomeLoanQuickPay() {
        QuickPayActivity activity = Robolectric.buildActivity(QuickPayActivity.class).setup().get();
        // With no blocked features set, the BNPL row starts visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_quick_pay_bnpl).getVisibility());
        activity.findViewById(R.id.loan_type_layout5).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        // Only the started intent's target class name is checked; that activity is never built.
        assertEquals("com.telmefen.imuthoot.ui.hlquickpay.HLQuickPayActivity", opened.getComponent().getClassName());
    }

    @Test
    public void feature45HidesTheBnplRow() {
        // The block is set before the activity is built, because the row's visibility is decided
        // by the time setup ends.
        UserRepository.setBlockedFeatures(Collections.singletonList(new BlockedFeatures(45, "BNPL quick pay")));
        QuickPayActivity activity = Robolectric.buildActivity(QuickPayActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_quick_pay_bnpl).getVisibility());
    }
}
