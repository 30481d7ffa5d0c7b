/*
 * Each test builds the calculator through a kept ActivityController, so newIntent and recreate can
 * be delivered to the same activity. shown() reads the value label by the slider, and worked()
 * reads the result the calculator computes from it.
 */
package com.telmefen.imuthoot.ui.goldloancalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.testing.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The gold loan calculator at a market rate of 5000 a gram (22 carats): the loan on a weight of gold,
 * the gold needed for a loan, another purity, the wallet's gold and a value typed by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldLoanCalculatorTest {
    /**
     * Kept so the tests can send newIntent and recreate to the running activity.
     */
    private ActivityController<GoldLoanCalculatorActivity> controller;
    private GoldLoanCalculatorActivity activity;

    @Before
    public void setUp() {
        // The market rate is passed as the string extra "5000".
        controller = Robolectric.buildActivity(GoldLoanCalculatorActivity.class,
                new Intent().putExtra("market_rate", "5000")).setup();
        activity = controller.get();
    }

    private Slider slider() {
        return activity.findViewById(R.id.calc_slider);
    }

    private String shown() {
        return ((TextView) activity.findViewById(R.id.calc_amount_text)).getText().toString();
    }

    private String worked() {
        return ((EditText) activity.findViewById(R.id.calc_amount_input)).getText().toString();
    }

    @Test
    public void worksTheLoanAndTheGoldOutInBothModes() {
        activity.findViewById(R.id.calc_gram_switch).performClick();
        // In gram mode, 10 g at 5000 a gram works out to 50000.
        slider().setValue(10);
        assertEquals("10 g", shown());
        assertEquals("₹ 50000", worked());

        // Amount mode stays amount mode: the gold needed for a loan of 1,00,000.
        activity.findViewById(R.id.calc_amount_switch).performClick();
        // The slider's range starts at 500 in amount mode.
        assertEquals(500f, slider().getValueFrom(), 0);
        slider().setValue(100000);
        assertEquals("₹ 100000", shown());
        // 100000 / 5000 = 20 g.
        assertEquals("20 g", worked());

        // 18-carat gold counts for 18/22 of the rate; the gold needed is rounded up to the next 0.01 g.
        activity.findViewById(R.id.calc_purity_option).performClick();
        ShadowActivity.IntentForResult purity = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CalculatePurityActivity.class.getName(), purity.intent.getComponent().getClassName());
        Shadows.shadowOf(activity).receiveResult(purity.intent, Activity.RESULT_OK, new Intent().putExtra("purity", 18));
        // 18 carats gives 5000 × 18 / 22 ≈ 4090.91 a gram; 100000 / 4090.91 = 24.444…, rounded up
        // to 24.45 g.
        assertEquals("24.45 g", worked());

        // A value typed by hand comes back to the calculator, within the slider's range.
        activity.findViewById(R.id.calc_amount_input).performClick();
        Intent manual = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculatorEditTextActivity.class.getName(), manual.getComponent().getClassName());
        // The current result is passed on with its unit, as InputValue.
        assertEquals("24.45 g", manual.getStringExtra("InputValue"));
        // A typed value returns through newIntent with the InputValue extra; 250000 × 22 / (5000 ×
        // 18) = 61.11…, rounded up to 61.12 g.
        controller.newIntent(new Intent(activity, GoldLoanCalculatorActivity.class).putExtra("InputValue", "250000"));
        assertEquals(250000f, slider().getValue(), 0);
        assertEquals("61.12 g", worked());
        controller.newIntent(new Intent(activity, GoldLoanCalculatorActivity.class).putExtra("InputValue", "5000000"));
        // 5000000 is clamped to the slider's top value of 1000000.
        assertEquals(1000000f, slider().getValue(), 0);
        // A lone dot is no number: the slider keeps its value.
        controller.newIntent(new Intent(activity, GoldLoanCalculatorActivity.class).putExtra("InputValue", "."));
        assertEquals(1000000f, slider().getValue(), 0);
    }

    @Test
    public void theWalletsGoldSwitchesToGrams() {
        // The amount switch is pressed first, so the wallet is seen to move the calculator from
        // amount mode to gram mode.
        activity.findViewById(R.id.calc_amount_switch).performClick();
        activity.findViewById(R.id.calc_wallet_option).performClick();
        StubBackend.advance(0);
        // The wallet sheet is a dialog fragment found by the tag "DialogFragmentTag", once
        // advance(0) has shown it.
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("DialogFragmentTag");
        ((EditText) sheet.requireView().findViewById(R.id.wallet_grams_input)).setText("12.5");
        sheet.requireView().findViewById(R.id.wallet_done).performClick();
        assertEquals(1, activity.getViewModel().inputMode);
        assertEquals(12.5f, slider().getValue(), 0);
        // inputMode reads 1 after the switch to grams, and 12.5 g × 5000 = 62500 at the default 22
        // carats.
        assertEquals("₹ 62500", worked());
    }

    @Test
    public void theWalletSheetOpenWhenTheScreenTurnsClosesAndTheCalculatorStays() {
        // Without pressing a switch, "₹ 100000" is shown, so the calculator opens in amount mode.
        slider().setValue(100000);
        activity.findViewById(R.id.calc_wallet_option).performClick();
        StubBackend.advance(0);

        // After recreate the old activity is gone, so the field is read again from the controller.
        controller.recreate();
        activity = controller.get();
        StubBackend.advance(0);
        // The wallet sheet does not come back after recreation, but the slider value does.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DialogFragmentTag"));
        assertEquals("₹ 100000", shown());
    }
}
