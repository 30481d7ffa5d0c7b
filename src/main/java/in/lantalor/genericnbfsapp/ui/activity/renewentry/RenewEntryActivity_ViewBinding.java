/*
 * Binds ten views of the renewal entry screen and routes clicks on the confirm button to
 * `onProceed` through a debounced listener. The constructor fills every field in one pass.
 * `unbind` reverses this: it nulls every field, then detaches the listener. The binding can only
 * be used once: after `target` is cleared, a second unbind throws.
 */
package in.lantalor.genericnbfsapp.ui.activity.renewentry;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class RenewEntryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    public RenewEntryActivity target;

    /**
     * Kept here so that `unbind` can still detach the click listener after the activity's own
     * button field is nulled.
     */
    public View confirmRenewButtonView;

    public RenewEntryActivity_ViewBinding(final RenewEntryActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.interestRate = Utils.findRequiredViewAsType(source, R.id.interest_rate, "field 'interestRate'",
                TextView.class);

        target.llTopUpAmountContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_up_amount_container,
                "field 'llTopUpAmountContainer'", LinearLayout.class);

        target.tvMinLoanAmountLabel = Utils.findRequiredViewAsType(source, R.id.top_up_amount_tv_label,
                "field 'tvMinLoanAmountLabel'", TextView.class);

        target.topUpAmount = Utils.findRequiredViewAsType(source, R.id.top_up_amount_tv, "field 'topUpAmount'",
                TextView.class);

        target.scheme = Utils.findRequiredViewAsType(source, R.id.scheme_name, "field 'scheme'", TextView.class);

        target.radioButton = Utils.findRequiredViewAsType(source, R.id.scheme_radio_button, "field 'radioButton'",
                ImageView.class);

        target.confirmDetailsRV = Utils.findRequiredViewAsType(source, R.id.confirm_details,
                "field 'confirmDetailsRV'", RecyclerView.class);

        target.cbEsign = Utils.findRequiredViewAsType(source, R.id.cb_esign, "field 'cbEsign'", CheckBox.class);

        // The view is looked up once and serves both the button field and the click handler, so
        // the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.renew_confirm_button,
                "field 'confirmRenewButton' and method 'onProceed'");
        // `castView` throws if the view found is not a `Button`.
        target.confirmRenewButton = Utils.castView(view, R.id.renew_confirm_button,
                "field 'confirmRenewButton'", Button.class);

        confirmRenewButtonView = view;
        // Butter Knife's debouncing listener ignores further clicks until its reset has run, so a
        // quick double tap calls `onProceed` only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProceed();
            }
        });
    }

    @Override
    public void unbind() {

        RenewEntryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.interestRate = null;
        target.llTopUpAmountContainer = null;
        target.tvMinLoanAmountLabel = null;
        target.topUpAmount = null;
        target.scheme = null;
        target.radioButton = null;
        target.confirmDetailsRV = null;
        target.cbEsign = null;
        target.confirmRenewButton = null;

        // Removing the anonymous listener drops its reference to the activity along with the view.
        confirmRenewButtonView.setOnClickListener(null);
        confirmRenewButtonView = null;
    }
}
