/*
 * Wraps a FeaturedLoan as a card row that carries an int sort key. fromLoan creates the item and
 * stores the loan, and getViewHolder builds a holder that finds its views. bindView writes the
 * loan's title and description into the card and loads its image with Glide. compareTo lets a list
 * of these items be sorted by order.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import in.lantalor.genericnbfsapp.data.model.FeaturedLoan;

import java.util.List;

public class FeaturedLoanItem extends AbstractItem<FeaturedLoanItem, FeaturedLoanItem.ViewHolder>
        implements Comparable<FeaturedLoanItem> {

    public FeaturedLoan loan;
    /**
     * fromLoan does not set this, so it stays 0 unless a caller assigns it, and items that are all
     * at 0 compare as equal.
     */
    public int order;

    public static FeaturedLoanItem fromLoan(FeaturedLoan loan) {
        FeaturedLoanItem item = new FeaturedLoanItem();
        item.setLoan(loan);
        return item;
    }

    public FeaturedLoanItem setLoan(final FeaturedLoan loan) {
        this.loan = loan;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.card_item_featured_loan;
    }

    @Override
    public int getType() {
        return R.id.feature_item_id;
    }
    //The viewHolder used for this item
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int compareTo(FeaturedLoanItem o) {
        // Sorts ascending by order. An item with order 2 compared to one with order 5 gives a
        // negative result and sorts first; equal orders give 0.
        return Integer.valueOf(order).compareTo(o.order);
    }

    //The ViewHolder used to load item from resource
    public static class ViewHolder extends FastAdapter.ViewHolder<FeaturedLoanItem> {
        @BindView(R.id.featured_loan_name)
        public TextView name;

        @BindView(R.id.featured_loan_icon)
        public ImageView thumbImageView;

        @BindView(R.id.feature_loan_description)
        public TextView description;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(FeaturedLoanItem item, List<Object> payloads) {
            // loan must be non-null here, because its title, description and image are read
            // without a check.
            name.setText(item.loan.title);
            // The bundled drawable is set first, and the Glide request below then targets the same
            // view with the loan image, centre-cropped.
            thumbImageView.setImageResource(R.drawable.featured_loan_mock);
            description.setText(item.loan.description);
            Glide.with(itemView.getContext())
                 .load(item.loan.image)
                 .apply(new RequestOptions().centerCrop())
                 .into(thumbImageView);
        }

        @Override
        public void unbindView(FeaturedLoanItem item) {
        }
    }
}
