package com.telmefen.imuthoot.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.MuthootApplication;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;
import com.telmefen.imuthoot.ui.muthootpay.MuthootPayActivity;
import com.telmefen.imuthoot.ui.muthootpay.MuthootPayWithdrawFragment;
import com.telmefen.imuthoot.ui.muthootpay.WithdrawalProcessingFragment;
import com.telmefen.imuthoot.util.viewutil.GradualGrowingLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Scan & Pay withdrawal: an amount moves on to the withdrawal's progress, whose three steps finish one
 * every 2 s (the lines between them growing) before the finished sign shows; no amount goes nowhere.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MuthootApplication.class)
public class ScanAndPayWithdrawalTest {

    private static Fragment current(MuthootPayActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void anAmountRunsTheWithdrawalsStepsToTheEnd() {
        MuthootPayActivity activity = Robolectric.buildActivity(MuthootPayActivity.class).setup().get();
        assertEquals("Northwind Scan & Pay", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        // Nothing typed: the amount is asked for and the screen stays.
        activity.findViewById(R.id.ll_withdraw).performClick();
        assertEquals(activity.getString(R.string.withdraw_enter_amount), PaymentsTestSupport.lastToast());
        assertTrue(current(activity) instanceof MuthootPayWithdrawFragment);

        ((EditText) activity.findViewById(R.id.amount_input)).setText("500");
        activity.findViewById(R.id.ll_withdraw).performClick();
        StubBackend.advance(0);
        assertTrue(current(activity) instanceof WithdrawalProcessingFragment);
        assertEquals("Processing Withdrawal", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_step1).getVisibility());

        // One step after another, 2 s apart (the clock advanced); the line to the next step grows; the finished sign comes last.
        until(activity, R.id.iv_step1_done);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_step1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_step2).getVisibility());
        until(activity, R.id.iv_step2_done);
        assertEquals(1f, ((GradualGrowingLine) activity.findViewById(R.id.line_step_one)).getProgress(), 0.001f);
        assertEquals(View.GONE, activity.findViewById(R.id.lottie_withdraw_done).getVisibility());
        until(activity, R.id.lottie_withdraw_done);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_step3_done).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_withdraw_content).getVisibility());
    }

    /** Advances the clock 100 ms at a time until the view shows. */
    private static void until(MuthootPayActivity activity, int id) {
        for (int i = 0; i < 100 && activity.findViewById(id).getVisibility() != View.VISIBLE; i++) {
            StubBackend.advance(100);
        }
        assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
    }
}
