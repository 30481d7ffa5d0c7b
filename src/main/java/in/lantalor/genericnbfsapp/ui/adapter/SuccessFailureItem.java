/*
 * Shows one payment result as a card in a FastAdapter list. The constructor stores the title,
 * date, amount, outcome flag, status and reason, together with the SuccessFailureActivity whose
 * resources supply the icons. The static getters return those fields for a given item. bindView
 * fills in the title, formatted amount and formatted date, then chooses an icon and amount label
 * from the success flag, status and reason.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.ui.activity.success.SuccessFailureActivity;
import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

import java.util.List;

public class SuccessFailureItem extends AbstractItem<SuccessFailureItem, SuccessFailureItem.ViewHolder> {
    public String title;
    public String date;
    /**
     * Used in bindView to reach getResources() for the icon drawables.
     */
    public SuccessFailureActivity activity;
    public Double amount;
    public boolean success;
    public String status;
    public String reason;



    /**
     * The primitive amount is boxed into the Double field, so it is non-null for items built here
     * unless the public field is reassigned.
     */
    public SuccessFailureItem(SuccessFailureActivity activity, String title, String date, double amount, boolean success, String status, String reason) {
        this.amount = amount;
        this.success = success;
        this.activity = activity;
        this.title = title;
        this.date = date;
        this.status = status;
        this.reason = reason;
    }

    /**
     * These getters are static and read from the item passed in, not from the instance they are
     * called on; bindView calls them as item.getX(item).
     */
    public static String getTitle(SuccessFailureItem item) {
        return item.title;
    }
    public static Double getAmount(SuccessFailureItem item) {
        return item.amount;
    }
    public static String getDate(SuccessFailureItem item) {
        return item.date;
    }
    public static boolean isSuccess(SuccessFailureItem item) {
        return item.success;
    }
    public static SuccessFailureActivity getActivity(SuccessFailureItem item) {
        return item.activity;
    }
    public static String getStatus(SuccessFailureItem item) {
        return item.status;
    }
    public static String getReason(SuccessFailureItem item) {
        return item.reason;
    }

    // item type id
    @Override
    public int getType() {
        return R.id.succes_failure_id;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.payment_result_card;
    }

    // creates the view holder for the given view
    @Override
    public SuccessFailureItem.ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<SuccessFailureItem> {
        @BindView(R.id.loan_amount_text)
        public TypefacedTextView loanAmountText;
        @BindView(R.id.loan_card_item_title)
        public TypefacedTextView loanCardItemTitle;
        @BindView(R.id.my_loan_amount)
        public TypefacedTextView myLoanAmount;
        @BindView(R.id.my_loan_availed_on_date)
        public TypefacedTextView myLoanAvailedOnDate;
        @BindView(R.id.iv_success_failure)
        public ImageView ivSuccessFailure;

        /**
         * constructor with the view
         *
         * @param view
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        // binds the item to the views
        @Override
        public void bindView(final SuccessFailureItem item, java.util.List<Object> payloads) {
            loanCardItemTitle.setText(item.getTitle(item));
            // Double.toString gives text such as "1500.0" for 1500, and that string is what
            // FormatUtils.formatAmount receives.
            myLoanAmount.setText(FormatUtils.formatAmount(item.getAmount(item).toString()));

            myLoanAvailedOnDate.setText(FormatUtils.formatDate(item.getDate(item)));

            // When success is true, status and reason are not read at all.
            if (item.isSuccess(item)) {
                ivSuccessFailure.setImageDrawable(item.getActivity(item).getResources().getDrawable(R.drawable.ic_succes_green_solid));
                loanAmountText.setText(R.string.amount_paid);
            } else {
                // For unsuccessful items, a status of exactly "SUCCESS" is tested before the
                // reason, so it shows the processing icon whatever the reason is. Otherwise a
                // reason of exactly "Cancel by user" shows the cancelled icon, and anything else
                // shows the failed icon. Both comparisons are case-sensitive.
                if (item.getStatus(item).equals("SUCCESS")) {
                    ivSuccessFailure.setImageDrawable(item.getActivity(item).getResources().getDrawable(R.drawable.ic_processing_green_solid));
                } else if (item.getReason(item).equals("Cancel by user")){
                    ivSuccessFailure.setImageDrawable(item.getActivity(item).getResources().getDrawable(R.drawable.ic_cancelled_red_solid));
                } else {
                    ivSuccessFailure.setImageDrawable(item.getActivity(item).getResources().getDrawable(R.drawable.ic_failed_red_solid));
                }
                // All three unsuccessful branches share the paying_amount label.
                loanAmountText.setText(R.string.paying_amount);
            }
        }

        // called when the item is unbound from the views
        @Override
        public void unbindView(SuccessFailureItem item) {

        }
    }

}
