/*
 * Describes one insurance vendor row for a FastAdapter list. The item carries a vendor id, name
 * and type, names its row layout and view type, and creates the holder that shows the name. The
 * adapter inflates getLayoutRes, wraps that view with getViewHolder, and then calls bindView for
 * each item it places in the holder.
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

public class InsuranceItem extends AbstractItem<InsuranceItem, InsuranceItem.ViewHolder> {
    public String vendorName;
    public int vendorId;
    public int vendorType;

    public InsuranceItem(Context context, int vendorId, String vendorName, int vendorType) {
        this.vendorId = vendorId;
        this.vendorName = vendorName;
        this.vendorType = vendorType;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.insurance_item;
    }

    @Override
    public int getType() {
        // Rows with the same type id share recycled holders, so this id must differ from the ids
        // of other item kinds in the same adapter.
        return R.id.list_insurance_item;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<InsuranceItem> {
        @BindView(R.id.tv_vendor_name)
        public TypefacedTextView tvVendorName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(InsuranceItem item, List<Object> payloads) {
            // Only the name is drawn; the vendor id and type stay on the item for whoever handles
            // the list.
            tvVendorName.setText(item.vendorName);
        }

        @Override
        public void unbindView(InsuranceItem item) {

        }
    }
}
