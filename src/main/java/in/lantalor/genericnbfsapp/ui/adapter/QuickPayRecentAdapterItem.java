/*
 * Describes one row of a recent-loans list shown through FastAdapter: the item carries a loan
 * number string and a listener, and its ViewHolder shows the number and wires a pay button.
 * FastAdapter uses getType and getLayoutRes to inflate the row, getViewHolder to wrap it, and then
 * calls bindView with the item. Both setters return the item so they can be chained. Both must be
 * called before binding, since bindView reads loanNumber and listener.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import in.lantalor.genericnbfsapp.ui.fragment.QuickPayLoanIdFragment;

import java.util.List;

public class QuickPayRecentAdapterItem extends AbstractItem<QuickPayRecentAdapterItem, QuickPayRecentAdapterItem.ViewHolder> {

    public String loanNumber;
    public QuickPayLoanIdFragment.OnLoginActionListener listener;

    public QuickPayRecentAdapterItem setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
        return this;
    }

    public QuickPayRecentAdapterItem setListener(QuickPayLoanIdFragment.OnLoginActionListener listener) {
        this.listener = listener;
        return this;
    }

    // item type id
    @Override
    public int getType() {
        return R.id.quick_pay_recent_item_id;
    }

    // layout resource of the item
    @Override
    public int getLayoutRes() {
        return R.layout.quickpay_recent_item;
    }

    // creates the view holder for the given view
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<QuickPayRecentAdapterItem>{

        @BindView(R.id.tv_loan_number)
        public TextView tvLoanNumber;
        @BindView(R.id.btn_pay_now)
        public Button btnPayNow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // called when the item is unbound from the views
        @Override
        public void unbindView(QuickPayRecentAdapterItem quickPayRecentAdapterItem) {
        }

        // binds the item to the views
        @Override
        public void bindView(
                final QuickPayRecentAdapterItem item, List<Object> payloads) {
            tvLoanNumber.setText(item.loanNumber);
            btnPayNow.setOnClickListener(view -> {
                // Expects a slash-separated number with at least three parts. For "12/345/678" the
                // listener receives "012", "345", "678" and true, with the first part gaining a
                // leading zero.
                String[] splitLoan = item.loanNumber.split("/");
                item.listener.onLoanSearchRequested("0" + splitLoan[0], splitLoan[1], splitLoan[2], true);
            });

        }
    }

}
