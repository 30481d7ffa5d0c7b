/*
 * Connects SuccessFailureActivity to its layout. The constructor looks up eight view fields with
 * required lookups, each of which fails when an id is missing or has the wrong type. Three of them
 * are buttons that are both stored as fields and given click listeners forwarding to the single
 * onViewClicked(View) handler. The binding keeps each clickable view so unbind can remove its
 * listener later. unbind nulls every field it set on the target and detaches those listeners.
 */
package in.lantalor.genericnbfsapp.ui.activity.success;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class SuccessFailureActivity_ViewBinding implements Unbinder {
    public SuccessFailureActivity target;

    /**
     * Kept only so unbind can detach the listeners after the target's own button fields have been
     * nulled.
     */
    public View retryView;
    public View doneView;
    public View shareView;

    public SuccessFailureActivity_ViewBinding(final SuccessFailureActivity target, View source) {
        this.target = target;

        View view;
        target.transactionStatusIcon = Utils.findRequiredViewAsType(source, R.id.transaction_status_icon, "field 'transactionStatusIcon'", ImageView.class);
        target.transactionSuccess = Utils.findRequiredViewAsType(source, R.id.transaction_success, "field 'transactionSuccess'", TextView.class);
        target.transactionTime = Utils.findRequiredViewAsType(source, R.id.transaction_time, "field 'transactionTime'", TextView.class);
        target.tvTransactionId = Utils.findRequiredViewAsType(source, R.id.transaction_id, "field 'tvTransactionId'", TextView.class);
        target.tvMoneyRefundText = Utils.findRequiredViewAsType(source, R.id.tv_money_refund_message, "field 'tvMoneyRefundText'", TextView.class);
        target.myLoansRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_loans_recycler_view, "field 'myLoansRecyclerView'", RecyclerView.class);
        // A single lookup supplies both the buttonRetry field, through castView, and the click
        // target, so the field and the listener always refer to the same view.
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'buttonRetry' and method 'onViewClicked'");
        target.buttonRetry = Utils.castView(view, R.id.btn_retry, "field 'buttonRetry'", AppCompatButton.class);
        retryView = view;
        // The debouncing listener drops a click that arrives right after another, which prevents a
        // double tap from finishing twice or starting two share requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.done_button, "field 'buttonDone' and method 'onViewClicked'");
        target.buttonDone = Utils.castView(view, R.id.done_button, "field 'buttonDone'", AppCompatButton.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
        target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", AppCompatButton.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The capture in captureReceiptBitmap uses these two containers, llContainer for drawing
        // and rlContainerTop for its height.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.rlContainerTop = Utils.findRequiredViewAsType(source, R.id.rl_container_top, "field 'rlContainerTop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SuccessFailureActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.transactionStatusIcon = null;
        target.transactionSuccess = null;
        target.transactionTime = null;
        target.tvTransactionId = null;
        target.tvMoneyRefundText = null;
        target.myLoansRecyclerView = null;
        target.buttonRetry = null;
        target.buttonDone = null;
        target.btShare = null;
        target.llContainer = null;
        target.rlContainerTop = null;

        // Listeners are removed from the kept views rather than from the target's fields, because
        // those fields were already set to null above.
        retryView.setOnClickListener(null);
        retryView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
