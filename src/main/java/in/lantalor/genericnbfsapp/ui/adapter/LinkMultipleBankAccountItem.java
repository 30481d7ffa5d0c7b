package in.lantalor.genericnbfsapp.ui.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import e.k.a.b_2;
import e.k.a.w.a_2;

import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

import java.util.List;

/**
 * Row showing one customer's name and code when several accounts can be linked.
 */
public class LinkMultipleBankAccountItem extends a_2<LinkMultipleBankAccountItem, LinkMultipleBankAccountItem.ViewHolder> {
    public String customerCode;
    public String customerName;

    /**
     * Both strings are stored as given, without checks.
     */
    public LinkMultipleBankAccountItem(Context context, String customerName, String customerCode) {
        this.customerName = customerName;
        this.customerCode = customerCode;
    }

    @Override
    public ViewHolder x(View v) {
        return new ViewHolder(v);
    }


    @Override
    public int b() {
        return R.layout.linked_bank_accounts_item;
    }

    @Override
    public int i() {
        return R.id.list_linked_bank_accounts;
    }

    public static class ViewHolder extends b_2.e_2<LinkMultipleBankAccountItem> {
        @BindView(R.id.tv_customer_name)
        public TypefacedTextView tvCustomerName;
        @BindView(R.id.tv_customer_code)
        public TypefacedTextView tvCustomerCode;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void b(LinkMultipleBankAccountItem item, List<Object> payloads) {
            // Both texts are written on every bind, so recycled rows never show a previous
            // customer's values.
            tvCustomerName.setText(item.customerName);
            tvCustomerCode.setText(item.customerCode);
        }

        @Override
        public void e(LinkMultipleBankAccountItem item) {

        }
    }
}
