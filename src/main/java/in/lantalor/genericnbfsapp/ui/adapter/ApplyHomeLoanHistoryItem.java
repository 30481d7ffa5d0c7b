/*
 * List row for one home-loan lead, holding a lead number and a status code as strings. FastAdapter
 * gets the layout, type id and holder from the item. The holder's bindView prefixes the lead
 * number with a label and turns the numeric status code into a word.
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

public class ApplyHomeLoanHistoryItem extends AbstractItem<ApplyHomeLoanHistoryItem , ApplyHomeLoanHistoryItem.ViewHolder> {

    public String leadNo;

    /**
     * Holds a code such as "1", "2" or "3" rather than display text; bindView maps it to a label.
     */
    public String status;


    public ApplyHomeLoanHistoryItem(String leadNo,String status)
   {
       this.leadNo=leadNo;
       this.status=status;
   }

    @Override
    public int getLayoutRes() {
        return R.layout.home_loan_history_item;
    }

    @Override
    public int getType() {
        return R.id.apply_home_loan_history_item_id;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<ApplyHomeLoanHistoryItem> {
        @BindView(R.id.tv_lead_no)
        public TypefacedTextView tvLeadNo;
        @BindView(R.id.tv_status)
        public TypefacedTextView tvStatus;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(ApplyHomeLoanHistoryItem model, List<Object> payloads) {
            // String concatenation prints a null lead number as "Lead No : null".
            tvLeadNo.setText("Lead No : "+getLeadNo(model));

            // Only "1", "2" and "3" set a label. Any other code, or a null status, clears tvStatus.
            switch (String.valueOf(getStatus(model)))
            {
                case "1":
                    tvStatus.setText("Interested");
                    break;
                case "2":
                    tvStatus.setText("LeadWithdrawn");
                    break;
                case "3":
                    tvStatus.setText("ForceRejection");
                    break;
                default:
                    // Clearing matters because holders are reused: without it, a recycled row
                    // would keep the previous item's label.
                    tvStatus.setText("");
                    break;

            }

        }


        @Override
        public void unbindView(ApplyHomeLoanHistoryItem item) {

        }
    }

    /**
     * Static accessors let the nested holder read the item's fields.
     */
    public static String getLeadNo(ApplyHomeLoanHistoryItem cardItem) {
        return cardItem.leadNo;
    }
    public static String getStatus(ApplyHomeLoanHistoryItem cardItem) {
        return cardItem.status;
    }


}
