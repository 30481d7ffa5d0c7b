/*
 * Shows one linked bank account as a card with bank, account number, IFSC and branch text, plus
 * delete and status icons. How the icons look, and whether they can be tapped, depends on the
 * account's fields. setAccountDetails gives each item the account and two requirement flags, and
 * bindView in the holder turns these into icon choices. Taps on either icon go to a single
 * Listener kept in a static field, along with the card's adapter position, so the listener decides
 * which account was tapped.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;

import in.lantalor.genericnbfsapp.data.api.response.BankAccountDetails;
import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

import java.util.List;

public class LinkedBankAccountDetailsItem extends com.mikepenz.fastadapter.items.AbstractItem<LinkedBankAccountDetailsItem, LinkedBankAccountDetailsItem.ViewHolder> {
    public BankAccountDetails bankAccount;
    /**
     * A value of 1 means e-sign must be done before an inactive account counts as merely pending;
     * any other value skips that check.
     */
    public int eSignRequired;
    public int billdeskRequired;
    /**
     * Static, so every item and holder shares one listener. Each constructor call replaces it, and
     * the item built last decides who receives all clicks.
     */
    public static Listener listener;

    public LinkedBankAccountDetailsItem(Listener listener) {
       LinkedBankAccountDetailsItem.listener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Stores the flags as given; callers that have text flags use the overload below.
     */
    public LinkedBankAccountDetailsItem setAccountDetails(BankAccountDetails bankAccountDetails, int eSignRequired, int billdeskRequired) {
        this.bankAccount = bankAccountDetails;
        this.eSignRequired = eSignRequired;
        this.billdeskRequired = billdeskRequired;
        return this;
    }

    /** The listing hands the flags on as the server sends them ("1" or "1.0" when required). */
    public LinkedBankAccountDetailsItem setAccountDetails(BankAccountDetails bankAccountDetails, String eSignRequired, String billdeskRequired) {
        return setAccountDetails(bankAccountDetails, flag(eSignRequired), flag(billdeskRequired));
    }

    private static int flag(String value) {
        // Any other text, including null or "true", maps to 0, so the requirement is then skipped.
        return value != null && (value.equals("1") || value.equals("1.0")) ? 1 : 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.card_linked_bank_account;
    }

    @Override
    public int getType() {
        return R.id.linked_bank_detils_item_id;
    }

    public interface Listener {
        void onDeleteClick(int bankPostion);
        void onStatusClick(int bankPosition);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LinkedBankAccountDetailsItem> {

        @BindView(R.id.tv_bank_name)
        public TypefacedTextView tvBankName;
        @BindView(R.id.tv_account_no)
        public TypefacedTextView tvAccountNo;
        @BindView(R.id.tv_ifsc_code)
        public TypefacedTextView tvIFSCCode;
        @BindView(R.id.tv_branch_name)
        public TypefacedTextView tvBranchName;
        @BindView(R.id.btn_delete)
        public ImageView ivDelete;
        @BindView(R.id.btn_status)
        public ImageView ivStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void onDeleteClicked(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the card is being
            // removed or moved, and that value is passed on unchanged.
            listener.onDeleteClick(getAdapterPosition());
        }

        private void onStatusClicked(View v) {
            listener.onStatusClick(getAdapterPosition());
        }

        @Override
        public void bindView(LinkedBankAccountDetailsItem item, List<Object> payloads) {
            tvBankName.setText(item.bankAccount.parentBankName);
            tvAccountNo.setText(item.bankAccount.accountNumber);
            tvIFSCCode.setText(item.bankAccount.ifscCode);
            tvBranchName.setText(item.bankAccount.bankBranchName);
            // The handlers read the position when tapped, not when bound, so a recycled holder
            // reports its current row.
            ivDelete.setOnClickListener(v -> onDeleteClicked(v));
            ivStatus.setOnClickListener(v -> onStatusClicked(v));

            // Only accounts whose isCreatedThru is exactly "2" can be deleted. Any other value
            // shows the disabled icon, and the disabled view ignores taps.
            if(item.bankAccount.isCreatedThru.equals("2")) {
                ivDelete.setEnabled(true);
                ivDelete.setImageResource(R.drawable.ic_delete_for_bank);
            } else {
                ivDelete.setEnabled(false);
                ivDelete.setImageResource(R.drawable.ic_delete_for_bank_disabled);
            }

            // Status codes arrive as text and may carry a ".0" suffix, so each code is matched in
            // both forms.
            switch (item.bankAccount.isActive) {
                // account is active
                case "1":
                case "1.0":
                    ivStatus.setEnabled(false);
                    ivStatus.setImageResource(R.drawable.ic_thumbs_up);
                    break;
                // account is not active
                case "20":
                case "20.0":
                    // Status 20 chooses the icon in priority order. An outstanding e-sign gives a
                    // tappable thumbs-down, and an outstanding billdesk check gives a tappable
                    // blue one. If both are done or not required, the icon is a disabled pending
                    // triangle.
                    boolean isEsignNotCompleted;
                    boolean isBilldeskNotCompleted;
                    // check if e-sign is required
                    if(item.eSignRequired ==1) {
                        // isEsigned counts as done only when it is "1" or "1.0"; null or any other
                        // value leaves e-sign outstanding.
                        isEsignNotCompleted = (item.bankAccount.isEsigned == null || !(item.bankAccount.isEsigned.equals("1") || item.bankAccount.isEsigned.equals("1.0")));
                    } else {
                        isEsignNotCompleted = false;
                    }
                    if(item.billdeskRequired ==1) {
                        // A billdesk status of "1" or "2", with or without ".0", counts as done;
                        // "3" or null, for example, leaves it outstanding.
                        isBilldeskNotCompleted = (item.bankAccount.billdeskVerificationStatus == null ) ||  !(item.bankAccount.billdeskVerificationStatus.equals("1")|| item.bankAccount.billdeskVerificationStatus.equals("1.0") || item.bankAccount.billdeskVerificationStatus.equals("2") || item.bankAccount.billdeskVerificationStatus.equals("2.0"));
                    } else {
                        isBilldeskNotCompleted = false;
                    }
                    if(isEsignNotCompleted) {
                        ivStatus.setEnabled(true);
                        ivStatus.setImageResource(R.drawable.ic_thumbs_down);
                    } else if(isBilldeskNotCompleted) {
                        ivStatus.setEnabled(true);
                        ivStatus.setImageResource(R.drawable.ic_thumbs_down_blue);
                    } else {
                        ivStatus.setEnabled(false);
                        ivStatus.setImageResource(R.drawable.ic_pending_triangle);
                    }
                    break;
                // account is in pending state
                case "21":
                case "21.0":
                    ivStatus.setEnabled(false);
                    ivStatus.setImageResource(R.drawable.ic_pending_triangle);
                    break;
                // Any other status code falls back to the tappable thumbs-down, the same icon as
                // an outstanding e-sign.
                default:
                    ivStatus.setEnabled(true);
                    ivStatus.setImageResource(R.drawable.ic_thumbs_down);
                    break;
            }
        }

        @Override
        public void unbindView(LinkedBankAccountDetailsItem item) {

        }
    }
}
