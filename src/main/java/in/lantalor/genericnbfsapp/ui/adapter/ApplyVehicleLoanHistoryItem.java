/*
 * Models one vehicle-loan-history row for a FastAdapter list. Each item holds a lead number and a
 * status code as strings. The nested ViewHolder is filled by ButterKnife when it is constructed,
 * and it writes both values into two text views when FastAdapter calls bindView.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

import java.util.List;

public class ApplyVehicleLoanHistoryItem extends AbstractItem<ApplyVehicleLoanHistoryItem, ApplyVehicleLoanHistoryItem.ViewHolder> {

    /**
     * status is matched as exact text, so "1" matches but " 1" or "01" do not.
     */
    public String leadNo, status;

    public ApplyVehicleLoanHistoryItem(String leadNo, String status) {
        this.leadNo = leadNo;
        this.status = status;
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
        return R.layout.vehicle_loan_history_item;
    }

    @Override
    public int getType() {
        return R.id.apply_vehicle_loan_history_item_id;
    }

    /**
     * our ViewHolder
     */
    public static class ViewHolder extends FastAdapter.ViewHolder<ApplyVehicleLoanHistoryItem> {

        @BindView(R.id.tv_lead_no)
        public TypefacedTextView tvLeadNo;
        @BindView(R.id.tv_status)
        public TypefacedTextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            // Fills tvLeadNo and tvStatus through
            // ApplyVehicleLoanHistoryItem$ViewHolder_ViewBinding before any bindView call.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(final ApplyVehicleLoanHistoryItem item, List<Object> payloads) {
            tvLeadNo.setText("Lead No : " + getLeadNo(item));
            // Only "1", "2" and "3" set tvStatus. Any other string makes no call, so the view
            // keeps the text it already had. A null status throws NullPointerException from the
            // string switch.
            switch (getStatus(item)) {
                case "1":
                    tvStatus.setText("Interested");
                    break;
                case "2":
                    tvStatus.setText("LeadWithdrawn");
                    break;
                case "3":
                    tvStatus.setText("ForceRejection");
                    break;
            }
        }

        /**
         * Nothing is reset here, so whatever the last bindView wrote stays on the views until the
         * next bind.
         */
        @Override
        public void unbindView(ApplyVehicleLoanHistoryItem item) {

        }
    }

    public static String getLeadNo(ApplyVehicleLoanHistoryItem item) {
        return item.leadNo;
    }

    public static String getStatus(ApplyVehicleLoanHistoryItem item) {
        return item.status;
    }
}
