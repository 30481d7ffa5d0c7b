/*
 * Models one loan-history row for a FastAdapter list and renders it: each item holds a lead
 * number, a context, a category and a numeric status, and the nested ViewHolder turns them into a
 * "Lead No" label and a coloured status label. FastAdapter inflates getLayoutRes and creates the
 * holder through getViewHolder, whose constructor runs ButterKnife to fill the two views; it then
 * calls bindView with an item. bindView reads item fields only through the static getters at the
 * bottom.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

import java.util.List;

public class ApplyLoanHistoryItem extends AbstractItem<ApplyLoanHistoryItem, ApplyLoanHistoryItem.ViewHolder> {

    public String leadNo;
    /**
     * Kept so bindView can resolve colour resources; the item holds this reference for as long as
     * it lives.
     */
    public Context context;
    /**
     * category takes precedence over status in bindView: 2 and 3 force the rejected label whatever
     * status is.
     */
    public int status, category;

    /**
     * lastHistoryStatus is stored as status with no range check; unlisted values fall to the
     * default branch in bindView.
     */
    public ApplyLoanHistoryItem(Context context, String leadNo, int category, int lastHistoryStatus) {
        this.context = context;
        this.leadNo = leadNo;
        this.category = category;
        this.status = lastHistoryStatus;
    }

    /**
     * Creates the ViewHolder for this item.
     */
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.personal_loan_item;
    }

    @Override
    public int getType() {
        // Returned as the item's view type so FastAdapter keeps holders for this layout apart from
        // other item kinds.
        return R.id.apply_loan_history_item_id;
    }

    /**
     * our ViewHolder
     */
    public static class ViewHolder extends FastAdapter.ViewHolder<ApplyLoanHistoryItem> {

        @BindView(R.id.tv_lead_no)
        public TypefacedTextView tvLeadNo;
        @BindView(R.id.tv_status)
        public TypefacedTextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            // Fills tvLeadNo and tvStatus through ApplyLoanHistoryItem$ViewHolder_ViewBinding;
            // both stay null until this runs.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(final ApplyLoanHistoryItem item, List<Object> payloads) {
            // The lead number is joined as text, so a null leadNo shows as "Lead No : null".
            tvLeadNo.setText("Lead No : " + getLeadNo(item));
            // Example: category 3 with status 12 shows rejected in the primary colour, not
            // disbursed.
            if (getCategory(item) == 2 || getCategory(item) == 3) {
                tvStatus.setText(R.string.status_rejected);
                tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.primary));
            } else {
                // Status codes map to four label and colour pairs: 1, 5, 8, 11 and 13 are rejected
                // in primary; 2, 3, 4, 6 and 7 are submitted in light blue; 9, 10 and 14 are in
                // progress in deep orange; 12 is disbursed and 15 approved, both in green.
                switch (getStatus(item)) {
                    case 1:
                        tvStatus.setText(R.string.status_rejected);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.primary));
                        break;
                    case 2:
                        tvStatus.setText(R.string.status_submitted);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.light_blue));
                        break;
                    case 3:
                        tvStatus.setText(R.string.status_submitted);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.light_blue));
                        break;
                    case 4:
                        tvStatus.setText(R.string.status_submitted);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.light_blue));
                        break;
                    case 5:
                        tvStatus.setText(R.string.status_rejected);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.primary));
                        break;
                    case 6:
                        tvStatus.setText(R.string.status_submitted);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.light_blue));
                        break;
                    case 7:
                        tvStatus.setText(R.string.status_submitted);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.light_blue));
                        break;
                    case 8:
                        tvStatus.setText(R.string.status_rejected);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.primary));
                        break;
                    case 9:
                        tvStatus.setText(R.string.status_inprogress);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.md_deep_orange_300));
                        break;
                    case 10:
                        tvStatus.setText(R.string.status_inprogress);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.md_deep_orange_300));
                        break;
                    case 11:
                        tvStatus.setText(R.string.status_rejected);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.primary));
                        break;
                    case 12:
                        tvStatus.setText(R.string.status_disbursed);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.md_green_600));
                        break;
                    case 13:
                        tvStatus.setText(R.string.status_rejected);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.primary));
                        break;
                    case 14:
                        tvStatus.setText(R.string.status_inprogress);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.md_deep_orange_300));
                        break;
                    case 15:
                        tvStatus.setText(R.string.status_approved);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.md_green_600));
                        break;
                    // Any other code, such as 0 or 16, is shown as submitted in light blue.
                    default:
                        tvStatus.setText(R.string.status_submitted);
                        tvStatus.setTextColor(getContext(item).getResources().getColor(R.color.light_blue));
                        break;
                }
            }

        }

        /**
         * Nothing to release: every branch of bindView sets both text and colour, so a recycled
         * holder is fully overwritten on its next bind.
         */
        @Override
        public void unbindView(ApplyLoanHistoryItem item) {

        }
    }

    /**
     * These static accessors read the public fields directly; a null item throws
     * NullPointerException.
     */
    public static String getLeadNo(ApplyLoanHistoryItem item) {
        return item.leadNo;
    }

    public static int getCategory(ApplyLoanHistoryItem item) {
        return item.category;
    }

    public static Context getContext(ApplyLoanHistoryItem item) {
        return item.context;
    }

    public static int getStatus(ApplyLoanHistoryItem item) {
        return item.status;
    }
}
