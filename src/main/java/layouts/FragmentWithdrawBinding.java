package layouts;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The service-request list (fragment_service_request_list): the layout shown when a tab has none, the
 * list, and the two tabs (open requests first, closed second).
 */
public final class FragmentWithdrawBinding {
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TypefacedTextView secondaryButton;
    public final TypefacedTextView primaryButton;

    public FragmentWithdrawBinding(RelativeLayout contentLayout, RecyclerView recyclerView, TypefacedTextView secondaryButton,
                                   TypefacedTextView primaryButton) {
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }
}
