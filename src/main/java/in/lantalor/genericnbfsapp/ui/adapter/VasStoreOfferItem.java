/*
 * Shows a single offer string as a FastAdapter list row. The item supplies its view type id and
 * layout, the adapter wraps each inflated layout in a ViewHolder whose TextView ButterKnife binds,
 * and bindView writes the item's offer text through the static getOffer accessor.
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

public class VasStoreOfferItem extends AbstractItem<VasStoreOfferItem, VasStoreOfferItem.ViewHolder> {

    public String offer;

    @Override
    public int getType() {
        return R.id.vas_store_offer_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.vas_store_offer_item;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Returns this item so it can be built and filled in one chained expression.
     */
    public VasStoreOfferItem setOffer(String offer) {
        this.offer = offer;
        return this;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<VasStoreOfferItem> {

        @BindView(R.id.offer_tv)
        public TextView offer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(VasStoreOfferItem item, List<Object> payloads) {
            this.offer.setText(VasStoreOfferItem.getOffer(item));
        }

        @Override
        public void unbindView(VasStoreOfferItem item) {

        }
    }

    /**
     * Plain read of the public offer field, used by the holder when binding.
     */
    public static String getOffer(VasStoreOfferItem item) {
        return item.offer;
    }
}
