/*
 * Shows one PayingLoanDetail as a card with name, loan number, formatted paying amount and an
 * optional status icon. The item holds the detail and flags that choose the icon. create builds an
 * item from a detail, and the chaining setters adjust grouping and status. bindView reads all of
 * these each time the card is shown, so detail must be set before binding.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.model.PayingLoanDetail;

import java.util.List;

public class PayingLoanItem extends AbstractItem<PayingLoanItem, PayingLoanItem.ViewHolder> {

    public PayingLoanDetail detail;
    public String groupKey;
    public boolean showStatus;
    public boolean showPaidStatus;
    public boolean isPaid;
    public boolean hasError;

    /**
     * The position is handed to setPosition, which keeps nothing, so items built here differ only
     * in their detail.
     */
    public static PayingLoanItem create(PayingLoanDetail paymentLoan, int position) {
        PayingLoanItem item = new PayingLoanItem();
        item.setDetail(paymentLoan);
        item.setPosition(position);
        return item;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public PayingLoanDetail getDetail() {
        return detail;
    }

    public PayingLoanItem setGroupKey(String groupKey) {
        this.groupKey = groupKey;
        return this;
    }

    /**
     * hasError only shows when showStatus is set; then true gives the error icon.
     */
    public PayingLoanItem setHasError(boolean status) {
        this.hasError = status;
        return this;
    }

    public PayingLoanItem setDetail(PayingLoanDetail detail) {
        this.detail = detail;
        return this;
    }

    /**
     * isPaid only shows when showPaidStatus is set and showStatus is not.
     */
    public PayingLoanItem setPaid(boolean paid) {
        isPaid = paid;
        return this;
    }

    public PayingLoanItem setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
        return this;
    }

    public PayingLoanItem setShowPaidStatus(boolean showPaidStatus) {
        this.showPaidStatus = showPaidStatus;
        return this;
    }

    // The position is not stored.
    public PayingLoanItem setPosition(int position) {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.loans_paying_card;
    }

    @Override
    public int getType() {
        return R.id.paying_loans_id;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<PayingLoanItem> {

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.loan_number)
        public TextView loanNumber;

        @BindView(R.id.paying_amount)
        public TextView payingAmount;

        @BindView(R.id.payment_status_img)
        public ImageView payingStatusIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(PayingLoanItem item, List<Object> payloads) {
            name.setText(item.detail.name);
            loanNumber.setText(item.detail.loanNumber);
            payingAmount.setText(FormatUtils.formatAmount(item.detail.payingAmount));
            // showStatus takes priority over showPaidStatus: with both set, the icon reflects
            // hasError and ignores isPaid. For example, showStatus true with hasError false shows
            // the check. With neither flag set, resource 0 clears the icon, so a reused holder
            // shows none.
            if(item.showStatus)
                setStatusIcon(payingStatusIcon, !item.hasError);
            else if (item.showPaidStatus)
                setStatusIcon(payingStatusIcon, item.isPaid);
            else payingStatusIcon.setImageResource(0);
        }

        @Override
        public void unbindView(PayingLoanItem item) {

        }

        /**
         * Used by both status modes: true shows the check icon, false shows the error-outline
         * icon.
         */
        public final void setStatusIcon(ImageView iconView, boolean paid){
            if (paid)
                iconView.setImageResource(R.drawable.ic_check_white_24dp);
            else iconView.setImageResource(R.drawable.ic_error_outline_24dp);
        }
    }
}
