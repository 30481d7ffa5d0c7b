/*
 * Shows one FAQ question as an expandable list header whose sub-items are its answer rows.
 * bindView sets the title and snaps the arrow and divider to the stored expanded state. The click
 * listener animates the arrow and divider toward the opposite state without changing the flag
 * itself. It then defers to an optional custom listener, whose result decides whether the click
 * counts as handled.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.util.List;

@SuppressWarnings("rawtypes")
public class FAQExpandableItem extends AbstractItem<FAQExpandableItem, FAQExpandableItem.ViewHolder> implements IExpandable {
    public List<IItem> children;
    /**
     * Starts collapsed. isExpanded reads this flag and withIsExpanded writes it.
     */
    public boolean expanded = false;

    private OnClickListener<FAQExpandableItem> customListener;
    public String title;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<FAQExpandableItem> {

        @BindView(R.id.faq_header)
        public TextView name;

        @BindView(R.id.faq_header_arrow)
        public ImageView arrow;

        @BindView(R.id.faq_header_divider)
        public View divider;

        /**
         * The same view as itemView, kept as the target for the selectable background.
         */
        public final View root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            root = itemView;
        }

        @Override
        public void bindView(FAQExpandableItem item, List<Object> payloads) {
            Context context = itemView.getContext();
            // The gray selectable background is set again on every bind because holders are
            // reused.
            com.mikepenz.materialize.util.UIUtils.setBackground(root, com.mikepenz.fastadapter.commons.utils.FastAdapterUIUtils.getSelectableBackground(context, Color.GRAY, true));
            name.setText(item.title);
            arrow.clearAnimation();
            // The rotation is set directly, with no animation. Expanded means 180 degrees and a
            // hidden divider; collapsed means 0 degrees and a visible divider.
            if (item.isExpanded()) {
                divider.setVisibility(View.GONE);
                arrow.setRotation(180);
            } else {
                divider.setVisibility(View.VISIBLE);
                arrow.setRotation(0);
            }
        }

        @Override
        public void unbindView(FAQExpandableItem item) {

        }

    }

    public FAQExpandableItem setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public FAQExpandableItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public FAQExpandableItem setChildren(List children) {
        this.children = children;
        return this;
    }

    @Override
    public Object withSubItems(List subItems) {
        return setChildren(subItems);
    }

    @Override
    public List<IItem> getSubItems() {
        return children;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public Object withIsExpanded(boolean expanded) {
        return setExpanded(expanded);
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.faq_listview_parent;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public OnClickListener<FAQExpandableItem> getOnItemClickListener() {
        return itemListener;
    }

    public final OnClickListener<FAQExpandableItem> itemListener = new OnClickListener<FAQExpandableItem>() {
        @Override
        public boolean onClick(View v, IAdapter<FAQExpandableItem> holder, FAQExpandableItem item, int position) {
            // Rows with a null sub-item list skip the arrow and divider update, but an empty list
            // still animates. Either way the result is false unless a custom listener is present
            // and returns true. Example: an expanded item with children, when clicked, shows the
            // divider and rotates the arrow back to 0.
            List<IItem> children = item.getSubItems();
            if (children != null) {
                // The views are looked up in the clicked row, because this listener does not
                // receive the holder.
                View arrow = v.findViewById(R.id.faq_header_arrow);
                View divider = v.findViewById(R.id.faq_header_divider);
                if (!item.isExpanded()) {
                    divider.setVisibility(View.GONE);
                    arrow.animate().rotation(180).start();
                } else {
                    divider.setVisibility(View.VISIBLE);
                    arrow.animate().rotation(0).start();
                }

                return customListener != null && customListener.onClick(v, holder, item, position);
            }
            return customListener != null && customListener.onClick(v, holder, item, position);
        }
    };

    @Override
    public int getType() {
        return R.id.faq_expandable_item_id;
    }

    @Override
    public boolean isAutoExpanding() {
        return false;
    }

}
