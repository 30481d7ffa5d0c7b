package goldloancalculator;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.goldloancalculator.GoldLoanCalculatorActivity;
import com.telmefen.imuthoot.ui.goldloancalculator.GoldLoanCalculatorViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The gold loan calculator's arithmetic. The market rate is the loan per gram of 22-carat gold; gold of
 * another purity counts in proportion (18 carats: 18/22 of it). In gram mode (inputMode 1) the slider
 * is the gold's weight and the loan is weight x rate x purity/22, in whole rupees (rounded down); in
 * amount mode (0) the slider is the loan wanted and the gold needed is amount / (rate x purity/22) in
 * grams to two decimals (rounded up). The slider's value is shown (tvAmount) with its unit, the other
 * side in the entry field.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final GoldLoanCalculatorActivity activity;

    public SliderChangeListener(GoldLoanCalculatorActivity activity) {
        this.activity = activity;
    }

    /** The loan on that weight of gold of that purity, at the market rate for 22 carats. */
    public static long loanForGrams(double grams, int marketRate, int purity) {
        return BigDecimal.valueOf(grams).multiply(BigDecimal.valueOf(marketRate)).multiply(BigDecimal.valueOf(purity))
                .divide(BigDecimal.valueOf(22), 0, RoundingMode.DOWN).longValue();
    }

    /** The gold of that purity needed for a loan, in grams to two decimals. */
    public static BigDecimal gramsForLoan(double amount, int marketRate, int purity) {
        if (marketRate <= 0 || purity <= 0) {
            return BigDecimal.ZERO;
        }
        return BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(22))
                .divide(BigDecimal.valueOf((long) marketRate * purity), 2, RoundingMode.UP);
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        show(activity, value);
    }

    /** Works the other side out for the slider's value and shows both. */
    public static void show(GoldLoanCalculatorActivity activity, double value) {
        GoldLoanCalculatorViewModel viewModel = activity.getViewModel();
        viewModel.inputValue = plain(value);
        viewModel.amountInput = plain(value);
        if (viewModel.inputMode == 1) {
            viewModel.pendingAmount = String.valueOf(loanForGrams(value, viewModel.marketRate, viewModel.purity));
            activity.binding.etAmount.setText(activity.rupeePrefix + viewModel.pendingAmount);
        } else {
            viewModel.pendingAmount = gramsForLoan(value, viewModel.marketRate, viewModel.purity).stripTrailingZeros().toPlainString();
            activity.binding.etAmount.setText(viewModel.pendingAmount + activity.gramSuffix);
        }
        activity.refreshDisplay();
    }

    /** A value typed on the manual entry screen: it moves the slider, kept within the slider's range. */
    public static void enter(GoldLoanCalculatorActivity activity, String typed) {
        String digits = typed.replaceAll("[^0-9.]", "");
        if (digits.isEmpty()) {
            return;
        }
        Slider slider = (Slider) activity.binding.slider;
        float parsed;
        try {
            parsed = Float.parseFloat(digits);
        } catch (NumberFormatException e) {
            return;
        }
        float value = Math.max(slider.getValueFrom(), Math.min(slider.getValueTo(), parsed));
        if (slider.getStepSize() > 0) {
            value = Math.round(value / slider.getStepSize()) * slider.getStepSize();
        }
        slider.setValue(value);
        show(activity, value);
    }

    /** The purity chosen on the purity screen (extra "purity", in carats) counts from now on. */
    public static void purityChosen(GoldLoanCalculatorActivity activity, Intent data) {
        if (data != null && data.hasExtra("purity")) {
            activity.getViewModel().purity = data.getIntExtra("purity", 22);
            show(activity, ((Slider) activity.binding.slider).getValue());
            activity.binding.tvDescription
                    .setText(activity.getString(R.string.calculator_purity_chosen, activity.getViewModel().purity));
        }
    }
}
