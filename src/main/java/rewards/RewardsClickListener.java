package rewards;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.response.CustomerScratchCardsResponse;
import com.telmefen.imuthoot.ui.rewards.demo.RewardsFragmentDemo;
import com.telmefen.imuthoot.ui.rewards.demo.RewardsViewModelNew;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import utils.ScreenHelpers;

/**
 * The scratch-card rewards screen's callbacks. 0: a page of cards loaded: the list shows them and the
 * total of the rewards won; no card at all shows the empty layout; a failed load shows its message.
 * 1: the action text loads the cards again from the first page. 2: a scratched card's update: a
 * refused update shows its message.
 */
public final class RewardsClickListener implements Function1<Object, Unit>, View.OnClickListener {
    public final RewardsFragmentDemo fragment;
    public final int kind;

    public RewardsClickListener(RewardsFragmentDemo fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        RewardsViewModelNew model = fragment.getViewModel();
        switch (kind) {
            case 0:
                if (value instanceof CustomerScratchCardsResponse) {
                    double total = ((CustomerScratchCardsResponse) value).getTotalrewards();
                    fragment.getBinding().fourth.setText(ScreenHelpers.formatAmount(total, "\u20b9 "));
                    fragment.getBinding().first.getAdapter().notifyDataSetChanged();
                    fragment.showEmptyState(model.rewards.isEmpty());
                } else if (value instanceof String) {
                    Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_SHORT).show();
                    fragment.showEmptyState(model.rewards.isEmpty());
                }
                break;
            case 1:
                model.page = 1;
                model.isLastPage = false;
                model.rewards.clear();
                fragment.getBinding().first.getAdapter().notifyDataSetChanged();
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadRewardsAction(model, null));
                break;
            default:
                if (value instanceof String) {
                    Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
