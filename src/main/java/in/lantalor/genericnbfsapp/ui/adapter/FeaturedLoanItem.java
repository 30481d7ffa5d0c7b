package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import e.d.a.c_2;
import e.d.a.s.f_2;
import e.k.a.b_2;
import e.k.a.w.a_2;

import in.lantalor.genericnbfsapp.data.model.FeaturedLoan;

import java.util.List;

/**
 * Card for one featured loan that can be sorted by its order field.
 */
public class FeaturedLoanItem extends a_2<FeaturedLoanItem, FeaturedLoanItem.ViewHolder>
        implements Comparable<FeaturedLoanItem> {

    public FeaturedLoan loan;
    public int order;

    /**
     * The holder reads title, description and image from loan without null checks, so loan must be
     * set before binding.
     */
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
    public int b() {
        return R.layout.card_item_featured_loan;
    }

    @Override
    public int i() {
        return R.id.feature_item_id;
    }
    //The viewHolder used for this item
    @Override
    public ViewHolder x(View view) {
        return new ViewHolder(view);
    }

    /**
     * Ascending by order, e.g. 1 sorts before 3. Comparing the values, not subtracting them,
     * avoids overflow for extreme orders.
     */
    @Override
    public int compareTo(FeaturedLoanItem o) {
        return Integer.valueOf(order).compareTo(o.order);
    }

    //The ViewHolder used to load item from resource
    public static class ViewHolder extends b_2.e_2<FeaturedLoanItem> {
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
        public void b(FeaturedLoanItem item, List<Object> payloads) {
            name.setText(item.loan.title);
            // The fixed drawable is set on every bind before the chain below targets the same
            // view.
            thumbImageView.setImageResource(R.drawable.featured_loan_mock);
            description.setText(item.loan.description);
            c_2.t(itemView.getContext())
                 .s(item.loan.image)
                 .b(new f_2().k())
                 .A0(thumbImageView);
        }

        @Override
        public void e(FeaturedLoanItem item) {
        }
    }
}
