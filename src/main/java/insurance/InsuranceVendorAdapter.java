/*
 * Shows one row per partner in the list given at construction, and routes a row tap to the
 * fragment with that partner's id, code and name. The list reference is kept as passed, so the row
 * count is its size at each query.
 */
package insurance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.InsuranceListResponse;
import com.telmefen.imuthoot.ui.insurance.InsuranceFragment;

import java.util.List;

/**
 * The insurance partners, one row each; a tap asks for that partner's page (InsuranceFragment.selectVendor).
 */
public final class InsuranceVendorAdapter extends RecyclerView.Adapter<InsuranceVendorAdapter.Row> {
    private final List<InsuranceListResponse> vendors;
    private final InsuranceFragment fragment;

    public InsuranceVendorAdapter(List<InsuranceListResponse> vendors, InsuranceFragment fragment) {
        this.vendors = vendors;
        this.fragment = fragment;
    }

    /**
     * Finds the name view once, when the row is created, so binding only sets its text.
     */
    static final class Row extends RecyclerView.ViewHolder {
        final TextView name;

        Row(View view) {
            super(view);
            name = view.findViewById(R.id.vendor_name_text);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_vendor, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        InsuranceListResponse vendor = vendors.get(position);
        row.name.setText(vendor.getVendor_name());
        // The listener captures the partner at this position, and each bind replaces it. A
        // recycled row therefore always acts on the partner it was last bound to.
        row.itemView.setOnClickListener(v -> fragment.selectVendor(vendor.getVendor_id(), vendor.getVendor_code(), vendor.getVendor_name()));
    }

    @Override
    public int getItemCount() {
        return vendors.size();
    }
}
