/*
 * Holds one loan-rate row as plain strings and lists and shows it through a holder bound to five
 * text views. fromDetail builds the item from a FeaturedLoanDetail by calling the chaining
 * setters. The holder's bindView then copies the slab, both rates and both limits into its views.
 * getLayoutRes and getType report the layout and the id resource that belong to this row.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail;

import java.util.List;

public class FeaturedLoanDetailItem extends AbstractItem<FeaturedLoanDetailItem, FeaturedLoanDetailItem.ViewHolder> {

    public String slab;

    public String northRate;

    public List<String> northAreas;

    public List<String> southAreas;
    public String southRate;
    public String northLimit;
    public String southLimit;

    /**
     * Rates and limits come from the detail's sanitized getters, while the slab and both area
     * lists are read straight from its fields. The area lists are therefore the same list objects
     * the detail holds, and detail must be non-null.
     */
    public static FeaturedLoanDetailItem fromDetail(FeaturedLoanDetail detail) {
        FeaturedLoanDetailItem item = new FeaturedLoanDetailItem();
        item.setNorthRate(detail.getSanitizedNorthZoneRate());
        item.setSouthRate(detail.getSanitizedSouthZoneRate());
        item.setNorthLimit(detail.getSanitizedNorthZoneLimit());
        item.setSouthLimit(detail.getSanitizedSouthZoneLimit());
        item.setSlab(detail.slab);
        item.setNorthAreas(detail.north_areas);
        item.setSouthAreas(detail.south_areas);
        return item;
    }

    /**
     * Each setter stores its argument as given, with no check, and returns this so fromDetail can
     * chain the calls.
     */
    public FeaturedLoanDetailItem setNorthAreas(List<String> northAreas) {
        this.northAreas = northAreas;
        return this;
    }

    public FeaturedLoanDetailItem setSouthAreas(List<String> southAreas) {
        this.southAreas = southAreas;
        return this;
    }

    public FeaturedLoanDetailItem setNorthLimit(String northLimit) {
        this.northLimit = northLimit;
        return this;
    }

    public FeaturedLoanDetailItem setSouthLimit(String southLimit) {
        this.southLimit = southLimit;
        return this;
    }

    public FeaturedLoanDetailItem setSlab(String slab) {
        this.slab = slab;
        return this;
    }

    public FeaturedLoanDetailItem setNorthRate(String northRate) {
        this.northRate = northRate;
        return this;
    }

    public FeaturedLoanDetailItem setSouthRate(String southRate) {
        this.southRate = southRate;
        return this;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.card_item_featured_loan_details;
    }

    @Override
    public int getType() {
        return R.id.featured_loan_details_id;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    //The ViewHolder used to load item from resource
    public static class ViewHolder extends FastAdapter.ViewHolder<FeaturedLoanDetailItem> {
        @BindView(R.id.featured_loan_slab) public TextView slab;
        @BindView(R.id.featured_loan_interest_zone_north_rate) public TextView northRate;
        @BindView(R.id.featured_loan_interest_zone_south_rate) public TextView southRate;
        @BindView(R.id.featured_loan_interest_zone_north_limit) public TextView northLimit;
        @BindView(R.id.featured_loan_interest_zone_south_limit) public TextView southLimit;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each view gets the item field of the same name. payloads is not read, so every bind
         * rewrites all five texts.
         */
        @Override
        public void bindView(FeaturedLoanDetailItem item, List<Object> payloads) {
            slab.setText(item.slab);
            northRate.setText(item.northRate);
            southRate.setText(item.southRate);
            northLimit.setText(item.northLimit);
            southLimit.setText(item.southLimit);
        }

        /**
         * Nothing to undo here, because bindView registers no listeners or requests.
         */
        @Override
        public void unbindView(FeaturedLoanDetailItem item) {
        }
    }


}
