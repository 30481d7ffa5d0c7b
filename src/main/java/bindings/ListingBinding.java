package bindings;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the personal-loan list (layout pl_listing) that PlListingFragment keeps: its empty
 * state (first) and its list (second). [kind] and [withHeader] are the caller's (the list's number,
 * no header).
 */
public final class ListingBinding {
    public final int kind;
    public final RelativeLayout first;
    public final RecyclerView second;
    public final boolean withHeader;

    public ListingBinding(int kind, RelativeLayout first, RecyclerView second, boolean withHeader) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.withHeader = withHeader;
    }
}
