package callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.UpdateScratchCardStatusResponse;
import com.telmefen.imuthoot.ui.TransactionSummaryFragment;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A fragment's callbacks, by the fragment and a number. The payment receipt (TransactionSummaryFragment):
 * A screen that answers its own callbacks (IndexedCallbackTarget: the my-loans repay details and
 * service request) gets them all. 0 its tick's animation ended; 1 its button leaves the receipt as the system back does (in
 * the post-login home, where back asks to quit the app, it goes back to the dashboard); 2 the answer to a submitted scratch card is shown.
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
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        if (fragment instanceof IndexedCallbackTarget) {
            ((IndexedCallbackTarget) fragment).onIndexedCallback(kind, value);
            return Unit.INSTANCE;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || !(fragment instanceof TransactionSummaryFragment)) {
            return Unit.INSTANCE;
        }
        if (kind == 1 && activity instanceof HomePostLoginActivity) {
            NavHostFragment.findNavController(fragment).popBackStack(R.id.dashboardPostLoginFragment, false);
        } else if (kind == 1) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else if (kind == 2 && value != null) {
            String message = value instanceof UpdateScratchCardStatusResponse
                    ? ((UpdateScratchCardStatusResponse) value).getStatus() : String.valueOf(value);
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
