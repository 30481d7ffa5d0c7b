/*
 * Describes one selectable loan-scheme row in a FastAdapter list. The item carries an OglSchemes
 * record plus top-up visibility and selection flags, and its ViewHolder turns them into text,
 * visibility and a radio icon. Callers build the item through the chaining setters, and
 * FastAdapter uses getLayoutRes and getViewHolder to inflate and wrap the row. bindView reads the
 * item's fields each time the row is shown, and it dereferences scheme directly, so
 * setSchemeAndTopUp must run before the item is bound.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.api.response.OglSchemes;

import java.util.List;

public class LoanSchemeItem extends AbstractItem<LoanSchemeItem, LoanSchemeItem.ViewHolder> {

    public OglSchemes scheme;
    public boolean topUpVisible;
    public boolean selected;

    /**
     * Returns this so the call can be chained with setSelected while the list is built.
     */
    public LoanSchemeItem setSchemeAndTopUp(OglSchemes scheme, boolean topUpVisible) {
        this.scheme = scheme;
        this.topUpVisible = topUpVisible;
        return this;
    }

    public LoanSchemeItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.loan_scheme_item;
    }

    @Override
    public int getType() {
        // This id lets the adapter tell this row kind apart from the other item classes in the
        // same list.
        return R.id.loan_scheme_id;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LoanSchemeItem> {

        @BindView(R.id.scheme_name)
        public TextView schemeName;
        @BindView(R.id.ll_top_up_amount_container)
        public LinearLayout topUpAmountContainer;
        @BindView(R.id.top_up_amount_tv)
        public TextView topUpAmount;
        @BindView(R.id.interest_rate)
        public TextView interestRate;
        @BindView(R.id.loan_scheme_view)
        public View loanSchemeView;
        @BindView(R.id.scheme_radio_button)
        public AppCompatImageView scheme_radio_button;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view, which bindView relies on.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(LoanSchemeItem item, List<Object> payloads) {
            // Both branches set visibility because holders are reused: a row that once showed the
            // container must hide it again.
            if (item.topUpVisible) topUpAmountContainer.setVisibility(View.VISIBLE);
            else topUpAmountContainer.setVisibility(View.GONE);
            // A short name A and scheme name B show as "A / B"; a null part prints as "null"
            // through string concatenation.
            schemeName.setText(item.scheme.ptype_short_name + " / " + item.scheme.scheme_name);
            // Null top-up or interest values show empty text; an interest rate of 9.5 shows as
            // "9.5 %".
            topUpAmount.setText(item.scheme.topup_amount != null ? FormatUtils.formatAmountText(item.scheme.topup_amount) : "");
            interestRate.setText(item.scheme.interestrate != null ? item.scheme.interestrate + " %" : "");
            scheme_radio_button.setVisibility(View.VISIBLE);
            // The icon depends only on item.selected, so changing the selection means updating the
            // flag and binding the row again.
            if(item.selected) scheme_radio_button.setImageResource(R.drawable.ic_radio_button_checked_24dp);
            else scheme_radio_button.setImageResource(R.drawable.ic_radio_button_unchecked_24dp);
        }

        @Override
        public void unbindView(LoanSchemeItem item) {

        }
    }
}
