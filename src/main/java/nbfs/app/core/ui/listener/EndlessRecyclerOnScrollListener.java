/*
 * Watches a list's scrolling through the given linear layout manager and calls the subclass's
 * onLoadMore when the user scrolls down while the last item is visible.
 */
package nbfs.app.core.ui.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Tells onLoadMore when a scroll down brings the list's last item into view. */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls and zero dy never trigger it. Each downward event with the last item
        // shown does, so onLoadMore must tolerate repeated calls: with 20 items, any downward
        // scroll while position 19 is visible fires it.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
