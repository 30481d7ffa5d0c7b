/*
 * Fills one loan's detail card and turns the user's payment choices into the amount to be paid.
 * The host inflates the layout picked from loan.transMode, then calls bindToView, which binds the
 * views with ButterKnife and runs the binder for that mode. Modes 1 and 3 share the full, interest
 * and part payment logic and a radio group listener, mode 2 takes an installment count from a
 * picker, and mode 4 only shows figures. The binders for modes 1 to 3 end in bindPayNow, which
 * watches an amount field and keeps loan.payingAmount and loan.cashbackApplicability current. The
 * Loan object is the shared state: binders, radio listener and text stream all write its
 * paymentMethod, noOfInstallments and payingAmount, and the pay button hands payingAmount to the
 * StubCallback as a string.
 */
package in.lantalor.genericnbfsapp.ui.viewstub;

import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import app.core.common.util.DecimalDigitsFilter;
import app.core.common.util.FormatUtils;
import app.core.common.util.LoanCallback;
import shared.app.core.data.remote.model.ApiError;

import in.lantalor.genericnbfsapp.data.model.Loan;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LoanDetailStubManager {
    /**
     * Every annotated view is looked up in the inflated card by ButterKnife inside bindToView, so
     * each stays null until then; many helpers below return early on a null view rather than touch
     * it.
     */
    @BindView(R.id.my_loan_detail_loan_amount)
    public TextView loanAmount;
    @BindView(R.id.my_loan_details_principal_amount)
    public TextView principalAmount;
    @BindView(R.id.my_loan_details_interest_amount)
    public TextView interestAmount;
    @BindView(R.id.my_loan_details_charges)
    public TextView charges;
    @BindView(R.id.my_loan_payable_amount)
    public TextView payableAmount;
    @BindView(R.id.my_loan_paid_upto)
    public TextView interestPaidupto;
    @BindView(R.id.my_loan_expires_at)
    public TextView expiresAt;
    @BindView(R.id.my_loan_detail_otg_amount)
    public TextView odgAmount;
    @BindView(R.id.my_loan_detail_otg_balance_amount)
    public TextView odgBalance;
    @BindView(R.id.my_loans_payment_term_1)
    public TextView term1;
    @BindView(R.id.my_loans_payment_term_2)
    public TextView term2;
    @BindView(R.id.my_loans_payment_term_3)
    public TextView term3;
    @BindView(R.id.my_loan_pay_now_button)
    public Button paynowButton;
    @BindView(R.id.summary_details_pay_now_button)
    public Button odgPayNowButton;
    @BindView(R.id.my_loan_unpay_button)
    public Button cancelButton;
    @BindView(R.id.my_loan_withdraw_button)
    public Button odgWithdrawalButton;
    @BindView(R.id.my_loan_next_emi)
    public TextView nextEMIDate;
    @BindView(R.id.loan_summary_details_paynow_view)
    public View odgPayNowView;
    @BindView(R.id.pay_now_view)
    public View payNowView;
    @BindView(R.id.my_loan_topup_button)
    public Button topUpButton;
    @BindView(R.id.renew_button)
    public Button renewButton;
    @BindView(R.id.paying_emi)
    public TextView payingEMI;
    @BindView(R.id.summary_details_paynow_et)
    public EditText odgPayingET;
    @BindView(R.id.paynow_et)
    public EditText payingET;
    @BindView(R.id.rb_full_payment)
    public RadioButton rbFullPayment;
    @BindView(R.id.rb_part_payment)
    public RadioButton rbPartPayment;
    @BindView(R.id.rb_interest_payment)
    public RadioButton rbInterestPayment;
    @BindView(R.id.rg_payment)
    public RadioGroup rgPayment;
    @BindView(R.id.waived_amt)
    public TextView waivedAmt;
    @BindView(R.id.pay_via_imuthoot_amt)
    public TextView payViaImuthootAmt;
    @BindView(R.id.my_normal_loan_renew_button)
    public Button renewNormalLoanButton;

    public Resources resources;
    public Context context;
    public View rootView;
    /**
     * The one Loan this manager reads and writes; paymentMethod, noOfInstallments, payingAmount
     * and cashbackApplicability are changed in place as the user acts, and getLoan hands back this
     * same object.
     */
    public Loan loan;
    /**
     * Receives every button action; this class never performs a payment, renewal, top-up or
     * withdrawal itself.
     */
    public StubCallback callback;

    /**
     * Only stores its inputs; nothing is bound or shown until bindToView runs. The activity is
     * kept as the context the installment picker and its dialog are built with.
     */
    public LoanDetailStubManager(Loan loan, Resources resources, Activity activity, StubCallback callback) {
        this.loan = loan;
        this.context = activity;
        this.resources = resources;
        this.callback = callback;
    }

    /**
     * Wired only in bindPayNow, for mode 1 loans whose isRenewAvailable is set.
     */
    private void onNormalRenewClick(View view){
        callback.onNormalLoanRenew();
    }

    private void onTopUpClick(View view) {
        callback.onTopUp();
    }

    /**
     * Sends whatever payingAmount the text stream last stored, formatted by Double.toString, so
     * 550 is sent as "550.0"; after a cleared field or a stream error it is "0.0".
     */
    private void onPayNowClick(View view) {
       callback.onPayAmount(Double.toString(loan.payingAmount));
    }

    /**
     * Mode 1 gives the normal card, 2 the EMI card, 3 the OTG card and 4 the IPL card; any other
     * value falls back to the normal card.
     */
    public int getLayoutId() {
        int emiTransMode =loan.transMode;
        switch (emiTransMode) {
            case 1: {
                return getNormalLayoutId();
            }
            case 2: {
                return getEmiLayoutId();
            }
            case 3: {
                return getOtgLayoutId();
            }
            case 4: {
                return getIplLayoutId();
            }
        }
        return getNormalLayoutId();
    }

    public final int getNormalLayoutId() {
        return R.layout.normal_loan_details_card;
    }

    public final int getEmiLayoutId() {
        return R.layout.emi_loan_details_card;
    }

    public final int getOtgLayoutId() {
        return R.layout.otg_loan_details_card;
    }

    public final int getIplLayoutId() {
        return R.layout.ipl_loan_details_card;
    }

    /**
     * Runs from bindToView for any transMode other than 1 to 4 and sets no view.
     */
    public final void bindDefaultLoan() {

    }

    /**
     * The count is stored before the text is set, because setting the text fires the text stream,
     * whose computeInstallmentAmount reads loan.noOfInstallments.
     */
    private void onInstallmentChosen(MaterialNumberPicker picker, DialogInterface dialogInterface, int id) {
        loan.noOfInstallments = picker.getValue();
        setIntText(payingET, loan.noOfInstallments);
    }

    private void showInstallmentPicker(View view) {
        // picker for the number of EMI installments
        MaterialNumberPicker.Builder builder = new MaterialNumberPicker.Builder(context);
        // Counts run from 1 to 11, and wrapping lets the wheel pass from 11 back to 1.
        builder.minValue(1);
        builder.maxValue(11);
        builder.defaultValue(loan.noOfInstallments);
        builder.backgroundColor(-1);
        builder.separatorColor(0);
        builder.textColor(-16777216);
        builder.textSize(20.0F);
        builder.enableFocusability(false);
        builder.wrapSelectorWheel(true);
        MaterialNumberPicker numberPicker = builder.build();
                // Only the OK button applies a choice; dismissing the dialog any other way leaves
                // the count and the field as they were.
                new AlertDialog.Builder(context).setTitle(resources.getString(R.string.choose_emi_title))
                        .setView(numberPicker)
                        .setPositiveButton(resources.getString(android.R.string.ok), (dialog, which) -> onInstallmentChosen(numberPicker,dialog,which)).show();
    }

    /**
     * Mode 2 card: payingET holds an installment count chosen from the picker, not a sum of money,
     * and the amount sent is emiAmount times that count.
     */
    public final void bindEmiLoan() {
        setStringText(expiresAt, loan.expiryDate);
        setCurrencyText(loanAmount, loan.loanAmount);
        setCurrencyText(payableAmount, loan.emiAmount);
        setStringText(nextEMIDate, loan.nextEMIDate);

        Spanned spanned = Html.fromHtml(resources.getString(R.string.emi_loan_condition));
        setSpannedText(term1,spanned);
        setLabeledAmount(payingEMI,R.string.into_emi_amount_template,loan.emiAmount);
        // Preset so the pay button has a value before the text stream's first debounced result
        // replaces it with emiAmount times the count.
        loan.payingAmount = loan.emiAmount;
        // A count of 0 leaves the field's text untouched.
        if (loan.noOfInstallments != 0){
            setIntText(payingET, loan.noOfInstallments);
        }

        if (payingET != null) {
            payingET.setOnClickListener(view -> showInstallmentPicker(view));
        }

        bindPayNow(paynowButton, payingET);
    }

    /**
     * Used for mode 1 with isOdg false and, through bindOtgLoan, for mode 3 with isOdg true; isOdg
     * picks which amount field, pay button and total label are used.
     */
    public final void bindNormalLoan(boolean isOdg) {
        setStringText(interestPaidupto, loan.interestPaidUpto);
        setCurrencyText(loanAmount, loan.loanAmount);
        setLabeledAmount(principalAmount, R.string.my_loan_payable_principal, loan.payablePrincipal);
        setLabeledAmount(interestAmount, R.string.my_loan_interest_amount, loan.payableInterest);
        setLabeledAmount(charges, R.string.my_loan_charges, loan.payableCharges);

        // The OTG card shows the bare total, while the normal card shows a labeled total plus a
        // second labeled figure from calculatedPayableAmount.
        if (isOdg){
            setCurrencyText(payableAmount, loan.calculatedTotalPayableAmount());
        } else {
            setLabeledAmount(payableAmount, R.string.my_loan_total, loan.calculatedTotalPayableAmount());
            setLabeledAmount(payViaImuthootAmt, R.string.pay_via_imuthoot_txt, loan.calculatedPayableAmount());
        }

        Spanned spanned = Html.fromHtml(resources.getString(R.string.my_loan_condition_1));
        setSpannedText(term1, spanned);
        // The deduct amount is cut to a whole number before it goes into the condition text, so
        // 150.75 shows as "150".
        if (loan.deductAmount > 0 && loan.transMode != 3) {
            String amount = "" + (int) loan.deductAmount;
            spanned = Html.fromHtml(resources.getString(R.string.my_loan_condition_2, amount));
            setSpannedText(term2, spanned);
        } else {
            term2.setVisibility(View.GONE);
        }
        // computeInstallmentAmount sets this back to 1 for modes 1 and 3 on the stream's first
        // result.
        loan.noOfInstallments = 0;
        // paymentMethod 1 is full payment; the field is locked, and for mode 1 term2 is shown
        // again even if the deduct check above hid it.
        if (loan.paymentMethod == 1) {
            rbFullPayment.setChecked(true);
            if (loan.transMode == 1) {
                payingET.setEnabled(false);
                term2.setVisibility(View.VISIBLE);
                // A cashback offer takes precedence over an interest waiver. With payableInterest
                // 500 and interestAfterWaiver 420 and no cashback, the label shows a waiver of 80;
                // a waived interest above payableInterest shows no label.
                if (loan.cashbackOfferValue > 0) {
                    setLabeledAmount(waivedAmt, R.string.cashback_offer, loan.cashbackOfferValue);
                    waivedAmt.setVisibility(View.VISIBLE);
                } else if (loan.interestAfterWaiver !=0 && loan.payableInterest != loan.interestAfterWaiver){
                    double differenceAmount = loan.payableInterest - loan.interestAfterWaiver;
                    if (differenceAmount > 0){
                        setLabeledAmount(waivedAmt, R.string.waived_txt, (loan.payableInterest - loan.interestAfterWaiver));
                        waivedAmt.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                odgPayingET.setEnabled(false);
                term2.setVisibility(View.GONE);
            }
            term1.setVisibility(View.GONE);
            term3.setVisibility(View.GONE);
        } else if (loan.paymentMethod == 0 || loan.paymentMethod == 3) {
            // Methods 0 and 3 are both treated as interest payment, and 3 is stored as 0 from here
            // on.
            loan.paymentMethod = 0;
            rbInterestPayment.setChecked(true);
            if (loan.transMode == 1) {
                if (loan.paymentMethod != 0) {
                    setAmountText(payingET, loan.payableInterest+ loan.payableCharges);
                } else {
                    // With payableInterest 500, payableCharges 100 and cashbackOfferValue 50 the
                    // field shows 550.00; with no cashback and interestAfterWaiver 420 it shows
                    // 520.00 and a waiver label of 80.
                    if (loan.cashbackOfferValue > 0){
                        setAmountText(payingET, (loan.payableInterest + loan.payableCharges)-loan.cashbackOfferValue);
                        setLabeledAmount(waivedAmt, R.string.cashback_offer, loan.cashbackOfferValue);
                        waivedAmt.setVisibility(View.VISIBLE);
                    } else if (loan.interestAfterWaiver != 0 && loan.payableInterest != loan.interestAfterWaiver){
                        setAmountText(payingET, loan.interestAfterWaiver + loan.payableCharges);
                        double differenceAmount = loan.payableInterest - loan.interestAfterWaiver;
                        if (differenceAmount > 0){
                            setLabeledAmount(waivedAmt, R.string.waived_txt, (loan.payableInterest - loan.interestAfterWaiver));
                            waivedAmt.setVisibility(View.VISIBLE);
                        }
                    } else {
                        setAmountText(payingET, loan.payableInterest + loan.payableCharges);
                    }

                }
                payingET.setEnabled(false);
            } else {
                setAmountText(odgPayingET, loan.payableInterest+ loan.payableCharges);
                odgPayingET.setEnabled(false);
            }
            term1.setVisibility(View.GONE);
            term2.setVisibility(View.GONE);

        } else {
            // Any other method is part payment; mode 1 shows all three terms, mode 3 shows term1
            // and hides term2, and term3 is left as the layout had it.
            if (loan.transMode == 1) {
                term1.setVisibility(View.VISIBLE);
                term2.setVisibility(View.VISIBLE);
                term3.setVisibility(View.VISIBLE);
            } else if (loan.transMode == 3) {
                term1.setVisibility(View.VISIBLE);
                term2.setVisibility(View.GONE);
            }
            rbPartPayment.setChecked(true);
        }
        if (isOdg) {
            // setup for ODG
            if (loan.payingAmount != 0) {
                setAmountText(odgPayingET, loan.payingAmount);
            }
            bindPayNow(odgPayNowButton, odgPayingET);
        } else {
            if (loan.payingAmount != 0){
                setAmountText(payingET,loan.payingAmount);
            }
            bindPayNow(paynowButton, payingET);
        }
    }

    /**
     * Wired in bindPayNow whenever the card has a withdraw button.
     */
    private void onWithdrawClick(View view) {
        callback.onWithdraw();
    }

    /**
     * Sets up the buttons beside the amount field, then subscribes to the field's text so every
     * edit, debounced, recomputes loan.payingAmount and whether cashback applies.
     */
    public final void bindPayNow(Button payNowButton, EditText payingETField) {
        // The two-decimal filter is always appended to payingET, keeping its earlier filters,
        // whichever field is passed in.
        addDecimalFilter();
        if (cancelButton != null) {
            cancelButton.setVisibility(View.GONE);
        }
        if (odgWithdrawalButton != null) {
            odgWithdrawalButton.setOnClickListener(this::onWithdrawClick);
        }

        // True when the loan has no collateral advance id, has no parent-child value, or that
        // value is "5"; only then may top-up be offered.
        boolean collateralStatus = (loan.collateralLoanadvanceid == null || loan.isCollateralParentChild == null || loan.isCollateralParentChild.equals("5")) ? true : false;
        if (loan.transMode == 1) {
            // For mode 1, renewal takes precedence: the top-up button is considered only when
            // renewal is not available.
            if (loan.isRenewAvailable){
                renewNormalLoanButton.setVisibility(View.VISIBLE);
                renewNormalLoanButton.setOnClickListener(view -> onNormalRenewClick(view));
            } else {
                if (loan.isTopUpAvailable && topUpButton != null && collateralStatus ) {
                    topUpButton.setVisibility(View.VISIBLE);
                    topUpButton.setOnClickListener(this::onTopUpClick);
                }
            }
        }
        if (payNowButton != null) {
            payNowButton.setVisibility(View.VISIBLE);
            payNowButton.setOnClickListener(this::onPayNowClick);
        }

        if (payingETField != null) {

            // RxBinding emits the field's current text on subscribe and then each change; debounce
            // waits for 300 ms of quiet and delivers on an RxJava background scheduler, which is
            // why the subscriber posts view changes to the main thread. Each text is parsed, then
            // passed through computeInstallmentAmount.
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(payingETField)
                    .debounce(300L, TimeUnit.MILLISECONDS)
                    .map(this::parseAmount)
                    .map(this::computeInstallmentAmount)
                    .subscribe(new LoanCallback<Double>() {
                        @Override
                        public void onError(ApiError e) {
                            // A failure reported to the subscriber clears the amount to pay and
                            // hides the cashback label.
                            super.onError(e);
                            loan.payingAmount = 0;
                            loan.cashbackApplicability = false;
                            postWaivedVisibility(false);
                        }

                        @Override
                        public void onSuccess(Double amount) {
                            super.onSuccess(amount);
                            if (loan.cashbackOfferValue > 0){
                                // Example with payableInterest 500, payableCharges 100 and
                                // cashbackOfferValue 50. Under interest payment, an entry of 550
                                // is kept as 550 with cashback applied. An entry of 600 or more
                                // has the cashback taken off, so 600 gives 550. An entry of 580 is
                                // kept as 580 without cashback. The interest payment's figure is
                                // compared as the field shows it, rounded to two places.
                                if (loan.paymentMethod == 0 && amount == new BigDecimal((loan.payableInterest + loan.payableCharges)-loan.cashbackOfferValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() ) {
                                    loan.payingAmount = amount;
                                    loan.cashbackApplicability = true;
                                    postWaivedVisibility(true);
                                } else if (amount >= (loan.payableInterest + loan.payableCharges) ){
                                    // Full payment's figure has the cashback taken off already.
                                    loan.payingAmount = loan.paymentMethod == 1 ? amount : amount - loan.cashbackOfferValue;
                                    loan.cashbackApplicability = true;
                                    postWaivedVisibility(true);
                                } else {
                                    loan.payingAmount = amount;
                                    loan.cashbackApplicability = false;
                                    postWaivedVisibility(false);
                                }
                            } else {
                                // Without a cashback offer every computed amount is taken as it is
                                // and no cashback is marked.
                                loan.payingAmount = amount;
                                loan.cashbackApplicability = false;
                                postWaivedVisibility(false);
                            }
                        }
                    });
        }
    }

    /**
     * Both branches post to the main looper because the stream calls this from its background
     * thread and views must be changed on the main thread.
     */
    public final void postWaivedVisibility(boolean value) {
        if (value) {
            new Handler(Looper.getMainLooper()).post(this::showCashbackWaiver);
        } else {
            new Handler(Looper.getMainLooper()).post(this::hideCashbackWaiver);
        }
    }

    /**
     * Rebuilds the cashback label from the current offer value each time it is shown.
     */
    private void showCashbackWaiver() {
        setLabeledAmount(waivedAmt,R.string.cashback_offer, loan.cashbackOfferValue);
        waivedAmt.setVisibility(View.VISIBLE);
    }

    private void hideCashbackWaiver() {
        if (waivedAmt != null) {
            waivedAmt.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text counts as 0, so clearing the field yields an amount of 0. So does text that is no
     * number, such as a lone ".", so the field's later edits still reach payingAmount.
     */
    public final double parseAmount(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            text = "0";
        }
        try {
            return Double.parseDouble(text.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    
    private void onLoanRenewClick(View view) {
        callback.onLoanRenew();
    }

    /**
     * Mode 3 card: shows the minimum interest and balance, hides both pay views, and reuses
     * bindNormalLoan in its OTG form; bindToView shows the OTG pay view again after this returns,
     * so that order must hold.
     */
    public final void bindOtgLoan() {
        setCurrencyText(odgAmount, loan.odgMinInterest);
        setCurrencyText(odgBalance, loan.odgBalanceAmount);
        payNowView.setVisibility(View.GONE);
        odgPayNowView.setVisibility(View.GONE);
        bindNormalLoan(true);
    }

    /**
     * Mode 4 card only displays figures and wires renewal; it calls no bindPayNow, so no amount
     * field is watched and payingAmount is left as it was.
     */
    public final void bindIplLoan() {
        if (renewButton != null){
            renewButton.setOnClickListener(view -> onLoanRenewClick(view));
        }
        setStringText(interestPaidupto, loan.interestPaidUpto);
        setCurrencyText(loanAmount, loan.loanAmount);
        setLabeledAmount(principalAmount, R.string.my_loan_payable_principal, loan.payablePrincipal);
        setLabeledAmount(interestAmount, R.string.my_loan_interest_amount, loan.payableInterest);
        setLabeledAmount(charges, R.string.my_loan_charges, loan.payableCharges);
        // Unlike the normal card, the payable figure here is calculatedPayableAmount, not the
        // total.
        setCurrencyText(payableAmount, loan.calculatedPayableAmount());

        Spanned spanned = Html.fromHtml(resources.getString(R.string.my_loan_condition_1));
        setSpannedText(term1, spanned);
        loan.noOfInstallments = 0;
    }


    /**
     * Radio group listener for modes 1 and 3. Each choice stores the method, hides the waiver
     * label, then refills or clears the amount field; setting the text fires the text stream,
     * which updates payingAmount after its debounce.
     */
    private void onPaymentMethodChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == rbFullPayment.getId()) {
            loan.paymentMethod = 1;
            waivedAmt.setVisibility(View.GONE);
            if (loan.transMode == 1) {
               // Full payment fills payingET with calculatedPayableAmount for mode 1 and
               // odgPayingET with calculatedTotalPayableAmount otherwise.
               setAmountText(payingET, loan.calculatedPayableAmount());
                payingET.setEnabled(false);
                term2.setVisibility(View.VISIBLE);
                if (loan.cashbackOfferValue > 0){
                    setLabeledAmount(waivedAmt,R.string.cashback_offer,loan.cashbackOfferValue);
                    waivedAmt.setVisibility(View.VISIBLE);
                } else if (loan.interestAfterWaiver !=0 && loan.payableInterest != loan.interestAfterWaiver){
                    double differenceAmount = loan.payableInterest - loan.interestAfterWaiver;
                    if (differenceAmount > 0){
                        setLabeledAmount(waivedAmt,R.string.waived_txt,(loan.payableInterest - loan.interestAfterWaiver));
                        waivedAmt.setVisibility(View.VISIBLE);
                    }
                }
            } else {
               setAmountText(odgPayingET, loan.calculatedTotalPayableAmount());
                odgPayingET.setEnabled(false);
                term2.setVisibility(View.GONE);
            }
            term1.setVisibility(View.GONE);
            term3.setVisibility(View.GONE);
        } else if (checkedId == rbInterestPayment.getId()) {
            // Interest payment repeats the figures bindNormalLoan uses for methods 0 and 3, so
            // choosing it later gives the same field value as opening the card with it.
            loan.paymentMethod = 0;
            waivedAmt.setVisibility(View.GONE);
            if (loan.transMode == 1) {
                if (loan.paymentMethod != 0) {
                    setAmountText(payingET, loan.payableInterest + loan.payableCharges);
                } else {
                    if (loan.cashbackOfferValue >0 ){
                        setAmountText(payingET, (loan.payableInterest+loan.payableCharges) - loan.cashbackOfferValue);
                        setLabeledAmount(waivedAmt, R.string.cashback_offer, loan.cashbackOfferValue);
                        waivedAmt.setVisibility(View.VISIBLE);
                    } else if (loan.interestAfterWaiver != 0 && loan.payableInterest != loan.interestAfterWaiver){
                        setAmountText(payingET, loan.interestAfterWaiver + loan.payableCharges);
                        double differenceAmount = loan.payableInterest - loan.interestAfterWaiver;
                        if (differenceAmount > 0){
                            setLabeledAmount(waivedAmt,R.string.waived_txt,(loan.payableInterest - loan.interestAfterWaiver));
                            waivedAmt.setVisibility(View.VISIBLE);
                        }
                    } else {
                        setAmountText(payingET, loan.payableInterest + loan.payableCharges);
                    }
                }
                payingET.setEnabled(false);
            } else {
                setAmountText(odgPayingET, loan.payableInterest + loan.payableCharges);
                odgPayingET.setEnabled(false);
            }
               term1.setVisibility(View.GONE);
               term2.setVisibility(View.GONE);
               term3.setVisibility(View.GONE);

        } else if (checkedId == rbPartPayment.getId()) {
            // Part payment unlocks the field and empties it; the empty text is parsed as 0, so
            // payingAmount becomes 0 until the user types an amount.
            loan.paymentMethod = 2;
            waivedAmt.setVisibility(View.GONE);
            if (loan.transMode == 1) {
                payingET.setEnabled(true);
                payingET.setText("");
                term2.setVisibility(View.VISIBLE);
                term3.setVisibility(View.VISIBLE);
            } else {
                odgPayingET.setEnabled(true);
                odgPayingET.setText("");
                term2.setVisibility(View.GONE);
            }
            term1.setVisibility(View.VISIBLE);
        }
        // Focus goes to the amount field of the card's mode, even when it was just locked.
        if (loan.transMode == 1) {
            payingET.requestFocus();
        } else {
            odgPayingET.requestFocus();
        }
    }

    /**
     * Registered only after bindNormalLoan has checked the initial radio button, so that first
     * check does not run onPaymentMethodChanged and overwrite the bound figures.
     */
    public final void setupPaymentGroup() {
        rgPayment.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            onPaymentMethodChanged(radioGroup,checkedId);
        });
    }

    /**
     * Skips a missing view or a null value and shows the string after FormatUtils.formatDate; used
     * here for dates such as expiry and paid-up-to.
     */
    public final void setStringText(TextView textView, String str){
        if (textView == null){
            return;
        }
        if (str == null) {
            return;
        }
        textView.setText(FormatUtils.formatDate(str));
    }

    public final void setAmountText(TextView textView, double amount) {
        if (textView == null) {
            return;
        }
        // The exact binary value of the double is rounded to two places, e.g. 1234.5 gives
        // "1234.50". The decimal point is always ".", as parseAmount reads it back.
        textView.setText(String.format(Locale.US, "%.2f", new BigDecimal(amount)));
    }

    /**
     * Shows a whole number such as an installment count, e.g. 3 as "3".
     */
    public final void setIntText(TextView textView, int amount) {
        if (textView == null){
            return;
        }
        textView.setText(String.format("%d",amount));
    }

    /**
     * The currency text is whatever FormatUtils.formatCurrency makes of the amount, with no label.
     */
    public final void setCurrencyText(TextView textview, double amount) {
        if (textview == null) {
            return;
        }
        textview.setText(FormatUtils.formatCurrency(amount));
    }

    /**
     * The label string and the formatted currency are joined with nothing between them, so any
     * spacing must come from the label resource.
     */
    public final void setLabeledAmount(TextView textView, int stringId, double amount) {
        if (textView == null) {
            return;
        }
        textView.setText(String.format("%s%s", resources.getString(stringId), FormatUtils.formatCurrency(amount)));
    }

    /**
     * Either a missing view or a null spanned leaves the view's text unchanged.
     */
    public final void setSpannedText(TextView textView, Spanned spanned){
        if (textView == null) {
            return;
        }
        if (spanned == null) {
            return;
        }
        textView.setText(spanned);
    }

    /**
     * Copies the field's current filters into an array one longer and adds a filter limiting input
     * to two decimal places at the end.
     */
    public final void addDecimalFilter() {
        InputFilter[] filters = payingET.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new DecimalDigitsFilter(2);
        payingET.setFilters(newFilters);
    }

    /**
     * Turns the parsed field value into the amount to pay and sets the installment count as a side
     * effect. Modes 1 and 3 pass the amount through with a count of 1; other modes outside 1 to 3
     * pass it through and leave the count alone.
     */
    public final double computeInstallmentAmount(double amount) {
        int emiTransMode = loan.transMode;
        double installmentAmount = amount;
        switch (emiTransMode) {
            case 3: {
                loan.noOfInstallments = 1;
                return installmentAmount;
            }

            case 2: {
                // Mode 2 ignores the typed amount: a count of 0 becomes 1, so with emiAmount 2000
                // a count of 0 gives 2000 and a count of 3 gives 6000.
                double installment = loan.noOfInstallments != 0 ? loan.noOfInstallments : 1;
                loan.noOfInstallments = (int) installment;
                installmentAmount = loan.emiAmount * installment;
                return installmentAmount;
            }
            case 1: {
                loan.noOfInstallments = 1;
                return installmentAmount;
            }
        }
        return installmentAmount;
    }


    /**
     * Must run once on the view inflated from getLayoutId, since the binder chosen here and the
     * layout chosen there both follow loan.transMode.
     */
    public void bindToView(View view) {
        this.rootView = view;
        ButterKnife.bind(this, view);
        int emiTransMode =loan.transMode;
        switch (emiTransMode) {
            case 1: {
                bindNormalLoan(false);
                // The normal card's pay view is shown here, after binding, and the radio listener
                // is added last.
                payNowView.setVisibility(View.VISIBLE);
                setupPaymentGroup();

            }
            break;
            case 2: {
                bindEmiLoan();

            }
            break;
            case 3: {
                bindOtgLoan();
                // Shown only after bindOtgLoan, which hides it, has finished.
                odgPayNowView.setVisibility(View.VISIBLE);
                setupPaymentGroup();

            }
            break;
            case 4: {
                bindIplLoan();
            }
            break;
            default: {
                bindDefaultLoan();
            }
        }
    }

    /**
     * Returns the same Loan the binders and listeners have been updating, not a copy made here.
     */
    public Loan getLoan() {
        return loan;
    }

    /**
     * Implemented by the host to carry out the actions the card's buttons request.
     */
    public interface StubCallback {
        void onWithdraw();

        void onTopUp();

        void onLoanRenew();

        void onNormalLoanRenew();

        /**
         * Receives the payingAmount as produced by Double.toString.
         */
        void onPayAmount(String amount);
    }

    /** The card layout of this loan's kind, as the summary inflates it. */
    public int getLayoutResource() {
        // Delegates, so the layout choice and the binding in bindToView stay keyed on the same
        // transMode.
        return getLayoutId();
    }

    /** Binds the inflated card, as the summary names it. */
    public void bindStubView(View view) {
        bindToView(view);
    }
}
