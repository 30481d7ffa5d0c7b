/*
 * Bottom sheet dialog holding four text views for principal, interest, payable amount and charges,
 * which LoanPayableDetailsBSDialogFragment_ViewBinding assigns and clears.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

public class LoanPayableDetailsBSDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.my_loan_details_principal_amount) public TextView principalAmount;
    @BindView(R.id.my_loan_details_interest_amount) public TextView interestAmount;
    @BindView(R.id.my_loan_payable_amount) public TextView payableAmountBottomSheet;
    @BindView(R.id.my_loan_details_charges) public TextView charges;
}
