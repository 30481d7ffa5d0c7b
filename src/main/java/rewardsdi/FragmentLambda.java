/*
 * Handles one loyalty-points screen event by its kind. Kind 0 shows a posted value: a
 * CrmLoyaltyPointsResponse puts its points into tvCoinsValue, and a String appears as a toast.
 * Kind 1 launches LoadLoyaltyPointsBlock in the view model's scope, and that block later posts one
 * of those two value types. Every other kind starts RewardsActivityDemo. The same object also
 * serves as a click listener and passes the clicked View as the value, so a click does nothing for
 * kind 0.
 */
package rewardsdi;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.response.CrmLoyaltyPointsResponse;
import com.telmefen.imuthoot.ui.rewards.RewardsFragment;
import com.telmefen.imuthoot.ui.rewards.RewardsViewModel;
import com.telmefen.imuthoot.ui.rewards.demo.RewardsActivityDemo;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The loyalty-points screen's callbacks. 0: the server's answer: the points left to redeem replace the
 * available points shown; a message is shown as a toast. 1: the points button asks the server for the
 * points. 2: redeem opens the rewards to scratch and claim.
 */
public final class FragmentLambda implements Function1<Object, Unit>, View.OnClickListener {
    public final RewardsFragment fragment;
    public final int kind;

    public FragmentLambda(RewardsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                if (value instanceof CrmLoyaltyPointsResponse) {
                    String points = ((CrmLoyaltyPointsResponse) value).getLoyalty_points();
                    // A null or empty points string shows "0" instead of an empty field.
                    fragment.getBinding().tvCoinsValue.setText(points == null || points.isEmpty() ? "0" : points);
                } else if (value instanceof String) {
                    Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                // The view model comes from the fragment's lazy delegate, and the request runs in
                // that model's scope, so it is cancelled with the model, not with this listener.
                RewardsViewModel model = (RewardsViewModel) fragment.viewModel$delegate.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadLoyaltyPointsBlock(model, null));
                break;
            // Any kind other than 0 or 1 ends up here, and the value passed in is ignored.
            default:
                fragment.startActivity(new Intent(fragment.requireContext(), RewardsActivityDemo.class));
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
