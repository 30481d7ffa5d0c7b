/*
 * Holds one title and value pair from a loan's details and shows it as a two-text row in a
 * FastAdapter list. setContent fills both strings and returns the item for chaining. The holder
 * copies them into its views on each bind.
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

public class LoanDetailItem extends AbstractItem<LoanDetailItem, LoanDetailItem.ViewHolder> {
    public String title;
    public String value;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Either string may be null, in which case bindView shows empty text.
     */
    public LoanDetailItem setContent(String title, String value) {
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
        // Holders are shared only among rows with this type id, so rows of other item classes
        // never reuse this holder.
        return R.id.loan_details_id;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LoanDetailItem> {
        @BindView(R.id.loan_details_title)
        public TextView title;

        @BindView(R.id.loan_details_value)
        public TextView value;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @Override
        public void bindView(LoanDetailItem item, List<Object> payloads) {
            title.setText(item.title);
            value.setText(item.value);
        }

        @Override
        public void unbindView(LoanDetailItem item) {

        }
    }
}
