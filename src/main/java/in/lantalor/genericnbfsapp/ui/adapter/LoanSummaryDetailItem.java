/*
 * Shows one label/value line of a loan summary in a FastAdapter list. setTexts stores the two
 * strings on the item, and the ViewHolder copies them into its two TextViews on every bind. The
 * item keeps no other state.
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

public class LoanSummaryDetailItem extends AbstractItem<LoanSummaryDetailItem, LoanSummaryDetailItem.ViewHolder> {

    public String titleText, valueText;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Returns the item so that creating it and setting its texts can be chained.
     */
    public LoanSummaryDetailItem setTexts(String titleText, String valueText) {
        this.titleText = titleText;
        this.valueText = valueText;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.loan_summary_details_item;
    }

    @Override
    public int getType() {
        // Its own type id keeps these rows from sharing recycled holders with other item kinds.
        return R.id.summary_details_loans_id;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LoanSummaryDetailItem> {

        @BindView(R.id.summary_details_title)
        public TextView title;

        @BindView(R.id.summary_details_value)
        public TextView value;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(LoanSummaryDetailItem item, List<Object> payloads) {
            title.setText(item.titleText);
            value.setText(item.valueText);
         }

        @Override
        public void unbindView(LoanSummaryDetailItem item) {

        }
    }
}
