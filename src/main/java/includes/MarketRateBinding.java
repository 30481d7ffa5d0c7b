package includes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.imuthoot.R;

/** The views of layout_market_rate (the guest dashboard's gold-rate card). */
public final class MarketRateBinding {
    public final View root;
    public final TextView amountText;
    public final ImageView icon;
    public final TextView tvAction;

    public MarketRateBinding(View root, TextView amountText, ImageView icon, TextView tvAction) {
        this.root = root;
        this.amountText = amountText;
        this.icon = icon;
        this.tvAction = tvAction;
    }

    public static MarketRateBinding bind(View view) {
        TextView amountText = view.findViewById(R.id.amount_text);
        ImageView icon = view.findViewById(R.id.rate_icon);
        TextView tvAction = view.findViewById(R.id.tv_action);
        if (amountText == null || icon == null || tvAction == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(view.getId()));
        }
        return new MarketRateBinding(view, amountText, icon, tvAction);
    }
}
