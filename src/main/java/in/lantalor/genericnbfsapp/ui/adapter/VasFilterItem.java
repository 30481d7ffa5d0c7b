package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import in.lantalor.genericnbfsapp.data.model.VasCategory;

import java.util.List;

/**
 * List row showing one VasCategory's description.
 */
public class VasFilterItem extends AbstractItem<VasFilterItem, VasFilterItem.ViewHolder> {

    /**
     * Must be set before binding, because category_desc is read without a null check.
     */
    public VasCategory category;

    public VasFilterItem setCategory(VasCategory category) {
        this.category = category;
        return this;
    }

    // item type id
    @Override
    public int getType() {
        return R.id.vas_filter_id;
    }

    // layout resource of the item
    @Override
    public int getLayoutRes() {
        return R.layout.vas_filter_item;
    }

    // creates the view holder for the given view
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<VasFilterItem>{

        @BindView(R.id.category_name_tv)
        public TextView categoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // called when the item is unbound from the views
        @Override
        public void unbindView(VasFilterItem vasFilterItem) {
        }

        // binds the item to the views
        @Override
        public void bindView(
                final VasFilterItem item, List<Object> payloads) {
            // A null category_desc shows as empty text.
            categoryName.setText(item.category.category_desc);

        }
    }

}
