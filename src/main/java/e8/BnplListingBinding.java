package e8;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the BNPL list (layout bnpl_listing) that BNPLListingFragment keeps. */
public final class BnplListingBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyLayout;

    public BnplListingBinding(RecyclerView recyclerView, RelativeLayout emptyLayout) {
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }
}
