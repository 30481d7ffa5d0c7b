package vehiclebindings;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the vehicle-loan list (layout vehicle_loan_list) that VehicleLoanListFragment keeps. */
public final class VehicleLoanListBinding {
    public final RelativeLayout emptyLayout;
    public final RecyclerView recyclerView;

    public VehicleLoanListBinding(RelativeLayout emptyLayout, RecyclerView recyclerView) {
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }
}
