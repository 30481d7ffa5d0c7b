package p2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

/**
 * An activity's result handed back to the screen that launched it, by the screen and a number.
 * Built with a function, the function gets the result. 10 - the loan products list's application
 * screens (vehicle and gold loan): the list stays as it was, nothing more to do. 17 - the gold loan
 * calculator's purity screen. Screens built with themselves add their own numbers here; a screen that
 * answers its own callbacks (IndexedCallbackTarget: the personal loan's repay details, 4) gets the result.
 */
public class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public ResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(ActivityResult result) {
        if (owner instanceof callbacks.IndexedCallbackTarget) {
            ((callbacks.IndexedCallbackTarget) owner).onIndexedCallback(kind, result);
            return;
        }
        if (owner instanceof Function1) {
            ((Function1<Object, ?>) owner).invoke(result);
            return;
        }
        switch (kind) {
            case 10:
                return;
            case 17:
                // The gold loan calculator's purity screen: the purity chosen counts from now on.
                if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                    goldloancalculator.SliderChangeListener.purityChosen(
                            (com.telmefen.imuthoot.ui.goldloancalculator.GoldLoanCalculatorActivity) owner, result.getData());
                }
                return;
            default:
                throw new IllegalStateException("No result handler " + kind + " for " + owner);
        }
    }
}
