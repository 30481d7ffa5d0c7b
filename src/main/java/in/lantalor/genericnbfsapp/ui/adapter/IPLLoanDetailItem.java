/*
 * Has the same title/value row shape as the gold-coin detail item, but inflates
 * ipl_loan_details_item and reports ipl_loan_details_id as its type. setTitleAndValue fills the
 * item, the holder binds its two TextViews in its constructor, and bindView writes the stored
 * strings into them.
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

public class IPLLoanDetailItem extends AbstractItem<IPLLoanDetailItem, IPLLoanDetailItem.ViewHolder> {

    public String title;
    public String value;

    /**
     * Returns this, so an item can be created and filled in one chain.
     */
    public IPLLoanDetailItem setTitleAndValue(String title, String value) {
        this.title = title;
        this.value = value;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ipl_loan_details_item;
    }

    @Override
    public int getType() {
        return R.id.ipl_loan_details_id;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    //The ViewHolder used to load item from resource
    public static class ViewHolder extends FastAdapter.ViewHolder<IPLLoanDetailItem> {
        @BindView(R.id.loan_details_title)
        public TextView title;

        @BindView(R.id.loan_details_value)
        public TextView value;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(IPLLoanDetailItem item, List<Object> payloads) {
            // payloads is not read, so every bind rewrites both texts from the item.
            title.setText(item.title);
            value.setText(item.value);
        }

        @Override
        public void unbindView(IPLLoanDetailItem item) {
        }
    }
}
