/*
 * Describes one customer row in a list of linkable accounts. The item stores a customer name and
 * code, and its holder writes both into two text views whenever the adapter binds the row.
 * FastAdapter inflates getLayoutRes, wraps the view with getViewHolder, and groups recycled
 * holders by getType.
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

public class LinkMultipleBankAccountItem extends AbstractItem<LinkMultipleBankAccountItem, LinkMultipleBankAccountItem.ViewHolder> {
    public String customerCode;
    public String customerName;

    /**
     * The arguments come as name then code, the reverse of the field order. Swapping them at a
     * call site would show each value in the other's view.
     */
    public LinkMultipleBankAccountItem(Context context, String customerName, String customerCode) {
        this.customerName = customerName;
        this.customerCode = customerCode;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.linked_bank_accounts_item;
    }

    @Override
    public int getType() {
        return R.id.list_linked_bank_accounts;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LinkMultipleBankAccountItem> {
        @BindView(R.id.tv_customer_name)
        public TypefacedTextView tvCustomerName;
        @BindView(R.id.tv_customer_code)
        public TypefacedTextView tvCustomerCode;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(LinkMultipleBankAccountItem item, List<Object> payloads) {
            tvCustomerName.setText(item.customerName);
            tvCustomerCode.setText(item.customerCode);
        }

        @Override
        public void unbindView(LinkMultipleBankAccountItem item) {

        }
    }
}
