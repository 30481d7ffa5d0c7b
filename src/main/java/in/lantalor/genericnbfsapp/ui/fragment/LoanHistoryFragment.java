package in.lantalor.genericnbfsapp.ui.fragment;

import a.u.e.c_2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telmefen.imuthoot.R;

import e.a.a.b_2;
import e.g.a.a.a_2;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.LoanCallback;

import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.LoansHistory;
import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LoanHistoryItem;

import java.util.List;

/**
 * Lists a loan's history entries, or shows an empty text instead. It also offers a download that
 * asks the host for an emailed statement.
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
        a_2 builder = new a_2(getHostActivity());
        builder.d(R.string.my_loans_history_download_confirmation_text);
        builder.f(R.drawable.dialog_bg);
        builder.k(e.g.a.a.i.b_2.HEADER_WITH_ICON);
        builder.g(R.drawable.ic_statement_popup);
        builder.j(getString(R.string.material_dialog_yes), this::onDownloadConfirmed);
        builder.h(getString(R.string.material_dialog_no), (dialog, action) -> {
        });
        builder.m();
    }

    private void onDownloadConfirmed(e.a.a.f_2 dialog, b_2 action) {
        // on Yes button click
        getHostActivity().requestEmailStatement();
    }

    /**
     * The three views always switch together, so the download button is hidden whenever there is
     * nothing to list.
     */
    public final void setEmptyState(boolean isEmptyState) {
        download.setVisibility(isEmptyState ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(isEmptyState ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(isEmptyState ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call builds a new adapter. Each entry is mapped to a LoanHistoryItem, and the finished
     * list goes to the adapter in onSuccess.
     */
    public final void setupHistoryList(List<LoansHistory> history) {

        // sets up the history screen in MyLoans module

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setItemAnimator(new c_2());
        final e.k.a.u.a.a_2 adapter = new e.k.a.u.a.a_2<>();
        recyclerView.setAdapter(adapter);

        i.b.e_2.A(history)
                .w(LoanHistoryFragment::toIterable)
                .B(LoanHistoryItem::fromHistory)
                .N(i.b.t.a_2.b())
                .D(i.b.m.c.a_2.a())
                .S()
                .d()
                .b(new LoanCallback<List<LoanHistoryItem>>() {
                    @Override
                    public void onSuccess(List<LoanHistoryItem> value) {
                        super.onSuccess(value);
                        adapter.l0(value);
                    }
                });
    }

    // flattens the emitted history list into its single entries
    public static Iterable toIterable(List list) throws Exception {
        return list;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Loan loan = getHostActivity().getLoan();
        if (loan.getReadableLoanNumber() != null) {
            loanNumber.setText(loan.getReadableLoanNumber());
        }

        // A null or empty history shows the empty text and never builds the list.
        if (loan.loanHistory != null && loan.loanHistory.size() > 0) {
            setupHistoryList(loan.loanHistory);
            setEmptyState(false);
        } else {
            setEmptyState(true);
        }

        download.setOnClickListener(this::showDownloadDialog);
    }


    @Override
    public void collectState(a.f.a_2 outStates) {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
