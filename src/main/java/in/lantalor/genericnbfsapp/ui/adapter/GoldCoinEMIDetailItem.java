/*
 * Shows one title/value pair as a list row. setTitleAndValue stores both strings, the holder finds
 * its two text views when it is constructed, and bindView copies the strings across. getLayoutRes
 * and getType give the loan_details_item layout and the goldcoin_emi_details_id type.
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

public class GoldCoinEMIDetailItem extends AbstractItem<GoldCoinEMIDetailItem, GoldCoinEMIDetailItem.ViewHolder> {

    public String title;
    public String value;

    /**
     * Sets both fields together and returns this, so a new item can be built and filled in one
     * expression.
     */
    public GoldCoinEMIDetailItem setTitleAndValue(String title, String value) {
        this.title = title;
        this.value = value;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.loan_details_item;
    }

    @Override
    public int getType() {
        return R.id.goldcoin_emi_details_id;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    //The ViewHolder used to load item from resource
    public static class ViewHolder extends FastAdapter.ViewHolder<GoldCoinEMIDetailItem> {
        @BindView(R.id.loan_details_title)
        public TextView title;

        @BindView(R.id.loan_details_value)
        public TextView value;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(GoldCoinEMIDetailItem item, List<Object> payloads) {
            title.setText(item.title);
            value.setText(item.value);
        }

        @Override
        public void unbindView(GoldCoinEMIDetailItem item) {
        }
    }
}
