/*
 * List row for one gold-loan application, showing the lead number from a GoldLoanHistoryResponse
 * and either a status label or an underlined prompt. An empty status string means no status is
 * known yet; the prompt is then enabled, and tapping it passes the response's CRM lead id to the
 * StatusClickListener supplied by the creator. A non-empty status is shown disabled and coloured
 * by resolveStatusColor, which sorts known status strings into a negative group, a positive group
 * and everything else. The item keeps the Context it was given for colour lookups.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import in.lantalor.genericnbfsapp.data.api.response.GoldLoanHistoryResponse;
import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

import java.util.List;

public class ApplyGoldLoanHistoryItem extends AbstractItem<ApplyGoldLoanHistoryItem , ApplyGoldLoanHistoryItem.ViewHolder> {
    /**
     * An empty string means no status has been fetched yet; a null value throws in bindView.
     */
    public String status;
    public GoldLoanHistoryResponse response;
    public Context context;
    public StatusClickListener listener;

    public ApplyGoldLoanHistoryItem(
        Context context,
        GoldLoanHistoryResponse goldLoanHistoryResponse,
        String status,
        StatusClickListener listener
    ) {
        this.context = context;
        response = goldLoanHistoryResponse;
        this.status = status;
        this.listener = listener;
    }

    /**
     * Matching is on the exact string: "Cancelled" gives the primary colour, "KYC Done" gives the
     * green, and any unlisted value such as "Pending" gives the deep orange. A null status throws
     * NullPointerException.
     */
    public static int resolveStatusColor(ApplyGoldLoanHistoryItem item) {
        switch (item.status) {
            case "Rejected":
            case "Loan Rejected":
            case "Not Contactable":
            case "Disqualified":
            case "Not Interested":
            case "Cancelled":
                return item.context.getResources().getColor(R.color.primary);
            case "Appointment Fixed":
            case "KYC Done":
            case "Approved":
            case "Loan Approved":
            case "Disbursed":
            case "Closed":
                return item.context.getResources().getColor(R.color.md_green_600);
            default:
                return item.context.getResources().getColor(R.color.md_deep_orange_300);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.gold_loan_history_item;
    }

    @Override
    public int getType() {
        return R.id.apply_gold_loan_history_item_id;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Implemented by whoever creates the items; it receives the CRM lead id, not the lead number
     * shown in the row.
     */
    public interface StatusClickListener {
        void onStatusClick(String leadId);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<ApplyGoldLoanHistoryItem> {
        @BindView(R.id.tv_lead_no)
        public TypefacedTextView tvLeadNo;
        @BindView(R.id.tv_status_txt)
        public TypefacedTextView tvClickToStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(ApplyGoldLoanHistoryItem model, List<Object> payloads) {
            // The shown number comes from getOnleLeadId through toString, so a null id throws.
            tvLeadNo.setText("Lead No : " + model.response.getOnleLeadId().toString());
            if (model.status.equals("")) {
                // Html.fromHtml turns the tag into an underline span, making the text look like a
                // link.
                tvClickToStatus.setText(Html.fromHtml("<u>Click to view status</u>"));
                tvClickToStatus.setEnabled(true);
                tvClickToStatus.setTextColor(getContext(model).getResources()
                    .getColor(R.color.pending_blue));
            } else {
                tvClickToStatus.setText(model.status);
                tvClickToStatus.setEnabled(false);
                tvClickToStatus.setTextColor(getStatusColor(model));
            }
            // The listener is attached in both branches, but a disabled view does not deliver
            // clicks, so it fires only while the prompt is shown.
            tvClickToStatus.setOnClickListener(v -> model.listener.onStatusClick(model.response.getCrmLeadId()));
        }

        @Override
        public void unbindView(ApplyGoldLoanHistoryItem item) {

        }
    }

    /**
     * Both static helpers let the nested holder reach the item's colour and context.
     */
    public static int getStatusColor(ApplyGoldLoanHistoryItem cardItem) {
        return resolveStatusColor(cardItem);
    }

    public static Context getContext(ApplyGoldLoanHistoryItem cardItem) {
        return cardItem.context;
    }
}
