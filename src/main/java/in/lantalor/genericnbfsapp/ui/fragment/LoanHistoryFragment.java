/*
 * Lists the payment history of the loan held by the hosting LoansSummaryActivity and lets the user
 * ask for a statement by email. onActivityCreated reads the loan and shows its number. It then
 * either builds the list from loan.loanHistory or switches to the empty state. The download button
 * opens a yes/no dialog, and only Yes calls the host's requestEmailStatement.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telmefen.imuthoot.R;

import com.afollestad.materialdialogs.DialogAction;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.LoanCallback;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.LoansHistory;
import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LoanHistoryItem;

import java.util.List;

/**
 * Typed with LoansSummaryActivity, so getHostActivity needs no cast here.
 */
public class LoanHistoryFragment extends BaseActivityFragment<LoansSummaryActivity> {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;

    @BindView(R.id.download)
    public FloatingActionButton download;

    @BindView(R.id.loan_number)
    public TextView loanNumber;

    @BindView(R.id.loan_history_empty_text)
    public TextView emptyText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loan_history;
    }

    // Called when user clicks on "DOWNLOAD" button
    private void showDownloadDialog(View view) {
        Builder builder = new Builder(getHostActivity());
        builder.setDescription(R.string.my_loans_history_download_confirmation_text);
        builder.setHeaderDrawable(R.drawable.dialog_bg);
        builder.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
        builder.setIcon(R.drawable.ic_statement_popup);
        builder.setPositive(getString(R.string.material_dialog_yes), this::onDownloadConfirmed);
        // No runs an empty callback.
        builder.setNegative(getString(R.string.material_dialog_no), (dialog, action) -> {
        });
        builder.show();
    }

    /**
     * The dialog and action arguments are unused; the host performs the request.
     */
    private void onDownloadConfirmed(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
        // on Yes button click
        getHostActivity().requestEmailStatement();
    }

    /**
     * The list and download button are shown exactly when the empty text is hidden, so an empty
     * history offers no download.
     */
    public final void setEmptyState(boolean isEmptyState) {
        download.setVisibility(isEmptyState ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(isEmptyState ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(isEmptyState ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates a new layout manager and adapter on every call, replacing whatever the list showed.
     */
    public final void setupHistoryList(List<LoansHistory> history) {

        // sets up the history screen in MyLoans module

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        final com.mikepenz.fastadapter.commons.adapters.FastItemAdapter adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        recyclerView.setAdapter(adapter);

        // The history list is emitted once and split into single entries. Each entry is mapped to
        // a LoanHistoryItem on an io thread, then collected back into one list in the original
        // order and delivered on the main thread. The adapter therefore gets all items in a single
        // add; e.g. three entries arrive as one list of three items.
        io.reactivex.Observable.just(history)
                .flatMapIterable(LoanHistoryFragment::toIterable)
                .map(LoanHistoryItem::fromHistory)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .subscribe(new LoanCallback<List<LoanHistoryItem>>() {
                    @Override
                    public void onSuccess(List<LoanHistoryItem> value) {
                        super.onSuccess(value);
                        adapter.add(value);
                    }
                });
    }

    // flattens the emitted history list into its single entries
    public static <T> Iterable<T> toIterable(List<T> list) throws Exception {
        // Returns the list itself as the Iterable; the throws clause lets it serve as the
        // flatMapIterable mapper.
        return list;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Loan loan = getHostActivity().getLoan();
        if (loan.getReadableLoanNumber() != null) {
            loanNumber.setText(loan.getReadableLoanNumber());
        }

        // A null or empty loanHistory skips list setup entirely and shows only the empty text.
        if (loan.loanHistory != null && loan.loanHistory.size() > 0) {
            setupHistoryList(loan.loanHistory);
            setEmptyState(false);
        } else {
            setEmptyState(true);
        }

        download.setOnClickListener(this::showDownloadDialog);
    }


    /**
     * Both overrides are left empty: no state is saved and visibility changes trigger nothing.
     */
    @Override
    public void collectState(androidx.collection.ArrayMap outStates) {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
