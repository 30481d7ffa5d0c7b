/*
 * Renders one state string as a zone card row in a FastAdapter list. The item gives FastAdapter
 * its type id and layout, the ViewHolder binds its TextView through ButterKnife when created, and
 * bindView copies the item's state into it. ofState is the short way to build an item that already
 * has its state.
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

public class ZoanItem extends AbstractItem<ZoanItem, ZoanItem.ViewHolder> {

    public String state;

    @Override
    public int getType() {
        return R.id.zone_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.zone_card;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public ZoanItem setState(String state) {
        this.state = state;
        return this;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<ZoanItem> {

        @BindView(R.id.zone_state)
        public TextView state;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(ZoanItem item, List<Object> payloads) {
            this.state.setText(item.state);
        }

        @Override
        public void unbindView(ZoanItem item) {

        }
    }

    /**
     * Builds a new item through setState, so it is the same as new ZoanItem().setState(state).
     */
    public static ZoanItem ofState(String state) {
        ZoanItem item = new ZoanItem();
        item.setState(state);
        return item;
    }
}
