/*
 * Shows one loan's summary and sends the loan actions on to other screens. onActivityCreated reads
 * the loan and session user from the host, builds a LoanDetailStubManager with this fragment as
 * its StubCallback, then calls showLoanDetails. That method fills the header views, the optional
 * image and a detail list, and inflates the stub layout the manager chooses. The pay, renew,
 * top-up and withdrawal callbacks open other activities through startActivityForResult on the host
 * activity, so their results reach the activity rather than this fragment. Withdrawal first
 * fetches bank details asynchronously.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.FormatUtils;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import in.lantalor.genericnbfsapp.data.api.response.BankDetailsResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.PayingLoanDetail;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.iplrenewal.IPLRenewalActivity;
import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import in.lantalor.genericnbfsapp.ui.activity.selectscheme.SelectSchemeActivity;
import in.lantalor.genericnbfsapp.ui.activity.topup.TopUpActivity;
import in.lantalor.genericnbfsapp.ui.activity.withdrawal.WithdrawalActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LoanSummaryDetailItem;
import in.lantalor.genericnbfsapp.ui.viewstub.LoanDetailStubManager;

import java.util.ArrayList;
import java.util.List;

public class LoanSummaryFragment extends BaseActivityFragment<LoansSummaryActivity> implements LoanDetailStubManager.StubCallback {

    @BindView(R.id.loan_type_stub) public ViewStub viewStub;
    @BindView(R.id.recycler_view) public RecyclerView recyclerView;
    @BindView(R.id.my_loan_time_period) public TextView timePeriod;
    @BindView(R.id.my_loan_total_amount) public TextView totalAmount;
    @BindView(R.id.pay_now_button) public TextView payNowButton;
    @BindView(R.id.my_loan_icon) public ImageView loanImage;

    /**
     * Implemented inline by onWithdraw and passed to the data manager's fetchBankDetails;
     * onBankDetails carries the response and onBankDetailsError a message.
     */
    public interface BankDetailsCallback {
        void onBankDetails(BankDetailsResponse response);
        void onBankDetailsError(String message);
    }

    /**
     * Holds the bytes last decoded from the loan's Base64 image in showLoanDetails;
     * showImagePreview hands exactly these bytes to the preview dialog.
     */
    public byte[] imageBytes;
    /**
     * Created in onActivityCreated before showLoanDetails runs, which needs it to pick and bind
     * the stub layout.
     */
    public LoanDetailStubManager loanDetailStubManager;
    /**
     * Both are set from the host activity in onActivityCreated. user must be non-null when
     * showLoanDetails reads its id, and onPayAmount writes the typed amount into
     * loan.payingAmount.
     */
    public Loan loan;
    public User user;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loan_summary;
    }

    private void showImagePreview(View view) {
        ImagePreviewDialogFragment imagePreviewFragment = new ImagePreviewDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putByteArray("image_bitmap", imageBytes);
        imagePreviewFragment.setArguments(arguments);
        imagePreviewFragment.show(getHostActivity().getSupportFragmentManager(), "ImagePreview");
    }

    /**
     * Returns a list with zero or one entry. Observable.just emits synchronously on the calling
     * thread, so subscribe has added the item before the return. A loan with payingAmount 250
     * yields one PayingLoanDetail; with 0 or a negative amount the filter drops it and the list is
     * empty.
     */
    public List<PayingLoanDetail> getPayingLoanDetails(Loan loans) {
        List<PayingLoanDetail> payingDetails = new ArrayList<>(1);
        io.reactivex.Observable.just(loans)
                  .filter(loan -> loan.payingAmount > 0)
                  .map(loan -> {
                     return PayingLoanDetail.FromLoan(loan);
                  })
                  .subscribe(payingDetails::add);
        return payingDetails;
    }

    /**
     * Fills the header with the expiry date and payable amount. It then builds the rows in a fixed
     * order: customer name, customer id, collateral weight, where the loan was taken, and the date
     * it was taken.
     */
    public void showLoanDetails(Loan loan) {
        timePeriod.setText(FormatUtils.formatDate(loan.expiryDate));
        totalAmount.setText(FormatUtils.formatAmount(loan.calculatedPayableAmount()));

        // Without a Base64 image the icon is hidden. With one, Glide loads the decoded bytes into
        // the icon and a tap opens the full preview.
        if (loan.base64image != null) {
            imageBytes = Base64.decode(loan.base64image, Base64.DEFAULT);
            if (imageBytes != null) {
                com.bumptech.glide.Glide.with(getHostActivity())
                        .asBitmap()
                        .load(imageBytes)
                        .into(loanImage);
                loanImage.setOnClickListener(view -> {
                    showImagePreview(view);
                });
            }
        } else {
            loanImage.setVisibility(View.GONE);
        }

        List<LoanSummaryDetailItem> loanItemsList = new ArrayList<>();
        LoanSummaryDetailItem loanItem1 = new LoanSummaryDetailItem();
        loanItem1.setTexts(getString(R.string.my_loans_summary_customer_name), loan.printingName);
        loanItemsList.add(loanItem1);

        LoanSummaryDetailItem loanItem2 = new LoanSummaryDetailItem();
        loanItem2.setTexts(getString(R.string.my_loans_summary_customer_id), user.muthoot_id);
        loanItemsList.add(loanItem2);

        // The collateral row is left out when transMode equals 4 or when there is no collateral,
        // so the list holds four or five rows.
        if (loan.transMode != 4) {
            if (loan.collateral != null) {
                LoanSummaryDetailItem loanItem3 = new LoanSummaryDetailItem();
                loanItem3.setTexts(getString(R.string.my_loans_summary_collateral), getString(R.string.weight_format, loan.collateral.setScale(4, 4)));
                loanItemsList.add(loanItem3);
            }
        }

        LoanSummaryDetailItem loanItem4 = new LoanSummaryDetailItem();
        loanItem4.setTexts(getString(R.string.my_loans_summary_loan_taken_from), loan.loanTakenFrom);
        loanItemsList.add(loanItem4);

        LoanSummaryDetailItem loanItem5 = new LoanSummaryDetailItem();
        loanItem5.setTexts(getString(R.string.my_loans_summary_loan_taken_on), FormatUtils.formatDate(loan.availedOn));
        loanItemsList.add(loanItem5);

        // Must run after loanDetailStubManager exists. A ViewStub can be inflated only once, so a
        // second showLoanDetails call on the same view would fail here.
        inflateDetailStub();
        setupDetailList(loanItemsList);
    }

    /**
     * Asks the manager for a layout resource, inflates it in place of the stub and gives the new
     * view back to the manager to bind.
     */
    public final void inflateDetailStub() {
        viewStub.setLayoutResource(loanDetailStubManager.getLayoutResource());
        View stubView = viewStub.inflate();
        loanDetailStubManager.bindStubView(stubView);
    }

    /**
     * Each call installs a new vertical layout manager and a new FastItemAdapter, so the list
     * shows exactly the given items.
     */
    public void setupDetailList(List<LoanSummaryDetailItem> detailItems) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        FastItemAdapter itemAdapter = new FastItemAdapter<LoanSummaryDetailItem>();
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.add(detailItems);
    }

    @Override
    public void onPayAmount(String payingAmountText) {
        try {
            loan.payingAmount = Double.parseDouble(payingAmountText);
        } catch (NumberFormatException e) {
            getHostActivity().showErrorMessage(e.getMessage());
            loan.payingAmount = 0;
            return;
        }
        if (loan.payingAmount < 1)
            return;
        Intent intent = new Intent(getHostActivity(), PaymentConfirmationActivity.class);
        intent.putExtra("paying_loans", org.parceler.Parcels.wrap(getPayingLoanDetails(loan)));
        intent.putExtra("paying_amount", String.valueOf(loan.payingAmount));
        getActivity().startActivityForResult(intent, 600);
    }

    /**
     * Left empty; this screen does not react to host data or restart notifications.
     */
    @Override
    public void onDataReceived(androidx.collection.ArrayMap data) {
    }

    @Override
    public void onRestarted(boolean isRestarted) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loan = getHostActivity().getLoan();
        user = getHostActivity().getSessionUser();

        loanDetailStubManager = new LoanDetailStubManager(loan, getResources(), getHostActivity(), this);

        showLoanDetails(loan);
    }

    @Override
    public void onNormalLoanRenew() {
        Intent intent = new Intent(getHostActivity(), SelectSchemeActivity.class);
        intent.putExtra("RENEW_LOAN", org.parceler.Parcels.wrap(loan));
        getActivity().startActivityForResult(intent, 501);
    }

    @Override
    public void onLoanRenew() {
        Intent intent = new Intent(getHostActivity(), IPLRenewalActivity.class);
        intent.putExtra("loan", org.parceler.Parcels.wrap(this.loan));
        getActivity().startActivityForResult(intent, 2001);
    }

    @Override
    public void onTopUp() {
        TopUpMessageDialogFragment dialogFragment = new TopUpMessageDialogFragment();
        dialogFragment.setListener(new TopUpMessageDialogFragment.DialogListener() {
            @Override
            public void onProceed2() {
                dialogFragment.dismiss();
                Intent intent = new Intent(getHostActivity(), TopUpActivity.class);
                intent.putExtra("TOPUP_LOAN", org.parceler.Parcels.wrap(loan));
                getActivity().startActivityForResult(intent, 500);
            }
            @Override
            public void onDismiss() {}
        });
        dialogFragment.show(getHostActivity().getSupportFragmentManager(), "ImagePreview");
    }

    @Override
    public void onWithdraw() {

        getHostActivity().showProgress();
        getHostActivity()
                .getDataManager()
                .fetchBankDetails(loan.customerId, new BankDetailsCallback() {

                    @Override
                    public void onBankDetails(BankDetailsResponse response) {
                        getHostActivity().hideProgress();
                        if (response == null || response.bank == null || response.bank.size() <= 0) {
                            getHostActivity().hideProgress();
                            getHostActivity().showDialog(null, getString(R.string.ogl_error), true, R.string.ok, (dialog, which) -> {}, 0, null);
                            return;
                        }
                        Intent intent = new Intent(getHostActivity(), WithdrawalActivity.class);
                        intent.putExtra("WITHDRAWAL_LOAN", org.parceler.Parcels.wrap(loan));
                        intent.putExtra("SERVICE", 0);
                        intent.putExtra("min_value", response.minValue);
                        intent.putExtra("multiple_value", response.multipleValue);
                        intent.putExtra("BANK_DETAILS", org.parceler.Parcels.wrap(response));
                        getActivity().startActivityForResult(intent, 800);
                    }

                    @Override
                    public void onBankDetailsError(String error) {
                        getHostActivity().hideProgress();
                        getHostActivity().showDialog(null, getString(R.string.ogl_error), true, R.string.ok, (dialog, which) -> {}, 0, null);
                    }
                });
    }
}
