package listeners;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.ui.rewards.demo.RewardsFragmentDemo;
import com.telmefen.imuthoot.ui.rewards.demo.RewardsViewModelNew;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import rewards.LoadRewardsAction;

/**
 * The scratch-card grid's paging (2): once the list shows its end (it can scroll no further down), the next page is loaded,
 * unless the last page is in or a page is on its way. The load starts after this callback (the RecyclerView may be amid
 * a layout, where its data must not change).
 */
public final class RewardsScrollListener extends RecyclerView.OnScrollListener {
    public final RewardsFragmentDemo fragment;
    public final int kind;

    public RewardsScrollListener(RewardsFragmentDemo fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RewardsViewModelNew model = fragment.getViewModel();
        if (dy < 0 || recyclerView.canScrollVertically(1) || model.isLastPage || !model.isUpdatedList) {
            return;
        }
        model.isUpdatedList = false;
        model.page++;
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new LoadRewardsAction(model, null));
    }
}
