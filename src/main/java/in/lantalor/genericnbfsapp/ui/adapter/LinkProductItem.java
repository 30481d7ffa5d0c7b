/*
 * Wraps one LinkCustomerWithMobileResponse as a list row that shows a labelled customer id and the
 * branch name. fromCustomer builds the item, and the holder reads the response's fields each time
 * the row is bound.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import in.lantalor.genericnbfsapp.data.api.response.LinkCustomerWithMobileResponse;

import java.util.List;

public class LinkProductItem extends AbstractItem<LinkProductItem, LinkProductItem.ViewHolder> {
    public LinkCustomerWithMobileResponse customer;

    /**
     * Same as new LinkProductItem().setCustomer(customer). The customer must be non-null by the
     * time the row is bound, because bindView dereferences it.
     */
    public static LinkProductItem fromCustomer(LinkCustomerWithMobileResponse customer) {
        LinkProductItem item = new LinkProductItem();
        item.setCustomer(customer);
        return item;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }


    public LinkProductItem setCustomer(LinkCustomerWithMobileResponse customer) {
        this.customer = customer;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.link_product_customer_item;
    }

    @Override
    public int getType() {
        return R.id.link_product_id;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LinkProductItem> {
        @BindView(R.id.customer_id)
        public TextView customerId;
        @BindView(R.id.link_branch)
        public TextView linkBranch;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(LinkProductItem item, List<Object> payloads) {
            // Without muthootId the customer-id text is cleared.
            if (item.customer.muthootId != null) {
                // The prefix is a fixed English label; for id 123 the text reads "Customer ID :
                // 123".
                customerId.setText("Customer ID : " + item.customer.muthootId);
            } else {
                customerId.setText(null);
            }

            // The branch name is set even when it is null, so a recycled row never keeps an
            // earlier branch.
            linkBranch.setText(item.customer.branchName);
        }

        @Override
        public void unbindView(LinkProductItem item) {

        }
    }
}
