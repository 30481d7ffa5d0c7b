/*
 * Describes one EMI loan card in a FastAdapter list and lets the user set how many installments
 * they are paying on it. The item is filled through chained setters with the loan, resources,
 * listener and loan type, and its ViewHolder binds the loan's dates, amounts and terms into the
 * card. The installment field changes through a number picker dialog or the cancel button, and a
 * debounced stream of its text changes recomputes loan.payingAmount through applyInstallments.
 * Results and resets go to the LoanActionListener with the row's position minus one as the parent
 * position. The item and its holder change the shared Loan object in place.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import app.shared.common.ui.view.LoanActionListener;
import app.shared.common.ui.view.LoanDetailItem2;
import app.core.common.util.LoanCallback;

import io.reactivex.Observable;

import in.lantalor.genericnbfsapp.data.model.Loan;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoanEMIItem extends LoanDetailItem2<LoanEMIItem, LoanEMIItem.ViewHolder> {
    public Resources resources;
    public LoanActionListener callback;
    public int type;
    public Loan loan;

    public LoanEMIItem setCallback(LoanActionListener callback) {
        this.callback = callback;
        return this;
    }

    public LoanEMIItem setType(int type) {
        this.type = type;
        return this;
    }

    public LoanEMIItem setLoan(Loan loan) {
        this.loan = loan;
        return this;
    }

    public LoanEMIItem setResources(Resources resources) {
        this.resources = resources;
        return this;
    }

    /**
     * Static accessor used by the holder's dialog code to reach the item's Resources; returns null
     * until setResources has been called.
     */
    public static Resources resourcesOf(LoanEMIItem item) {
        return item.resources;
    }

    @Override
    public int getLoanType() {
        return type;
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public Loan getLoan() {
        return loan;
    }

    @Override
    public IItem getParent() {
        return parent;
    }

    /**
     * Returns a layout id constant as the FastAdapter view type, so all LoanEMIItem rows share one
     * view type and one holder kind.
     */
    @Override
    public int getType() {
        return R.id.emi_loan_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.emi_loan_details_card;
    }

    @Override
    public LoanEMIItem.ViewHolder getViewHolder(View v) {
        return new LoanEMIItem.ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LoanEMIItem> {
        /**
         * Subscriber of the current text-change stream, kept so the next bindView can dispose it
         * before subscribing again.
         */
        public io.reactivex.observers.DisposableObserver disposable;
        @BindView(R.id.my_loan_detail_loan_amount)
        public TextView loanAmount;
        @BindView(R.id.my_loan_payable_amount)
        public TextView payableAmount;
        @BindView(R.id.paying_emi)
        public TextView payingEMI;

        @BindView(R.id.pay_now_view)
        public View payNowView;
        @BindView(R.id.my_loan_unpay_button)
        public Button cancelButton;
        @BindView(R.id.my_loan_expires_at)
        public TextView expiresAt;
        @BindView(R.id.my_loan_next_emi)
        public TextView nextEMIDate;
        @BindView(R.id.my_loans_payment_term_1)
        public TextView term1;
        @BindView(R.id.paynow_et)
        public EditText payingET;
        /**
         * Points at this same holder so the lambdas and the anonymous subscriber can pass it to
         * getParentPosition.
         */
        public ViewHolder selfHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.selfHolder = this;
        }


        /**
         * Opens a dialog with a wrapping wheel of 1 to 11 installments, preset to the loan's
         * current count; pressing OK hands the chosen value to onInstallmentChosen.
         */
        private void showInstallmentPicker(Context ctx, LoanEMIItem item, View clicked) {
            final MaterialNumberPicker.Builder picker = new MaterialNumberPicker.Builder(ctx);
            picker.minValue(1);
            picker.maxValue(11);
            picker.defaultValue(item.getLoan().noOfInstallments);
            picker.backgroundColor(-1);
            picker.separatorColor(0);
            picker.textColor(-16777216);
            picker.textSize(20f);
            picker.enableFocusability(false);
            picker.wrapSelectorWheel(true);
            final MaterialNumberPicker installmentPicker = picker.build();
            new AlertDialog.Builder(ctx)
                    .setTitle(LoanEMIItem.resourcesOf(item).getString(R.string.choose_emi_title))
                    .setView(installmentPicker)
                    .setPositiveButton(LoanEMIItem.resourcesOf(item).getString(android.R.string.ok), (dialog, which) -> {
                        onInstallmentChosen(item, installmentPicker, dialog, which);
                    }).show();

        }

        private void onInstallmentChosen(LoanEMIItem item, MaterialNumberPicker installmentPicker, DialogInterface dialog, int which) {
            item.getLoan().noOfInstallments = installmentPicker.getValue();
            // Writing the count into payingET also changes its text, which the stream set up in
            // bindView picks up after 500 ms and turns into a new paying amount.
            item.bindInstallments(payingET, item.loan.noOfInstallments);
        }

        private void onCancelClicked(LoanEMIItem item, View clicked) {
            android.util.Log.d("LoanEMIItem", "ExpandableLoanItem cancelButton----getAdapterPosition: " + getAdapterPosition());
            android.util.Log.d("LoanEMIItem", "ExpandableLoanItem cancelButton----getParentPosition: " + item.getParentPosition(selfHolder));
            // Zeroes both the count and the amount on the loan before reporting through
            // onLoanChanged with true; setting payingET to "0" also feeds the text-change stream.
            item.loan.noOfInstallments = 0;
            item.loan.payingAmount = 0;
            payingET.setText("0");
            item.getCallback().onLoanChanged(item.getParentPosition(selfHolder), item.loan, true);
        }

        @Override
        public void bindView(LoanEMIItem item, List<Object> payloads) {
            item.bindDate(expiresAt, item.loan.expiryDate);
            item.bindAmount(loanAmount, item.loan.loanAmount);
            item.bindAmount(payableAmount, item.loan.emiAmount);
            item.bindDate(nextEMIDate, item.loan.nextEMIDate);
            item.bindSpanned(term1, Html.fromHtml(item.getResources().getString(R.string.emi_loan_condition)));
            // payingAmount starts as one EMI and the label shows that value; it is raised to
            // emiAmount times the count only after the label is set, e.g. EMI 1500 with 3
            // installments gives 4500.
            item.loan.payingAmount = item.loan.emiAmount;
            item.bindFormatted(payingEMI, R.string.into_emi_amount_template, item.loan.payingAmount);
            if (item.loan.noOfInstallments != 0) {
                item.bindInstallments(payingET, item.loan.noOfInstallments);
                item.loan.payingAmount = item.loan.emiAmount * item.loan.noOfInstallments;
            } else item.bindText(payingET, "0");

            final Context ctx = itemView.getContext();

            payingET.setOnClickListener(v -> showInstallmentPicker(ctx, item, v));
            cancelButton.setOnClickListener(v -> onCancelClicked(item, v));

            // Holders are reused across rows, so the old subscription is disposed first; otherwise
            // an earlier stream would keep writing into the item it was bound to.
            if (disposable != null)
                disposable.dispose();

            // Recalculates the paying amount whenever the installment count text changes
            Observable installmentChanges = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(payingET).skip(1L)
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .map(item::parseInstallmentCount)
                    .map(item::applyInstallments);
            // The subscriber reports to the listener either way: on an ApiError it resets count
            // and amount to zero, and on success it stores the computed amount.
            LoanCallback subscriber = new LoanCallback<Double>() {
                @Override
                public void onError(shared.app.core.data.remote.model.ApiError throwable) {
                    super.onError(throwable);
                    item.loan.noOfInstallments = 0;
                    item.loan.payingAmount = 0;
                    item.getCallback().onLoanUpdated(item.getParentPosition(selfHolder), item.loan);
                }

                @Override
                public void onSuccess(Double payableAmount) {
                    super.onSuccess(payableAmount);
                    item.loan.payingAmount = payableAmount;
                    item.getCallback().onLoanUpdated(item.getParentPosition(selfHolder), item.loan);
                }
            };
            // RxTextView emits the current text when subscribed, so the skip(1) above drops that
            // first value and only edits are recomputed; observeOn delivers results on the main
            // thread, where the listener and views are touched.
            installmentChanges.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
            disposable = (io.reactivex.observers.DisposableObserver) subscriber;
        }

        @Override
        public void unbindView(LoanEMIItem item) {

        }
    }

    /**
     * Shifts the adapter position down by one, e.g. adapter position 3 gives parent position 2; a
     * detached holder (NO_POSITION, -1) gives -2.
     */
    public int getParentPosition(ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - 1;
    }

    /**
     * Stores the count truncated to an int on the loan and returns emiAmount times the count, e.g.
     * count 4 with EMI 1200 sets noOfInstallments to 4 and payingAmount to 4800.
     */
    public double applyInstallments(double installmentCount) {
        loan.noOfInstallments = Double.valueOf(installmentCount).intValue();
        loan.payingAmount = loan.emiAmount * installmentCount;
        return loan.payingAmount;
    }

    public LoanActionListener getCallback() {
        return callback;
    }
}
