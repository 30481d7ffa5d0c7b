package bindings;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the SBL list (layout sbl_listing) that SBLListingFragment keeps: its list and its
 * empty state. [kind] and [withHeader] are the caller's (the list's number, no header).
 */
public final class SblListingBinding {
    public final int kind;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyLayout;
    public final boolean withHeader;

    public SblListingBinding(int kind, RecyclerView recyclerView, RelativeLayout emptyLayout, boolean withHeader) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.withHeader = withHeader;
    }
}
