package repaydetails;

import android.view.View;

import androidx.fragment.app.Fragment;

import callbacks.IndexedCallbackTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click or an observed value of the BNPL repay details, handed to the screen (IndexedCallbackTarget)
 * under 100 + its number, so it never meets the numbers of the screen's other callbacks (the
 * radio group, the amount field, the payment screen's answer).
 */
public final class FragmentCallback implements Function0<Unit>, Function1<Object, Unit>, View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return invoke(null);
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        if (fragment instanceof IndexedCallbackTarget) {
            ((IndexedCallbackTarget) fragment).onIndexedCallback(100 + kind, value);
        }
        return Unit.INSTANCE;
    }
}
