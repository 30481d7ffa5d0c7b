/*
 * Shows one past loan payment as a FastAdapter row, built from a LoansHistory record through
 * fromHistory. Its holder copies date, time, amount, mode and status into the row and colours the
 * status green for success and red otherwise.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.model.LoansHistory;

import java.util.List;

public class LoanHistoryItem extends AbstractItem<LoanHistoryItem, LoanHistoryItem.ViewHolder> {
    public LoansHistory history;

    /**
     * Factory that wraps a history record; the record is held by reference and read again on every
     * bind.
     */
    public static LoanHistoryItem fromHistory(LoansHistory history) {
        LoanHistoryItem item = new LoanHistoryItem();
        item.setHistory(history);
        return item;
    }

    public LoanHistoryItem setHistory(LoansHistory history) {
        this.history = history;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.loans_history_list_item;
    }

    @Override
    public int getType() {
        // A layout id constant doubles as the view type, giving all history rows the same holder
        // kind.
        return R.id.my_loans_history_loans_id;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LoanHistoryItem> {
        /* Payment History fields*/

        @BindView(R.id.payment_date)
        public TextView paymentDate;
        @BindView(R.id.payment_time)
        public TextView paymentTime;
        @BindView(R.id.payment_amount)
        public TextView paymentAmount;
        @BindView(R.id.payment_mode)
        public TextView paymentMode;
        @BindView(R.id.payment_status)
        public TextView paymentStatus;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }


        @Override
        public void bindView(LoanHistoryItem item, List<Object> payloads) {
            paymentDate.setText(item.history.paymentDate);
            // The amount is the only field formatted; the other four strings are shown as given.
            paymentAmount.setText(FormatUtils.formatAmount(item.history.paymentAmount));
            paymentTime.setText(item.history.paymentTime);
            paymentMode.setText(item.history.paymentMode);
            paymentStatus.setText(item.history.paymentStatus);

            // The match ignores case, so "SUCCESS" and "Success" both count; success rows show the
            // localized success string instead of the raw status, while other rows keep the raw
            // text in red. paymentStatus must be non-null here.
            if (item.history.paymentStatus.equalsIgnoreCase("success")) {
                paymentStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.md_green_500));
                paymentStatus.setText(R.string.success);
            } else
                paymentStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.md_red_500));
        }

        @Override
        public void unbindView(LoanHistoryItem item) {

        }
    }
}
