package goldcointype;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.goldcoin.type.GoldCoinTypeSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import loading.Loader;

/**
 * The gold coin type screen's actions. 0: the progress of a details load (the navigator shows or hides
 * its loader); 1: the instalment panel opens the account search; 2: the add-coin panel opens the add-coin
 * search. The chosen screen type is kept in the view model.
 */
public final class FragmentLambda implements View.OnClickListener, Function1<Object, Unit> {
    public final GoldCoinTypeSelectionFragment fragment;
    public final int kind;

    public FragmentLambda(GoldCoinTypeSelectionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            Loader loader = fragment.navigator;
            if (loader != null) {
                if (Boolean.TRUE.equals(value)) {
                    loader.show(fragment.requireContext());
                } else {
                    loader.hide();
                }
            }
        } else {
            fragment.getViewModel().screenType = kind;
            NavHostFragment.findNavController(fragment).navigate(
                    kind == 1 ? R.id.action_goldCoinType_to_goldCoinSearch : R.id.add_coin_overview_fragment);
        }
        return Unit.INSTANCE;
    }
}
