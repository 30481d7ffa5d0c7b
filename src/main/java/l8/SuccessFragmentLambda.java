package l8;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telmefen.imuthoot.data.api.response.UpdateScratchCardStatusResponse;
import com.telmefen.imuthoot.ui.SuccessFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The success screen's callbacks. 0: the tick's animation ended; 1: its button goes back as the
 * system back does (the host decides where to); 2: the answer to a submitted scratch card is shown.
 */
public final class SuccessFragmentLambda implements Function0<Unit>, Function1<Object, Unit>, View.OnClickListener {
    public final SuccessFragment fragment;
    public final int kind;

    public SuccessFragmentLambda(SuccessFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return Unit.INSTANCE;
        }
        if (kind == 1) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else if (kind == 2) {
            String message = value instanceof UpdateScratchCardStatusResponse
                    ? ((UpdateScratchCardStatusResponse) value).getStatus() : String.valueOf(value);
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
