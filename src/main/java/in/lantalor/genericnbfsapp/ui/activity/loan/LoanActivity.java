/*
 * Shows the signed-in customer's loans in an expandable, searchable list, totals the amounts the
 * user marks to pay in a footer, and starts the per-loan screens: summary, renewal, top-up,
 * withdrawal and payment confirmation. onCreate binds the views, copies the user's muthoot_id into
 * loanPresenter, wires the list and the footer button, then asks the presenter to load loans.
 * Public methods such as addLoanItem, showLoans, onLoanFetchError and updateTotalAmount push
 * loaded rows, errors and totals into the views. Row taps and LoanActionListener callbacks go to
 * loanPresenter, which holds the loan data. Each child screen has its own request code, which
 * onActivityResult uses to finish, restart or patch the list.
 */
package in.lantalor.genericnbfsapp.ui.activity.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import app.shared.common.ui.presenter.loan.CustomerAccountState;
import app.shared.common.ui.presenter.loan.LoanActivityModule;
import app.shared.common.ui.view.LoanDetailItem2;
import app.shared.common.ui.view.LoanActionListener;
import app.core.common.util.FormatUtils;
import nbfs.app.core.util.UserSession;
import app.shared.common.util.NavigationHelper;

import shared.app.core.data.remote.model.ApiError;
import app.core.common.util.LoanCallback;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.BankDetailsResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.PayingLoanDetail;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.iplrenewal.IPLRenewalActivity;
import in.lantalor.genericnbfsapp.ui.activity.linkmultiplebankaccounts.LinkMultipleBankAccountsActivity;
import in.lantalor.genericnbfsapp.ui.activity.loansummary.LoansSummaryActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import in.lantalor.genericnbfsapp.ui.activity.selectscheme.SelectSchemeActivity;
import in.lantalor.genericnbfsapp.ui.activity.topup.TopUpActivity;
import in.lantalor.genericnbfsapp.ui.activity.withdrawal.WithdrawalActivity;
import in.lantalor.genericnbfsapp.ui.adapter.ExpandableLoanItem;
import in.lantalor.genericnbfsapp.ui.adapter.LoanNormalItem;
import in.lantalor.genericnbfsapp.ui.fragment.ChooseCustomerDialogFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LoanSummaryFragment;
import in.lantalor.genericnbfsapp.ui.fragment.TopUpMessageDialogFragment;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class LoanActivity extends AbstractBaseAppCompatActivity implements LoanActionListener {

  /**
   * Backs myLoansRecyclerView. Top-level rows are ExpandableLoanItem; other items are treated as
   * LoanDetailItem2. Every position passed to expand, collapse, remove or notifyItemChanged is an
   * index into this adapter.
   */
  public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<IItem> loanAdapter;
  public CustomerAccountState loanPresenter;
  public RecyclerView.LayoutManager layoutManager;
  public RecyclerView.ItemAnimator itemAnimator;
  /**
   * Added to loanAdapter in setupLoanList. Expanding or collapsing a position inserts or removes
   * that row's children, so the adapter positions of all later rows shift.
   */
  public com.mikepenz.fastadapter.expandable.ExpandableExtension<IItem> selectionTracker;
  /**
   * Written by updateTotalAmount with each amount it receives. showLoans replaces a null
   * value with "0".
   */
  public String totalAmount;

  public UserSession userSession;

  @BindView(R.id.my_loans_recycler_view) public RecyclerView myLoansRecyclerView;
  @BindView(R.id.total_payment_footer) public LinearLayout totalPaymentView;
  @BindView(R.id.total_paying_amount) public TextView totalPayingAmount;
  @BindView(R.id.my_loan_toolbar) public Toolbar toolbar;
  @BindView(R.id.search_view) public MaterialSearchView searchView;
  @BindView(R.id.cv_multiple_account_handle) public CardView cvMultipleAccountHandle;
  @BindView(R.id.tv_customer_name) public TextView tvCustomerName;
  @BindView(R.id.tv_no_active_loans) public TextView tvNoActiveLoans;

  public NavigationHelper navigationHelper;

  public PageStateLayout pageStateLayout;

  @Override public void onLoanSelected(int position, Loan loan) {
    loanPresenter.selectLoan(position, loan);
  }

  @Override public void onLoanItemChecked(int position, Loan loan, boolean checked) {
    loanPresenter.setLoanChecked(position, loan, checked);
  }

  // Injects this activity's dependencies
  @Override public void setupViews() {
    NBFSApplication.getInstance(this)
        .getUserComponent()
        .plus(new LoanActivityModule(this))
        .inject(this);
  }

  /**
   * Request 2003. In onActivityResult, RESULT_OK closes this screen and result 1 restarts it with
   * its own launch intent.
   */
  @Override public void openRenewScheme(Loan loan, int position) {
    Intent intent = new Intent(LoanActivity.this, SelectSchemeActivity.class);
    intent.putExtra("RENEW_LOAN", Parcels.wrap(loan));
    intent.putExtra("arg_loan_position", position);
    startActivityForResult(intent, 2003);
  }

  /**
   * Opens WithdrawalActivity under request 800 only when the lookup returns at least one bank
   * account. A null response, a null list or an empty list shows the generic error alert instead,
   * as does a lookup error. Both callbacks dismiss the loading indicator first.
   */
  @Override public void openWithdrawal(Loan loan, int position) {
    loanPresenter.fetchBankDetails(loan.customerId, new LoanSummaryFragment.BankDetailsCallback() {
      @Override public void onBankDetails(BankDetailsResponse response) {
        dismissLoading();
        if (response != null && response.bank != null && response.bank.size() > 0) {
          Intent intent = new Intent(LoanActivity.this, WithdrawalActivity.class);
          intent.putExtra("WITHDRAWAL_LOAN", Parcels.wrap(loan));
          intent.putExtra("SERVICE", 0);
          intent.putExtra("min_value", response.minValue);
          intent.putExtra("multiple_value", response.multipleValue);
          intent.putExtra("BANK_DETAILS", Parcels.wrap(response));
          startActivityForResult(intent, 800);
        } else {
          showAlertDialog(null, getString(R.string.ogl_error), true, R.string.ok, (dialog, which) -> {
          }, 0, null);
        }
      }

      @Override public void onBankDetailsError(String error) {
        dismissLoading();
        showAlertDialog(null, getString(R.string.ogl_error), true, R.string.ok, (dialog, which) -> {
        }, 0, null);
      }
    });
  }

  public void addLoanItem(ExpandableLoanItem item) {
    loanAdapter.add(item);
  }

  /**
   * Expands the row at once, then refreshes it 100 ms later on the main thread. The deferred empty
   * stream only acts as a timer: it emits nothing and just completes, so onComplete is the only
   * callback that does work.
   */
  public void markItemSelected(final int position) {
    selectionTracker.expand(position);
    io.reactivex.Observable.defer(io.reactivex.Observable::empty)
        .delay(100, TimeUnit.MILLISECONDS)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoanCallback<Object>() {
          @Override public void onComplete() {
            super.onComplete();
            loanAdapter.notifyItemChanged(position);
          }
        });
  }

  /**
   * Uses the same 100 ms timer as markItemSelected. After refreshing the collapsed row it scrolls
   * one position further down, so collapsing row 3 scrolls to row 4.
   */
  public void unmarkItemSelected(final int position) {
    selectionTracker.collapse(position);
    io.reactivex.Observable.defer(io.reactivex.Observable::empty)
        .delay(100, TimeUnit.MILLISECONDS)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoanCallback<Object>() {
          @Override public void onComplete() {
            super.onComplete();
            loanAdapter.notifyItemChanged(position);
            myLoansRecyclerView.scrollToPosition(position+1);
          }
        });
  }

  @Override public void onLoanEdited(int position, Loan loan) {
    loanPresenter.editLoan(position, loan);
  }

  /**
   * Fetches only when the user has a non-blank muthoot_id and the presenter holds no loan list
   * (loans is null). An empty but non-null list does not trigger another fetch, so the repeated
   * calls from showLoans and onLoanFetchError do nothing while a list is held.
   */
  public final void loadLoansIfCustomerSet() {
    if (userSession.getUser().muthoot_id != null &&
            userSession.getUser().muthoot_id.trim().length() > 0) {
      if(loanPresenter.loans == null) {
        loanPresenter.fetchLoans();
      }
    }
  }

  /**
   * Handles result 1 from PaymentConfirmationActivity, whose intent must carry a wrapped list of
   * loan ids under removedLoans. With 3 loans and 3 removed ids the activity restarts. With 1 of 3
   * removed, the list is updated in place.
   */
  public void handleLoansRemoved(Intent intent) {
    final List<Long> removedLoans = (List<Long>) Parcels.unwrap(intent.getParcelableExtra("removedLoans"));
    if (loanPresenter.getLoans().size() == removedLoans.size()) {
      // every loan was removed, so reload the screen
      finish();
      startActivity(getIntent());
    } else {
      // editLoan may be absent, which gives null. The in-place update runs only when some id was
      // removed or a positive edit id is present.
      final Long editedLoanId = (Long) intent.getExtras().get("editLoan");
      if (removedLoans.size() > 0 || (editedLoanId != null && editedLoanId > 0)) {
        // Collapses every row and closes the search before applyLoanChanges walks the adapter by
        // index. The walk itself runs 100 ms later on the main thread.
        selectionTracker.collapse();
        searchView.closeSearch();
        searchView.clearFocus();

        io.reactivex.Observable.defer(io.reactivex.Observable::empty)
            .delay(100, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new LoanCallback<Object>() {
              @Override public void onComplete() {
                super.onComplete();
                // A missing edit id is passed as 0L. applyLoanChanges only advances its scroll
                // counter for a positive id.
                applyLoanChanges(removedLoans, editedLoanId != null ? editedLoanId : 0L);
              }
            });
      }
    }
  }

  /**
   * Needs the injected adapter, extension and managers and the bound RecyclerView. The adapter is
   * not attached here: showLoans attaches it and clearLoanList detaches it. onLoanItemClicked
   * returns false, so FastAdapter does not treat the click as consumed.
   */
  public final void setupLoanList() {
    loanAdapter.addExtension(selectionTracker);
    myLoansRecyclerView.setLayoutManager(layoutManager);
    myLoansRecyclerView.setItemAnimator(itemAnimator);
    loanAdapter.withOnClickListener(this::onLoanItemClicked);
  }

  /**
   * Clears any pending renewal in the presenter first. Request 2001 restarts this screen on
   * RESULT_OK.
   */
  @Override public void openIplRenewal(Loan loan, int position) {
    loanPresenter.clearPendingRenewal();
    Intent intent = new Intent(LoanActivity.this, IPLRenewalActivity.class);
    intent.putExtra("loan", Parcels.wrap(loan));
    intent.putExtra("arg_loan_position", position);
    startActivityForResult(intent, 2001);
  }

  /**
   * A top-level row supplies its loan and its adapter position. Any other item is cast to
   * LoanDetailItem2 and reports the position it stores, not its adapter index.
   */
  private boolean onLoanItemClicked(View view, IAdapter itemViewHolder, IItem item, int position) {
    Loan loan;
    if (item instanceof ExpandableLoanItem) {
      ExpandableLoanItem view_item = (ExpandableLoanItem) item;
      loan = view_item.loan;
    } else {
      LoanDetailItem2 view_item = (LoanDetailItem2) item;
      loan = view_item.getLoan();
      position = view_item.getPosition();
    }

    // Taps on loans without a summary are ignored. For transMode 4 the pending renewal is also
    // cleared before the presenter handles the tap.
    if (loan.hasSummary) {
      if (loan.transMode == 4) {
        loanPresenter.clearPendingRenewal();
      }
      loanPresenter.onLoanClicked(loan, position);
    }
    return false;
  }

  public void loadLoans(Intent args) {
    loanPresenter.loadLoansFor(userSession.getUser());
  }

  /**
   * Refreshes the rows after a payment. Rows whose loan id is in loanIds keep their place in the
   * adapter, but their payment fields are reset and the presenter drops the loan. Kept rows that
   * the presenter still maps by id are collapsed. The list then scrolls toward the edited loan, if
   * any, and the footer total is recomputed from the presenter.
   */
  public final void applyLoanChanges(List<Long> loanIds, long editedLoanId) {
    Collections.sort(loanIds, Collections.<Long>reverseOrder());
    int index = loanAdapter.getItemCount() - 1;
    int scrollPosition = -1;
    List<LoanDetailItem2> children = null;
    // Walks from the last row to the first, so collapsing row index never shifts the indices of
    // the rows still to be visited.
    while (index >= 0) {
      IItem adapterItem = loanAdapter.getAdapterItem(index);
      if (adapterItem instanceof ExpandableLoanItem) {
        ExpandableLoanItem expandableItem = (ExpandableLoanItem) adapterItem;
        Loan loan = expandableItem.loan;
        if (loan != null) {
          if (!loanIds.contains(loan.loanAdvanceId)) {
            Set<Map.Entry<Long, Loan>> es = loanPresenter.getLoansById().entrySet();
            for (Map.Entry<Long, Loan> entry : es) {
              if (entry.getValue().loanAdvanceId == loan.loanAdvanceId) {
                selectionTracker.collapse(index);
                // Example with five kept rows, all in the presenter's map, and the edited loan at
                // index 2. The counter goes 0, 1, 2 for indices 4, 3, 2. The match then resets it
                // to 3, and indices 1 and 0 raise it to 5, which is where the list scrolls.
                if (editedLoanId > 0) scrollPosition++;
                break;
              }
            }
          } else {
            resetPaymentState(expandableItem);
            loanPresenter.removeLoan(loan.loanAdvanceId);
          }
          // Checked even for removed rows, so an edited loan that was also removed still sets the
          // scroll target and has its children refreshed.
          if (loan.loanAdvanceId == editedLoanId) {
            scrollPosition = index+1;
            children = expandableItem.getChildren();
          }
        }
      }

      index--;
    }

    // If no edit id was given and nothing matched, the counter stays at -1 and no scroll happens.
    if(scrollPosition >= 0) {
      myLoansRecyclerView.scrollToPosition(scrollPosition);
      if(children != null) {
        // Only the edited row's first child is refreshed, and only if it is a LoanNormalItem. Any
        // exception from this is swallowed, so the footer total below is still updated.
        try {
          if(children.size() > 0) {
            IItem child = children.get(0);
            if (child instanceof LoanNormalItem)
              ((LoanNormalItem) child).refresh();
          }
        } catch (Exception e) {
          //ignore
        }
      }
    }

    updateTotalAmount(String.valueOf(loanPresenter.getTotalPayingAmount()));
  }

  /**
   * Error code 1001 is shown as "no active loans": the list is cleared, the empty-state text is
   * shown, the footer is hidden, and loadLoansIfCustomerSet may fetch again. Any other code hides
   * the empty-state text and shows the message in a snackbar.
   */
  public void onLoanFetchError(String message, int errorCode) {
    dismissLoading();
    if (errorCode == 1001) {
      if(myLoansRecyclerView != null)
        clearLoanList();
      tvNoActiveLoans.setVisibility(View.VISIBLE);
      totalPaymentView.setVisibility(View.GONE);
      loadLoansIfCustomerSet();
    } else {
      tvNoActiveLoans.setVisibility(View.GONE);
      pageStateLayout.f();
      showSnackbarMessage(message);
    }
  }

  @Override public boolean isEmptyStateEnabled() {
    return true;
  }

  /**
   * onPaymentConfirm skips a reset loan because its payingAmount is now 0. paymentMethod is set
   * back to 3.
   */
  public void resetPaymentState(ExpandableLoanItem item) {
    item.loan.isPaying = false;
    item.loan.payingAmount = 0;
    item.loan.noOfInstallments = 0;
    item.loan.paymentMethod = 3;
  }

  /**
   * Detaches the adapter as well as emptying it. Rows added afterwards stay hidden until showLoans
   * reattaches the adapter.
   */
  public final void clearLoanList() {
    myLoansRecyclerView.setAdapter(null);
    loanAdapter.clear();
  }

  public final void setCustomerName(String name) {
    tvCustomerName.setText(name);
  }

  /**
   * throttleFirst drops further footer taps within 400 ms of an accepted one, so a double tap
   * submits payments once. The onSuccess override is where onPaymentConfirm starts.
   */
  public final void bindPaymentButton() {
    com.jakewharton.rxbinding2.view.RxView.clicks(totalPaymentView).throttleFirst(400, TimeUnit.MILLISECONDS)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoanCallback<Object>() {
          @Override public void onSuccess(Object view_item) {
            super.onSuccess(view_item);
            onPaymentConfirm();
          }
        });
  }

  /**
   * Always stores amount in totalAmount, but shows the footer only when the amount parses to more
   * than zero. "250.00" shows it formatted, while "0", "-5" or null hide it. A non-numeric string
   * makes the BigDecimal constructor throw inside the callback. The footer is always updated on
   * the main thread.
   */
  public void updateTotalAmount(final String amount) {
    io.reactivex.Observable.just(amount)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoanCallback<String>() {
          @Override public void onSuccess(String payableAmount) {
            super.onSuccess(payableAmount);
            if (amount != null && new BigDecimal(amount).compareTo(new BigDecimal(BigInteger.ZERO))
                == 1) {
              totalAmount = amount;
              totalPaymentView.setVisibility(View.VISIBLE);
              totalPayingAmount.setText(FormatUtils.format(amount));
            } else {
              totalAmount = amount;
              totalPaymentView.setVisibility(View.GONE);
            }
          }
        });
  }

  @OnClick({ R.id.cv_multiple_account_handle }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cv_multiple_account_handle:
        showChooseCustomerDialog();
        break;
    }
  }

  /**
   * Linking opens LinkMultipleBankAccountsActivity and closes this screen. Choosing the user's own
   * muthoot_id (the choice is trimmed, so it must not be null) reloads through loadLoans behind a
   * loading indicator. Any other id shows the name the presenter resolves and asks it to select
   * that customer. The list is cleared in both cases.
   */
  public final void showChooseCustomerDialog() {
    ChooseCustomerDialogFragment chooseDialog = new ChooseCustomerDialogFragment();
    chooseDialog.setAccountState(loanPresenter);
    chooseDialog.setListener(
        new ChooseCustomerDialogFragment.CustomerSelectionListener() {
          @Override public void onLinkRequested() {
            Intent intent = new Intent(LoanActivity.this, LinkMultipleBankAccountsActivity.class);
            startActivity(intent);
            chooseDialog.dismiss();
            finish();
          }

          @Override public void onCustomerSelected(String customerId) {
            chooseDialog.dismiss();
            if (customerId.trim().equals(userSession.getUser().muthoot_id)) {
              showLoading(false);
              setCustomerName(userSession.getUser().getFullName());
              clearLoanList();
              loadLoans(getIntent());
            } else {
              String customerName = loanPresenter.resolveCustomerName(customerId);
              setCustomerName(customerName);
              clearLoanList();
              loanPresenter.selectCustomer(customerId);
            }
          }

          @Override public void onDismiss() {

          }
        });
    chooseDialog.show(getSupportFragmentManager(), "ChooseCustomer");
  }

  /**
   * Item 0 is cast to ExpandableLoanItem when it is the only row, and its details are opened
   * directly. The filter keeps a row when its readable loan number contains the query, ignoring
   * case: "ab1" keeps "XAB12". Any other item type is dropped. A null total becomes "0", so the
   * footer starts hidden.
   */
  public void showLoans() {
    dismissLoading();
    tvNoActiveLoans.setVisibility(View.GONE);
    myLoansRecyclerView.setAdapter(loanAdapter);
    if (loanAdapter.getAdapterItemCount() == 1) {
      ExpandableLoanItem firstItem = (ExpandableLoanItem) loanAdapter.getAdapterItem(0);
      loanPresenter.showLoanDetails(firstItem.loan);
    }
    loanAdapter.getItemFilter()
        .withFilterPredicate(
            (item, constraint) -> {
              if (item instanceof ExpandableLoanItem) {
                String lowerCaseNumber =
                    ((ExpandableLoanItem) item).loan.getReadableLoanNumber().toLowerCase();
                String constrainedText = ((String) constraint).toLowerCase();
                return lowerCaseNumber.contains(constrainedText);
              } else {
                return false;
              }
            });

    if(totalAmount == null)
      totalAmount = "0";
    updateTotalAmount(totalAmount);
    loadLoansIfCustomerSet();
  }

  /**
   * These static helpers let outside code reach an instance's fields and final methods.
   * setTotalAmount returns the value it stored.
   */
  public static String setTotalAmount(LoanActivity loanActivity, String amount) {
    loanActivity.totalAmount = amount;
    return amount;
  }

  public static void applyLoanChangesOf(LoanActivity loanActivity, List<Long> removedLoans, long editedLoanId) {
    loanActivity.applyLoanChanges(removedLoans, editedLoanId);
  }

  public static void setCustomerNameOf(LoanActivity loanActivity, String customerName) {
    loanActivity.setCustomerName(customerName);
  }

  public static void clearLoansOf(LoanActivity loanActivity) {
    loanActivity.clearLoanList();
  }

  /**
   * TopUpActivity opens under request 2002 only after the user proceeds in the dialog. RESULT_OK
   * replaces the row via applyModifiedLoan, and result 1 closes this screen.
   */
  @Override public void onTopUpRequested(Loan loan, int position) {
    final TopUpMessageDialogFragment dialog = new TopUpMessageDialogFragment();
    dialog.setListener(new TopUpMessageDialogFragment.DialogListener() {
      @Override
      public void onProceed2() {
        dialog.dismiss();
        Intent intent = new Intent(LoanActivity.this , TopUpActivity.class);
        intent.putExtra("TOPUP_LOAN" , Parcels.wrap(loan));
        intent.putExtra("arg_loan_position", position);
        LoanActivity.this.startActivityForResult(intent, 2002);
      }

      @Override
      public void onDismiss() {

      }
    });
    dialog.show(getSupportFragmentManager(), "ImagePreview");
  }

  /**
   * Request 700. Result 400 closes this screen, and 401 restarts it with its own launch intent.
   */
  public void openLoanSummary(Loan loan, int position) {
    Intent intent = new Intent(LoanActivity.this , LoansSummaryActivity.class);
    intent.putExtra("arg_loan" , Parcels.wrap(loan));
    intent.putExtra("arg_loan_position", position);

    startActivityForResult(intent, 700);
  }

  @Override
  public io.reactivex.Observable<Loan> fetchLoanDetails(Loan loan, boolean noCache) {
    return loanPresenter.fetchLoanDetails(loan , noCache);
  }

  /**
   * The amount travels as its BigDecimal string, for example "1500.50". Request 701 returns result
   * 1 with removedLoans for handleLoansRemoved, or RESULT_OK to close this screen.
   */
  public void openPaymentConfirmation(List<PayingLoanDetail> payingLoans, BigDecimal
          payingAmount) {
    Intent intent = new Intent(LoanActivity.this, PaymentConfirmationActivity.class);
    intent.putExtra("paying_loans", Parcels.wrap(payingLoans));
    intent.putExtra("paying_amount", String.valueOf(payingAmount));
    startActivityForResult(intent, 701);
  }

  /**
   * Defaults are -1 for the position and true for arg_service_called. A false flag, a missing loan
   * or a negative position leaves the list unchanged. Otherwise the row at that adapter position
   * is replaced with a new item labelled with the loan's readable number, with this activity as
   * its listener.
   */
  public final void applyModifiedLoan(Intent data) {
    final Loan loanToModify = (Loan) Parcels.unwrap(data.getParcelableExtra("arg_loan"));
    final int loanPositionToModify = data.getIntExtra("arg_loan_position", -1);
    final boolean isServiceCalled = data.getBooleanExtra("arg_service_called", true);
    if (!isServiceCalled) return;
    if (loanToModify != null && loanPositionToModify >= 0) {
      // replace the item at that position with one built from the modified loan
      loanAdapter.remove(loanPositionToModify);
      ExpandableLoanItem loanItem = new ExpandableLoanItem();
      loanItem.setLoan(loanToModify);
      loanItem.setLabels(loanToModify.getReadableLoanNumber(), null);
      loanItem.setListener(this);
      loanAdapter.add(loanPositionToModify,loanItem);
      loanAdapter.notifyItemChanged(loanPositionToModify);
    }
  }

  /**
   * Request codes: 700 loan summary, 2002 top-up, 2003 scheme renewal, 2001 IPL renewal, 800
   * withdrawal, 701 payment confirmation. A restart finishes this activity and starts its launch
   * intent again, so onCreate runs anew and reloads the loans.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 700) {
      switch (resultCode) {
        case 400:
          finish();
          break;
        case 401:
          Intent intent = getIntent();
          finish();
          startActivity(intent);
          break;
      }
    } else if (requestCode == 2002) {
      if (resultCode == RESULT_OK) {
        applyModifiedLoan(data);
      } else if (resultCode == 1) {
        finish();
      }
    } else if (requestCode == 2003) {
      if (resultCode == RESULT_OK) {
        finish();
      } else if (resultCode == 1) {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
      }
    } else if (requestCode == 2001) {
      if (resultCode == RESULT_OK) {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
      }
    } else if (requestCode == 800) {
      if (resultCode == 1) {
        finish();
      }
    } else if (requestCode == 700) {
      if (resultCode == 1 || resultCode == 900) {
        finish();
      }
    } else if (requestCode == 701) {
      if (resultCode == 1) {
        handleLoansRemoved(data);
      } else if (resultCode == RESULT_OK) {
        finish();
      }
    }
  }

  /**
   * Order matters here. Views are bound before setCustomerName, setupLoanList and the search
   * listener use them. The presenter's customerId is set before loadLoans.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater inflater = LayoutInflater.from(this);
    View layout = inflater.inflate(R.layout.activity_loan, null, false);
    pageStateLayout.e(this, layout);

    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(R.string.title_activity_my_loan);
    }
    if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    this.showLoading(false);

    // A null or blank muthoot_id hides the multiple-account card, so only users with an id can
    // switch customers.
    loanPresenter.customerId = userSession.getUser().muthoot_id;
    if (loanPresenter.customerId != null && loanPresenter.customerId.trim().length() > 0) {
      cvMultipleAccountHandle.setVisibility(View.VISIBLE);
      setCustomerName(userSession.getUser().getFullName());
    } else {
      cvMultipleAccountHandle.setVisibility(View.GONE);
    }

    setupLoanList();

    loadLoans(getIntent());
    bindPaymentButton();

    // Filters on submit and on every keystroke, using the predicate set in showLoans.
    searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextSubmit(String s) {
        loanAdapter.filter(s);
        return false;
      }

      @Override public boolean onQueryTextChange(String s) {
        loanAdapter.filter(s);
        return false;
      }
    });

    loanPresenter.initForUser(userSession.getUser());
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.my_loan_menu, menu);
    MenuItem item = menu.findItem(R.id.action_search);
    searchView.setMenuItem(item);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Queues each top-level row whose payingAmount is positive, passing its adapter index. Rows with
   * transMode 2 also need at least one instalment, so amount 500 with 0 instalments is skipped.
   * The presenter then submits whatever was queued.
   */
  public void onPaymentConfirm() {
    for (int index = 0; index < loanAdapter.getAdapterItemCount(); index++) {
      IItem adapterItem = loanAdapter.getAdapterItem(index);
      if (adapterItem instanceof ExpandableLoanItem) {
        Loan loan = ((ExpandableLoanItem) adapterItem).loan;
        if (loan.payingAmount > 0) {
          if(loan.transMode == 2) {
            if(loan.noOfInstallments > 0) {
              loanPresenter.addPayingLoan(index, loan);
            }
          } else {
            loanPresenter.addPayingLoan(index, loan);
          }
        }
      }
    }

    //submit payments
    loanPresenter.submitPayments();
  }

  /**
   * The adapter restores and saves its own state, including that of its extensions, alongside the
   * activity's bundle.
   */
  @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    loanAdapter.withSavedInstanceState(savedInstanceState);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    loanAdapter.saveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void setLoadingState(boolean isLoading) {
    if(isLoading)
      showLoading(false);
    else
      dismissLoading();
  }

  @Override
  public void onLoanOperationResult(int loanPosition, String type, ApiError error) {
    loanPresenter.onOperationResult(loanPosition, type, error);
  }

  public void onCustomerChanged(String name, String customerId) {
  }

}
