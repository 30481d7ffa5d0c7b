package in.lantalor.genericnbfsapp.ui.adapter;

import a.b.k.d_2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import b.a.a.a_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import e.k.a.b_2;
import e.k.a.l_2;

import h.a.a.y.b.LoanActionListener;
import h.a.a.y.b.LoanDetailItem2;
import h.a.a.z.LoanCallback;

import i.b.e_2;

import in.lantalor.genericnbfsapp.data.model.Loan;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Adapter item for one EMI loan card. The setters return this so they can be chained while
 * building, and the nested holder reads the public fields directly.
 */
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
    public l_2 getParent() {
        return this;
    }

    @Override
    public int i() {
        return R.id.emi_loan_id;
    }

    @Override
    public int b() {
        return R.layout.emi_loan_details_card;
    }

    @Override
    public LoanEMIItem.ViewHolder x(View v) {
        return new LoanEMIItem.ViewHolder(v);
    }

    public static class ViewHolder extends b_2.e_2<LoanEMIItem> {
        public i.b.n.b_2 disposable;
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
        public ViewHolder selfHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.selfHolder = this;
        }


        /**
         * The loan's current installment count is passed to the picker builder. Pressing OK copies
         * the picked value back into the loan.
         */
        private void showInstallmentPicker(Context ctx, LoanEMIItem item, View clicked) {
            final a_2.a_3 picker = new a_2.a_3(ctx);
            picker.q(1);
            picker.p(11);
            picker.n(item.getLoan().noOfInstallments);
            picker.l(-1);
            picker.r(0);
            picker.s(-16777216);
            picker.t(20f);
            picker.o(false);
            picker.u(true);
            final a_2 installmentPicker = picker.m();
            new d_2.a_2(ctx)
                    .setTitle(LoanEMIItem.resourcesOf(item).getString(R.string.choose_emi_title))
                    .setView(installmentPicker)
                    .setPositiveButton(LoanEMIItem.resourcesOf(item).getString(android.R.string.ok), (dialog, which) -> {
                        onInstallmentChosen(item, installmentPicker, dialog, which);
                    }).show();

        }

        /**
         * The count is written into the loan before rebinding, so the field shows the value just
         * picked.
         */
        private void onInstallmentChosen(LoanEMIItem item, a_2 installmentPicker, DialogInterface dialog, int which) {
            item.getLoan().noOfInstallments = installmentPicker.getValue();
            item.bindInstallments(payingET, item.loan.noOfInstallments);
        }

        /**
         * Cancel zeroes both the installment count and the paying amount, resets the field to "0",
         * and then reports the change with the third argument set to true.
         */
        private void onCancelClicked(LoanEMIItem item, View clicked) {
            r.a.a_2.a("ExpandableLoanItem cancelButton----getAdapterPosition: " + getAdapterPosition());
            r.a.a_2.a("ExpandableLoanItem cancelButton----getParentPosition: " + item.getParentPosition(selfHolder));
            item.loan.noOfInstallments = 0;
            item.loan.payingAmount = 0;
            payingET.setText("0");
            item.getCallback().onLoanChanged(item.getParentPosition(selfHolder), item.loan, true);
        }

        /**
         * Order matters here. payingAmount is set to a single EMI before payingEMI is bound. If an
         * installment count exists, payingAmount then becomes emiAmount × count, e.g. 2,500 × 3 =
         * 7,500.
         */
        @Override
        public void b(LoanEMIItem item, List<Object> payloads) {
            item.bindDate(expiresAt, item.loan.expiryDate);
            item.bindAmount(loanAmount, item.loan.loanAmount);
            item.bindAmount(payableAmount, item.loan.emiAmount);
            item.bindDate(nextEMIDate, item.loan.nextEMIDate);
            item.bindSpanned(term1, Html.fromHtml(item.getResources().getString(R.string.emi_loan_condition)));
            item.loan.payingAmount = item.loan.emiAmount;
            item.bindFormatted(payingEMI, R.string.into_emi_amount_template, item.loan.payingAmount);
            if (item.loan.noOfInstallments != 0) {
                item.bindInstallments(payingET, item.loan.noOfInstallments);
                item.loan.payingAmount = item.loan.emiAmount * item.loan.noOfInstallments;
            } else item.bindText(payingET, "0");

            final Context ctx = itemView.getContext();

            payingET.setOnClickListener(v -> showInstallmentPicker(ctx, item, v));
            cancelButton.setOnClickListener(v -> onCancelClicked(item, v));

            // Any subscriber left from an earlier bind of this recycled holder goes to e() before
            // a new one is made. The holder keeps only one, in disposable.
            if (disposable != null)
                disposable.e();

            // Recalculates the paying amount whenever the installment count text changes
            e_2 installmentChanges = e.h.a.d.a_2.a(payingET).I(1L)
                    .l(500L, TimeUnit.MILLISECONDS)
                    .B(item::parseInstallmentCount)
                    .B(item::applyInstallments);
            // The Throwable handler resets the loan to zero installments and zero amount. The
            // Double handler stores the computed amount. Both report through onLoanUpdated with
            // the parent position.
            LoanCallback subscriber = new LoanCallback<Double>() {
                @Override
                public void c(Throwable throwable) {
                    super.c(throwable);
                    item.loan.noOfInstallments = 0;
                    item.loan.payingAmount = 0;
                    item.getCallback().onLoanUpdated(item.getParentPosition(selfHolder), item.loan);
                }

                @Override
                public void f(Double payableAmount) {
                    super.f(payableAmount);
                    item.loan.payingAmount = payableAmount;
                    item.getCallback().onLoanUpdated(item.getParentPosition(selfHolder), item.loan);
                }
            };
            installmentChanges.O(subscriber);
            // The subscriber is kept so the next bind's check above finds it.
            disposable = (i.b.n.b_2) subscriber;
        }

        @Override
        public void e(LoanEMIItem item) {

        }
    }

    /**
     * The adapter position is offset by one, so position 3 maps to 2. Position 0 gives -1, and an
     * unattached holder's NO_POSITION (-1) gives -2.
     */
    public int getParentPosition(ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - 1;
    }

    /**
     * The count is stored truncated toward zero (2.7 becomes 2). payingAmount is set to emiAmount
     * × count and also returned, e.g. 1,200 × 3 = 3,600.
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
