package viewbinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * The insurance partners' list (payment_gateway_layout): the list, its progress bar, the layout shown
 * when the list can't be loaded with its retry text, and the toolbar.
 */
public final class PaymentGatewayBinding {
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout noInternetLayout;
    public final RelativeLayout root;
    public final Object toolbar;
    public final TypefacedTextView btnRetry;
    public final int kind;

    public PaymentGatewayBinding(ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView,
                                 RelativeLayout noInternetLayout, RelativeLayout root, Object toolbar,
                                 TypefacedTextView btnRetry, int kind) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.noInternetLayout = noInternetLayout;
        this.root = root;
        this.toolbar = toolbar;
        this.btnRetry = btnRetry;
        this.kind = kind;
    }
}
