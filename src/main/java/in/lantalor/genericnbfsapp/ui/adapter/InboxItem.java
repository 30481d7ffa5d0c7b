/*
 * Represents a swipeable inbox row whose look depends on swipeState. The setters fill title,
 * subtitle and swipeState, and the holder switches between the normal content and a swipe-result
 * panel. For a nonzero state the panel shows "Deleted" on red for state 4, or "Archived" on blue
 * otherwise, together with an "Undo" action. Clicking that action runs the item's undoAction,
 * which bindView copies into the holder.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class InboxItem extends AbstractItem<InboxItem, InboxItem.ViewHolder> {

    public String title;
    public String subtitle;
    /**
     * 0 means not swiped, 4 is shown as deleted, and any other value is shown as archived.
     */
    public int swipeState;
    public Runnable undoAction;

    /**
     * Read by bindView; returns null when no undo action has been assigned.
     */
    public static Runnable getUndoAction(InboxItem item) {
        return item.undoAction;
    }

    public InboxItem setSwipeState(int swipeState) {
        this.swipeState = swipeState;
        return this;
    }

    public InboxItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public InboxItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    //The layout to inflate for this item
    @Override
    public int getLayoutRes() {
        return R.layout.inbox_item;
    }

    //The unique ID for this type of item
    @Override
    public int getType() {
        return R.id.inbox_id;
    }

    //The viewHolder used for this item
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    //The ViewHolder used to load item from resource
    public static class ViewHolder extends FastAdapter.ViewHolder<InboxItem> {
        @BindView(R.id.material_drawer_name) public TextView name;

        @BindView(R.id.swipe_result_content) public View swipeResultContent;
        @BindView(R.id.item_content) public View itemContent;
        @BindView(R.id.swiped_text) public TextView swipedText;
        @BindView(R.id.swiped_action) public TextView swipedAction;

        /**
         * Holds the undo action of the item bound most recently, so a click acts on whichever item
         * this holder last showed.
         */
        public Runnable undoCallback;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The listener is attached once per holder, and it reads undoCallback only at click
            // time.
            swipedAction.setOnClickListener(v -> onSwipedActionClick(v));
        }

        private void onSwipedActionClick(View v) {
            // A click does nothing when the bound item carried no undo action.
            if (undoCallback != null) {
                undoCallback.run();
            }
        }

        @Override
        public void bindView(InboxItem item, List<Object> payloads) {
            name.setText(item.title);

            // Exactly one of the two layers is visible: a nonzero state shows the result panel
            // over hidden content, and 0 does the reverse. INVISIBLE keeps the space of the hidden
            // layer.
            swipeResultContent.setVisibility(item.swipeState != 0 ? View.VISIBLE : View.INVISIBLE);
            itemContent.setVisibility(item.swipeState != 0 ? View.INVISIBLE : View.VISIBLE);
            String swipedActionText = null;
            String swipedText = null;
            switch (item.swipeState) {
                case 0:
                    break;
                // There is no break here, so state 4 sets "Deleted" and falls into default, where
                // the null check keeps it instead of writing "Archived".
                case 4:
                    swipedText = "Deleted";
                default:
                    if (swipedText == null) {
                        swipedText = "Archived";
                    }
                    // For example, state 4 picks md_red_900, while state 8 or any other nonzero
                    // value picks md_blue_900.
                    swipeResultContent.setBackgroundColor(
                            androidx.core.content.ContextCompat.getColor(itemView.getContext(), item.swipeState == 4
                                    ? R.color.md_red_900 : R.color.md_blue_900));
                    swipedActionText = "Undo";
                    break;
            }

            // With state 0 both strings stay null and become empty, which clears text left over
            // from an earlier bind of this recycled holder.
            this.swipedAction.setText(swipedActionText == null ? "" : swipedActionText);
            this.swipedText.setText(swipedText == null ? "" : swipedText);

            // This runs on every bind and replaces any action left from a previously bound item.
            undoCallback = InboxItem.getUndoAction(item);
        }

        @Override
        public void unbindView(InboxItem item) {
        }
    }
}
