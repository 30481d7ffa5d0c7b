/*
 * Shows one loan across three tabs (summary, graph, history) and hands the loan back to the caller
 * when the user leaves. The loan arrives in the starting intent, and onCreate either shows it at
 * once when it is already loaded or asks the presenter to load its details. onLoanLoaded builds
 * the tabs from a loaded loan, and onError clears the loading state. getLoan, getSessionUser and
 * getPresenter expose this shared state, and setGraphPending makes the next back or up press
 * reveal the graphs instead of closing. onActivityResult maps results from screens started here to
 * this screen's own result codes.
 */
package in.lantalor.genericnbfsapp.ui.activity.loansummary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

import javax.inject.Inject;

import shared.app.core.data.remote.model.ApiError;

import nbfs.app.core.ui.screen.loansummary.LoansSummaryModule;
import nbfs.app.core.ui.screen.loansummary.LoansSummaryPresenter;
import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.EmailStatement;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LoanGraphFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LoanHistoryFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LoanSummaryFragment;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class LoansSummaryActivity extends AbstractBaseAppCompatActivity {

    /**
     * Intent extra keys, read from the starting intent in onCreate and written to the result
     * intent in onBackPressed.
     */
    public static final String ARG_LOAN = "arg_loan";
    public static final String ARG_LOAN_POSITION = "arg_loan_position";
    public static final String ARG_SERVICE_CALLED = "arg_service_called";
    /**
     * Equal to Activity.RESULT_OK (-1), so to a caller this code and a normal back press share one
     * result value.
     */
    public static final int RESULT_LOAN_DATA_UPDATE = -1;


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;


    @Inject public LoansSummaryPresenter presenter;
    @Inject public UserSession userSession;

    /**
     * The graph tab sits at index 1 because populateTabs adds it second; the back and up handling
     * depends on that position.
     */
    @Inject public LinkedAccountsPagerAdapter pagerAdapter;
    /**
     * While true, a back or up press shows the graphs on the graph tab and clears this flag
     * instead of leaving the screen.
     */
    public boolean graphPending;
    /**
     * True only when onCreate had to ask the presenter for the loan details; sent back to the
     * caller in onBackPressed.
     */
    public boolean serviceCalled;
    public Loan loan;
    /**
     * Set to -1 when the starting intent has no ARG_LOAN_POSITION.
     */
    public int loanPosition;
    @Inject public PageStateLayout pageStateLayout;

    @Override
    public void setupViews() {
        // Injection fills presenter, userSession, pagerAdapter and pageStateLayout, so it must
        // have run before onCreate uses them.
        NBFSApplication.get(this).getAppComponent()
                .plus(new LoansSummaryModule(this))
                .inject(this);
    }

    public long getDaysBetween(String startDate, String endDate) {
        return presenter.daysBetween(startDate, endDate);
    }

    public Loan getLoan() {
        return loan;
    }

    public User getSessionUser() {
        return userSession.getUser();
    }

    public LoansSummaryPresenter getPresenter() {
        return presenter;
    }


    public void hideProgress() {
        dismissLoading();
    }


    public void onError(ApiError error) {
        pageStateLayout.f();
        dismissLoading();

        showInfoMessage(error.getMessage());
        showSnackbarMessage(error.getMessage());
    }


    /**
     * Tabs are built before the title is set, and populateTabs stores the given loan, so the title
     * shows the loaded loan rather than the one from the intent.
     */
    public void onLoanLoaded(Loan loan) {
        populateTabs(loan);
        setToolbarTitle();
        dismissLoading();
    }


    public void hideLoader() {
        dismissLoading();
    }

    public void requestEmailStatement() {
        // Uses the loan field as it is now, so the request covers the loan as last stored.
        presenter.requestEmailStatement(userSession.getUser(), loan);
    }

    public void setGraphPending(boolean graphPending) {
        this.graphPending = graphPending;
    }

    //------------- UI ----------------

    public void setToolbarTitle() {
        // Requires loan to be set; onCreate calls this right after reading the loan from the
        // intent.
        getSupportActionBar().setTitle(loan.getReadableLoanNumber());
    }

    public void populateTabs(Loan loan) {
        // Stored before the view check, so the loan is kept even when the views are not bound.
        this.loan = loan;

        if (viewPager == null) return;

        // A limit of 2 with three pages keeps every tab's fragment alive from any selected tab;
        // for example, from tab 0, tabs 1 and 2 both stay created.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter.addFragment(new LoanSummaryFragment(), getString(R.string.my_loans_summary_tab_summary));
        pagerAdapter.addFragment(new LoanGraphFragment(), getString(R.string.my_loans_summary_tab_graph));
        pagerAdapter.addFragment(new LoanHistoryFragment(), getString(R.string.my_loans_summary_tab_history));
        viewPager.setAdapter(pagerAdapter);

        // Tabs are built from the adapter, so link them only after it is set
        tabLayout.setupWithViewPager(viewPager);
    }


    public void showErrorDialog(String message) {
        showAlertDialog(getString(R.string.request_failed), message,
                true, R.string.ok,
                (dialog, which) -> dialog.dismiss(),
                0, null);
    }


    public void showStatementDownloadDialog(EmailStatement emailStatement) {
        Builder builder = new Builder(this);

        builder.setDescription(R.string.my_loans_history_download_status_text);
        builder.setHeaderDrawable(R.drawable.dialog_bg);
        builder.setStyle(Style.HEADER_WITH_ICON);
        builder.setIcon(R.drawable.ic_statement_popup);

        builder.setPositive(getString(R.string.ok), (dialog, which) -> dialog.dismiss());

        builder.show();
    }


    // ------- Activity Overrides -----------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // This check sits apart from the chain below, so requestCode 800 is also tested there;
        // none of those branches matches 800, so only this block acts on it.
        if (requestCode == 800) {
            if (resultCode == 1) {
                setResult(1);
                finish();
            }
        }
        // Any other result for 2001 falls through to branches that test other request codes, so it
        // is ignored.
        if (requestCode == 2001 && resultCode == 900) {
            setResult(RESULT_LOAN_DATA_UPDATE);
            finish();
        } else if (requestCode == 500) {
            if (resultCode == 1) {
                setResult(1);
                finish();
            }
        }else if (requestCode == 600){
            // A child's RESULT_LOAN_DATA_UPDATE (-1) becomes 400 for this screen's caller.
            if (resultCode == RESULT_LOAN_DATA_UPDATE){
                setResult(400);
                finish();
            }
        }else if (requestCode==501){
            // Here -1 maps to 400 and 1 maps to 401, so the caller can tell the two outcomes
            // apart.
            if (resultCode==RESULT_LOAN_DATA_UPDATE){
                setResult(400);
                finish();
            } else if (resultCode==1){
                setResult(401);
                finish();
            }
        }
        // Runs even after finish(), so the base classes still receive every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The first back press while a graph is pending shows it and stays on the screen; the next
        // one leaves.
        if (graphPending) {
            // Index 1 is the graph tab as added in populateTabs; the instanceof check skips the
            // call if the adapter holds something else there.
            Fragment fragment = pagerAdapter.getItem(1);
            if (fragment instanceof LoanGraphFragment) {
                ((LoanGraphFragment) fragment).showGraphs();
            }
            graphPending = false;
        } else {
            // The caller receives the loan, which the presenter may have refreshed, its list
            // position and whether a load was requested here.
            Intent resultIntent = new Intent();
            resultIntent.putExtra(ARG_LOAN, Parcels.wrap(loan));
            resultIntent.putExtra(ARG_LOAN_POSITION, loanPosition);
            resultIntent.putExtra(ARG_SERVICE_CALLED, serviceCalled);

            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_loan_summary, null, false);
        pageStateLayout.e(this, view);
        // Fields like toolbar are null until this bind, so the action bar is set up only after it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showLoading(false);

        // The starting intent must carry ARG_LOAN, because setToolbarTitle and the isServiceCalled
        // check below both dereference the loan.
        loan = (Loan) Parcels.unwrap(getIntent().getParcelableExtra(ARG_LOAN));
        loanPosition = getIntent().getIntExtra(ARG_LOAN_POSITION, -1);

        setToolbarTitle();

        // A loan already loaded is shown directly without a server call; otherwise the presenter
        // is asked to load it, and the loading shown above stays until a later call dismisses it.
        if (loan.isServiceCalled) {
            onLoanLoaded(loan);
            serviceCalled = false;
        } else {
            serviceCalled = true;
            presenter.loadLoanDetails(loan);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        // Up mirrors back: with a graph pending it shows the graphs, otherwise it goes through
        // onBackPressed so the same result intent is returned.
        if (id == android.R.id.home) {
            if (graphPending) {
                Fragment fragment = pagerAdapter.getItem(1);
                if (fragment instanceof LoanGraphFragment) {
                    ((LoanGraphFragment) fragment).showGraphs();
                }
                graphPending = false;
            } else {
                onBackPressed();
            }
            // Returning true marks the up press as handled, so the base class does not act on it
            // as well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showProgress() {
        showLoading(false);
    }

    /** The summary's server calls (the bank accounts a withdrawal pays to). */
    public LoansSummaryPresenter getDataManager() {
        return presenter;
    }

    /**
     * Public pass-through to showAlertDialog, with every argument forwarded unchanged.
     */
    public void showDialog(String title, String message, boolean cancellable, int positiveButtonText,
                           android.content.DialogInterface.OnClickListener positiveListener,
                           int negativeButtonText, android.content.DialogInterface.OnClickListener negativeListener) {
        showAlertDialog(title, message, cancellable, positiveButtonText, positiveListener, negativeButtonText, negativeListener);
    }
}
