package goldloancalculator;

import android.content.Intent;
import android.view.View;

import com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity;
import com.telmefen.imuthoot.ui.goldloancalculator.GoldLoanCalculatorActivity;

/**
 * The gold loan calculator's actions. 4: the refresh option starts over; 5: the action button asks for
 * a gold loan (the loan request form, product 1).
 */
public final class ClickListener implements View.OnClickListener {
    public final GoldLoanCalculatorActivity activity;
    public final int kind;

    public ClickListener(GoldLoanCalculatorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            activity.resetCalculator();
        } else if (kind == 5) {
            Intent intent = new Intent(activity, ApplyLoanActivity.class);
            intent.putExtra("product_id", 1);
            activity.startActivity(intent);
        }
    }
}
