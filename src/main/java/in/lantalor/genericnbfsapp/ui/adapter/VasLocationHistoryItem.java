/*
 * Shows one VasHistory entry as a FastAdapter list row. The item reports its view type id and
 * layout, the adapter wraps each inflated row in a ViewHolder whose TextView ButterKnife fills in,
 * and bindView copies the history's city into that view. setHistory must be called before the row
 * is bound.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import in.lantalor.genericnbfsapp.data.model.VasHistory;

import java.util.List;

public class VasLocationHistoryItem extends AbstractItem<VasLocationHistoryItem, VasLocationHistoryItem.ViewHolder> {

    public VasHistory history;

    @Override
    public int getType() {
        return R.id.vas_location_history_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vas_location_history_item;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Returns this item so creation and setup can be chained in one expression.
     */
    public VasLocationHistoryItem setHistory(VasHistory history) {
        this.history = history;
        return this;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<VasLocationHistoryItem> {

        @BindView(R.id.location_tv)
        public TextView location;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(VasLocationHistoryItem item, List<Object> payloads) {
            // Needs history to be set first; the city string is shown unchanged.
            this.location.setText(item.history.city);
        }

        @Override
        public void unbindView(VasLocationHistoryItem item) {

        }
    }
}
