/*
 * Shows one loan's payment card in a FastAdapter list and lets the user pick an interest, full or
 * part payment. bindView fills the text views from the Loan and sets up the radio buttons through
 * bindPaymentOptions. It also subscribes to a debounced stream of amounts typed into payingET.
 * Each radio click and each typed amount writes Loan.payingAmount (and, for part payments, the
 * cashback flag) and reports the row to the LoanActionListener through onPaymentSelected or
 * onPaymentCleared. The item and its holder share state: item.holder is set on bind and cleared on
 * unbind, and paymentActive records whether a selection has been reported.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import app.shared.common.ui.view.LoanDetailItem2;
import app.shared.common.ui.view.LoanActionListener;
import app.core.common.util.DecimalDigitsFilter;
import app.core.common.util.LoanCallback;

import io.reactivex.Observable;

import in.lantalor.genericnbfsapp.data.model.Loan;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds the Loan, listener and Resources that the holder reads on every bind. The setters return
 * this so they can be chained when the item is built.
 */
public class LoanNormalItem extends LoanDetailItem2<LoanNormalItem, LoanNormalItem.ViewHolder> {

    public int rowIndex;
    public LoanActionListener paymentListener;
    public Loan loan;
    public Resources resources;
    /**
     * The last holder bound to this item, or null. requestPayingFocus and refresh do nothing while
     * it is null.
     */
    public ViewHolder holder;

    /**
     * Becomes true once applyPayingAmount reports an amount of at least 1. A later amount below 1
     * sends onPaymentCleared only while this is true. Cancel and the part-payment radio set it
     * back to false.
     */
    public boolean paymentActive = false;

    /**
     * Keeps the most recently bound holder on the item so requestPayingFocus can reach its
     * EditText. The holder is cleared from this item again when it is unbound.
     */
    public static LoanNormalItem.ViewHolder attachHolder(LoanNormalItem item, LoanNormalItem.ViewHolder holder) {
        item.holder = holder;
        return holder;
    }

    @Override
    public int getRowIndex() {
        return rowIndex;
    }

    @Override
    public Resources getResources() {
        return this.resources;
    }

    @Override
    public Loan getLoan() {
        return loan;
    }

    public LoanActionListener getPaymentListener() {
        return paymentListener;
    }

    /**
     * The position passed to the listener is one less than the adapter position: a holder at
     * adapter position 5 reports 4. A holder that is no longer in the adapter gets NO_POSITION
     * (-1) from RecyclerView, which becomes -2 here.
     */
    public int getAdjustedPosition(ViewHolder holder) {
        return holder.getAdapterPosition() - 1;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    // Identity mapping applied to every parsed paying amount
    public double toPayingAmount(double amount) {
        return amount;
    }

    /**
     * Focuses the row first and then the amount field. The stream callback's onComplete calls
     * this.
     */
    public void requestPayingFocus() {
        if (null != holder) {
            holder.itemView.requestFocus();
            holder.payingET.requestFocus();
        }
    }

    /** Binds the card again to the loan's current figures (after a payment changed them). */
    public void refresh() {
        if (null != holder) {
            holder.bindView(this, java.util.Collections.emptyList());
        }
    }

    public LoanNormalItem setPaymentListener(LoanActionListener listener) {
        this.paymentListener = listener;
        return this;
    }

    public LoanNormalItem setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
        return this;
    }

    public LoanNormalItem setLoan(Loan loan) {
        this.loan = loan;
        return this;
    }

    public LoanNormalItem setResources(Resources resources) {
        this.resources = resources;
        return this;
    }

    @Override
    public IItem getParent() {
        return parent;
    }

    @Override
    public int getType() {
        return R.id.normal_loan_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.normal_loan_details_card;
    }

    /**
     * subscription is the stream observer from the last bind. selfHolder always points to this
     * same holder and is what the callbacks pass to getAdjustedPosition.
     */
    public static class ViewHolder extends FastAdapter.ViewHolder<LoanNormalItem> {
        public io.reactivex.observers.DisposableObserver subscription;
        public ViewHolder selfHolder;

        @BindView(R.id.my_loan_detail_loan_amount)
        public TextView loanAmount;
        @BindView(R.id.my_loan_payable_amount)
        public TextView payableAmount;
        @BindView(R.id.pay_now_view)
        public View payNowView;
        @BindView(R.id.pay_via_imuthoot_amt)
        public TextView payViaImuthootAmt;
        @BindView(R.id.waived_amt)
        public TextView waivedAmt;
        @BindView(R.id.my_loan_paid_upto)
        public TextView interestPaidupto;
        @BindView(R.id.my_loan_details_principal_amount)
        public TextView principalAmount;
        @BindView(R.id.my_loan_details_interest_amount)
        public TextView interestAmount;
        @BindView(R.id.my_loan_details_charges)
        public TextView charges;
        @BindView(R.id.my_loan_detail_otg_balance_amount)
        public TextView odgBalance;
        @BindView(R.id.my_loan_detail_otg_amount)
        public TextView odgAmount;
        @BindView(R.id.my_loan_unpay_button)
        public Button cancelButton;
        @BindView(R.id.paynow_et)
        public EditText payingET;
        @BindView(R.id.my_loans_payment_term_1)
        public TextView term1;
        @BindView(R.id.my_loans_payment_term_2)
        public TextView term2;
        @BindView(R.id.my_loans_payment_term_3)
        public TextView term3;
        @BindView(R.id.rg_payment)
        public RadioGroup rgPayment;
        @BindView(R.id.rb_interest_payment)
        public RadioButton rbInterestPayment;
        @BindView(R.id.rb_full_payment)
        public RadioButton rbFullPayment;
        @BindView(R.id.rb_part_payment)
        public RadioButton rbPartPayment;

        public ViewHolder(View view) {
            super(view);
            // Must run before addPayingFilter, which reads payingET; that field stays null until
            // ButterKnife binds it.
            ButterKnife.bind(this, view);
            addPayingFilter();
            selfHolder = this;
        }

        @Override
        public void bindView(LoanNormalItem item, List<Object> payloads) {
            // Attached first so that requestPayingFocus and refresh, called from the callbacks,
            // reach this holder.
            attachHolder(item, this);

            // Runs before payingET is filled below, because for interest or full payment it
            // computes the payingAmount that is then shown.
            bindPaymentOptions(item);

            item.setPaidUptoText(interestPaidupto, item.getLoan().interestPaidUpto);
            item.setAmountText(loanAmount, item.getLoan().loanAmount);

            if (odgBalance != null) {
                item.setAmountText(odgBalance, item.getLoan().odgBalanceAmount);
            }

            if (odgAmount != null) {
                item.setAmountText(odgAmount, item.getLoan().odgMinInterest);
            }

            item.setLabelledAmountText(principalAmount, R.string.my_loan_payable_principal,
                    item.getLoan().payablePrincipal);
            item.setLabelledAmountText(interestAmount, R.string.my_loan_interest_amount,
                    item.getLoan().payableInterest);
            item.setLabelledAmountText(charges, R.string.my_loan_charges,
                    item.getLoan().payableCharges);

            // For transMode 3, the total is shown as a plain amount and the second payable line is
            // not written. Other modes show a labelled total plus calculatedPayableAmount on that
            // line.
            if (item.getLoan().transMode == 3) {
                item.setAmountText(payableAmount, item.getLoan().calculatedTotalPayableAmount());
            } else {
                item.setLabelledAmountText(payableAmount, R.string.my_loan_total,
                        item.getLoan().calculatedTotalPayableAmount());

                item.setLabelledAmountText(payViaImuthootAmt, R.string.pay_via_imuthoot_txt,
                        item.getLoan().calculatedPayableAmount());
            }

            item.setHtmlText(term1, Html.fromHtml(item.getResources().getString(R.string.my_loan_condition_1)));

            // The deduction notice appears only for a positive deductAmount outside transMode 3.
            // The value is truncated to an int, so 12.75 is shown as 12.
            if (item.getLoan().deductAmount > 0 && item.getLoan().transMode != 3) {
                int charges = (int) item.getLoan().deductAmount;
                item.setHtmlText(term2, Html.fromHtml(item.getResources().getString(R.string.my_loan_condition_2,
                        charges + "")));
            } else {
                term2.setVisibility(View.GONE);
            }

            item.getLoan().noOfInstallments = 0;

            // The field is filled before the new stream subscribes. Its current text is the value
            // that skip(1) drops, so this programmatic text is not reported back as a typed
            // amount.
            if (item.getLoan().payingAmount != 0) {
                item.setAmountInput(payingET, item.getLoan().payingAmount);
            } else {
                item.setInputText(payingET, "");
            }

            cancelButton.setOnClickListener(view -> onCancelClicked(item, view));

            // Disposes the previous observer so a recycled holder stops writing into the loan it
            // showed before.
            if (null != subscription) {
                subscription.dispose();
            }

            // Debounced stream of the amounts typed into payingET, skipping the initial value
            Observable<Double> payingStream = RxTextView.textChanges(payingET)
                    .skip(1)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .map(item::parseAmount)
                    .map(item::toPayingAmount);

            // On error, the amount is set to 0 and still reported through onPaymentSelected, so
            // the listener sees 0 for this row. Each parsed amount goes to applyPayingAmount.
            LoanCallback<Double> callback = new LoanCallback<Double>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    item.requestPayingFocus();
                }

                @Override
                public void onError(shared.app.core.data.remote.model.ApiError e) {
                    super.onError(e);

                    item.getLoan().payingAmount = 0;
                    item.getPaymentListener().onPaymentSelected(item.getAdjustedPosition(selfHolder), item.getLoan());
                }

                @Override
                public void onSuccess(Double asDouble) {
                    super.onSuccess(asDouble);

                    applyPayingAmount(asDouble, selfHolder, item);

                }
            };
            // debounce emits on RxJava's computation scheduler by default, so observeOn moves
            // delivery to the main thread before the callback touches views. Typing 1, 12 and 120
            // within 500 ms yields a single value, 120.
            payingStream.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback);
            // The callback itself is kept as the subscription for the next bind. LoanCallback must
            // be an io.reactivex.observers.DisposableObserver, or this cast throws ClassCastException.
            subscription = (io.reactivex.observers.DisposableObserver) callback;
        }

        /**
         * Static forwarders used by the radio click handlers. Each one calls the instance method
         * on the holder it is given.
         */
        public static void applyPaymentAmount(ViewHolder holder,
                                              double payingAmount,
                                              ViewHolder selfHolder,
                                              LoanNormalItem item) {
            holder.applyPayingAmount(payingAmount, selfHolder, item);
        }

        public static void resetPayingAmount(ViewHolder holder,
                                             LoanNormalItem item) {
            holder.computeDefaultPayingAmount(item);
        }

        public static void setFullPaymentAmount(ViewHolder holder,
                                                LoanNormalItem item) {
            holder.computeFullPayingAmount(item);
        }

        /**
         * paymentMethod 3 is the state that bindPaymentOptions shows with no radio checked and the
         * pay-now area hidden. Cancel reports true as the last argument to onPaymentCleared, while
         * a typed amount below 1 reports false.
         */
        private void onCancelClicked(LoanNormalItem item, View view) {
            item.getLoan().payingAmount = 0;
            item.getLoan().paymentMethod = 3;
            payingET.setText("");
            item.getPaymentListener().onPaymentCleared(item.getAdjustedPosition(selfHolder), item.getLoan(), true);
            item.paymentActive = false;
        }

        // For part payments with a cashback offer, the cashback is deducted once interest and charges are covered
        public final void applyPayingAmount(double asDouble, ViewHolder holder, LoanNormalItem item) {
            // Worked example with transMode 1, paymentMethod 2, cashbackOfferValue 50,
            // payableInterest 300 and payableCharges 20. Typing 400 (at least 320) stores 350 and
            // shows the cashback line. Typing 200 stores 200 and hides it.
            if (item.getLoan().transMode == 1 && item.getLoan().paymentMethod == 2) {
                if (item.getLoan().cashbackOfferValue > 0) {
                    if (asDouble >= item.getLoan().payableInterest + item.getLoan().payableCharges) {

                        item.getLoan().payingAmount = asDouble - item.getLoan().cashbackOfferValue;
                        item.getLoan().cashbackApplicability = true;
                        postCashbackVisibility(true, item);
                    } else {
                        item.getLoan().payingAmount = asDouble;
                        item.getLoan().cashbackApplicability = false;
                        postCashbackVisibility(false, item);
                    }
                } else {
                    item.getLoan().payingAmount = asDouble;
                    item.getLoan().cashbackApplicability = false;
                    postCashbackVisibility(false, item);
                }
            } else {
                item.getLoan().payingAmount = asDouble;
            }

            // The threshold checks the typed amount, not payingAmount after cashback. When
            // paymentActive is false, an amount such as 0.5 sends no call at all.
            if (asDouble >= 1) {
                item.getPaymentListener().onPaymentSelected(item.getAdjustedPosition(holder), item.getLoan());
                item.paymentActive = true;
            } else if (asDouble < 1 && item.paymentActive) {
                item.getPaymentListener().onPaymentCleared(item.getAdjustedPosition(holder), item.getLoan(), false);
                item.paymentActive = false;
            }
        }

        @Override
        public void unbindView(LoanNormalItem item) {
            // The item may already have been rebound to another holder, so it is cleared only
            // while it still points here.
            if (item.holder == this) {
                item.holder = null;
            }
        }

        /**
         * Posted to the main looper, so the visibility change runs on the UI thread after the
         * current call returns.
         */
        public final void postCashbackVisibility(boolean visible, LoanNormalItem item) {
            if (visible) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    showCashbackOffer(item);
                });
            } else {
                new Handler(Looper.getMainLooper()).post(() -> {
                    hideWaivedAmount();
                });
            }
        }

        private void showCashbackOffer(LoanNormalItem item) {
            item.setLabelledAmountText(waivedAmt, R.string.cashback_offer, item.getLoan().cashbackOfferValue);
            waivedAmt.setVisibility(View.VISIBLE);
        }

        private void hideWaivedAmount() {
            waivedAmt.setVisibility(View.GONE);
        }

        public final void bindPaymentOptions(LoanNormalItem item) {

            // Hidden first. The interest and full-payment branches may show it again with a
            // cashback or waiver amount.
            waivedAmt.setVisibility(View.GONE);

            // setChecked does not fire the OnClickListener, so these checks send nothing to the
            // payment listener.
            if (item.getLoan().paymentMethod == 0) {
                term1.setVisibility(View.GONE);
                term2.setVisibility(View.GONE);
                payNowView.setVisibility(View.GONE);
                term3.setVisibility(View.GONE);

                rbInterestPayment.setChecked(true);
                rbFullPayment.setChecked(false);
                rbPartPayment.setChecked(false);

                computeDefaultPayingAmount(item);

            } else if (item.getLoan().paymentMethod == 1) {
                term1.setVisibility(View.GONE);
                term3.setVisibility(View.GONE);
                payNowView.setVisibility(View.GONE);

                if (item.getLoan().transMode == 1) {
                    term2.setVisibility(View.VISIBLE);
                }

                rbFullPayment.setChecked(true);

                computeFullPayingAmount(item);

            } else if (item.getLoan().paymentMethod == 2) {

                payingET.setText("");
                term1.setVisibility(View.VISIBLE);
                payNowView.setVisibility(View.VISIBLE);

                if (item.getLoan().transMode == 1) {
                    term2.setVisibility(View.VISIBLE);
                    term3.setVisibility(View.VISIBLE);
                } else {
                    term2.setVisibility(View.GONE);
                }

                rbPartPayment.setChecked(true);
            } else if (item.getLoan().paymentMethod == 3) {

                payNowView.setVisibility(View.GONE);
                term1.setVisibility(View.GONE);
                term2.setVisibility(View.GONE);
                rgPayment.clearCheck();
                term3.setVisibility(View.GONE);
            }


            // Listeners are installed again on every bind so that they capture the item currently
            // shown. The isChecked test passes after a click, because clicking a radio button
            // checks it.
            rbInterestPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    waivedAmt.setVisibility(View.GONE);

                    if (((RadioButton) v).isChecked()) {

                        term3.setVisibility(View.GONE);
                        item.getLoan().paymentMethod = 0;
                        term1.setVisibility(View.GONE);
                        term2.setVisibility(View.GONE);
                        payNowView.setVisibility(View.GONE);

                        // Recomputes the amount and then reports it. With interest 300, charges 20
                        // and no offer, 320 is reported as selected.
                        resetPayingAmount(ViewHolder.this, item);
                        applyPaymentAmount(ViewHolder.this, item.getLoan().payingAmount, ViewHolder.this.selfHolder, item);
                    }
                }
            });

            rbFullPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    waivedAmt.setVisibility(View.GONE);

                    if (((RadioButton) v).isChecked()) {

                        term3.setVisibility(View.GONE);
                        item.getLoan().paymentMethod = 1;
                        term1.setVisibility(View.GONE);

                        payNowView.setVisibility(View.GONE);

                        if (item.getLoan().transMode == 1) {
                            term2.setVisibility(View.VISIBLE);
                        }

                        // Same pattern as the interest radio, but using the full-payment amount.
                        setFullPaymentAmount(ViewHolder.this, item);
                        applyPaymentAmount(ViewHolder.this, item.getLoan().payingAmount, ViewHolder.this.selfHolder, item);
                    }
                }
            });

            rbPartPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (((RadioButton) v).isChecked()) {

                        item.getLoan().paymentMethod = 2;

                        payingET.setText("");
                        term1.setVisibility(View.VISIBLE);
                        // The amount starts at 0 but is still reported as selected. It is not
                        // marked active, so clearing the field sends no cleared call.
                        item.getLoan().payingAmount = 0;
                        item.getPaymentListener().onPaymentSelected(item.getAdjustedPosition(selfHolder), item.getLoan());
                        item.paymentActive = false;

                        payNowView.setVisibility(View.VISIBLE);
                        payingET.requestFocus();

                        waivedAmt.setVisibility(View.GONE);

                        if (item.getLoan().transMode == 1) {
                            term2.setVisibility(View.VISIBLE);
                            term3.setVisibility(View.VISIBLE);
                        } else {
                            term2.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        /**
         * Copies the filters already on payingET into a longer array and appends
         * DecimalDigitsFilter(2), so the layout's own filters keep working.
         */
        public final void addPayingFilter() {

            InputFilter[] existingFilters = payingET.getFilters();
            InputFilter[] newFilters = new InputFilter[existingFilters.length + 1];

            System.arraycopy(existingFilters, 0, newFilters, 0, existingFilters.length);

            newFilters[existingFilters.length] = new DecimalDigitsFilter(2);

            payingET.setFilters(newFilters);
        }

        public final void computeDefaultPayingAmount(LoanNormalItem item) {

            // The cashback and waiver rules apply only to transMode 1 with paymentMethod 0 or 1.
            // Every other case pays interest plus charges.
            if (item.getLoan().transMode == 1
                    && (item.getLoan().paymentMethod == 0
                    || item.getLoan().paymentMethod == 1)) {
                if (item.getLoan().cashbackOfferValue > 0) {
                    int cashbackOffer = item.getLoan().cashbackOfferValue;
                    // The cashback is subtracted: interest 300 plus charges 20 minus an offer of
                    // 50 gives 270.
                    item.getLoan().payingAmount = (item.getLoan().payableInterest + item.getLoan().payableCharges
                            - cashbackOffer);
                    item.setLabelledAmountText(waivedAmt, R.string.cashback_offer, cashbackOffer);
                    waivedAmt.setVisibility(View.VISIBLE);
                } else {
                    // The waiver applies only when interestAfterWaiver is nonzero and differs from
                    // payableInterest. For example, interest 300 with interestAfterWaiver 250 and
                    // charges 20 gives 270, with 50 shown as waived.
                    if (item.getLoan().interestAfterWaiver != 0f
                            && item.getLoan().payableInterest != item.getLoan().interestAfterWaiver) {

                        item.getLoan().payingAmount = item.getLoan().payableCharges + item.getLoan().interestAfterWaiver;

                        double waivedAmt1 = item.getLoan().payableInterest - item.getLoan().interestAfterWaiver;
                        // When interestAfterWaiver is above payableInterest, the amount still uses
                        // it, but no waived line is shown.
                        if (waivedAmt1 > 0) {
                            item.setLabelledAmountText(waivedAmt, R.string.waived_txt, waivedAmt1);
                            waivedAmt.setVisibility(View.VISIBLE);
                        }
                    } else {
                        item.getLoan().payingAmount = item.getLoan().payableInterest + item.getLoan().payableCharges;
                    }
                }
            } else {
                item.getLoan().payingAmount = item.getLoan().payableInterest + item.getLoan().payableCharges;
            }
        }

        public final void computeFullPayingAmount(LoanNormalItem item) {

            // For transMode 1, the amount is calculatedPayableAmount. The cashback here is only
            // displayed and is not subtracted as it is in computeDefaultPayingAmount. Other modes
            // use calculatedTotalPayableAmount.
            if (item.getLoan().transMode == 1) {

                item.getLoan().payingAmount = item.getLoan().calculatedPayableAmount();

                if (item.getLoan().cashbackOfferValue > 0) {
                    int cashbackOffer = item.getLoan().cashbackOfferValue;
                    item.setLabelledAmountText(waivedAmt, R.string.cashback_offer, cashbackOffer);
                    waivedAmt.setVisibility(View.VISIBLE);
                } else {
                    if (item.getLoan().interestAfterWaiver != 0f
                            && item.getLoan().payableInterest != item.getLoan().interestAfterWaiver) {
                        double waivedAmt1 = item.getLoan().payableInterest - item.getLoan().interestAfterWaiver;
                        if (waivedAmt1 > 0) {
                            item.setLabelledAmountText(waivedAmt, R.string.waived_txt, waivedAmt1);
                            waivedAmt.setVisibility(View.VISIBLE);
                        }
                    }
                }

            } else {
                item.getLoan().payingAmount = item.getLoan().calculatedTotalPayableAmount();
            }
        }
    }
}
