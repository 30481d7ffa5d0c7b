/*
 * Collapses a payment option's row that GatewayRowListener expanded, putting the views it changed
 * back to their closed state.
 */
package uicallbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Folds a payment option's charges away again: the details hide, the open arrow comes back. */
public final class GatewayRowToggleListener implements View.OnClickListener {
    public final ImageView arrow;
    public final ImageView toggle;
    public final LinearLayout details;
    public final View charges;

    public GatewayRowToggleListener(ImageView arrow, ImageView toggle, LinearLayout details, View charges) {
        this.arrow = arrow;
        this.toggle = toggle;
        this.details = details;
        this.charges = charges;
    }

    @Override
    public void onClick(View view) {
        // Clearing the children means the next expand starts from an empty container.
        details.removeAllViews();
        details.setVisibility(View.GONE);
        charges.setVisibility(View.GONE);
        toggle.setVisibility(View.GONE);
        // The arrow is restored in place of the toggle, ready for the next expand.
        arrow.setVisibility(View.VISIBLE);
    }
}
