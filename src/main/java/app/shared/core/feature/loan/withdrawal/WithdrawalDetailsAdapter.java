package app.shared.core.feature.loan.withdrawal;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import in.lantalor.genericnbfsapp.ui.adapter.LoanDetailItem;

/** The rows (title and value) of the loan being withdrawn from. */
public class WithdrawalDetailsAdapter extends FastItemAdapter<LoanDetailItem> {
}
