package faqscreen;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.ui.faq.FAQActivity;

import utils.ViewUtils;

/** The FAQ list's scroll listener (3): dragging the list hides the keyboard of the search field. */
public final class FaqScrollListener extends RecyclerView.OnScrollListener {
    public final FAQActivity activity;
    public final int kind;

    public FaqScrollListener(FAQActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ViewUtils.hideKeyboard(activity, activity.binding.searchField);
        }
    }
}
