/*
 * Represents one message row in a FastAdapter list, holding a message and its id as plain strings
 * that the ViewHolder copies into two TextViews. The setters return the item for chaining.
 * FastAdapter takes the view type and layout from getType and getLayoutRes, builds the holder
 * through getViewHolder, and then calls bindView.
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

public class QuickpayMessageItem extends AbstractItem<QuickpayMessageItem, QuickpayMessageItem.ViewHolder> {

    public String message;
    public String messageId;

    public QuickpayMessageItem setMessage(String message) {
        this.message = message;
        return this;
    }

    public QuickpayMessageItem setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    // item type id
    @Override
    public int getType() {
        return R.id.quickpay_message_item_id;
    }

    // layout resource of the item
    @Override
    public int getLayoutRes() {
        return R.layout.quickpay_message_item;
    }

    // creates the view holder for the given view
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<QuickpayMessageItem>{

        @BindView(R.id.message_tv)
        public TextView tvItem;
        @BindView(R.id.message_id_tv)
        public TextView tvItemId;
        /**
         * ButterKnife.bind fills tvItem and tvItemId from itemView through the companion binding
         * class before any bindView call.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // called when the item is unbound from the views
        @Override
        public void unbindView(QuickpayMessageItem quickpayMessageItem) {
        }

        // binds the item to the views
        @Override
        public void bindView(
                final QuickpayMessageItem item, List<Object> payloads) {
            // Both fields are written on every bind, because a recycled holder still shows the
            // previous item's text until it is overwritten.
            tvItem.setText(item.message);
            tvItemId.setText(item.messageId);

        }
    }

}
