package quickpaysupport;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telmefen.imuthoot.ui.quickpay.ChooseQuickPayFragment;

/**
 * The rows of the quick-pay product list: 0 gold loan, 1 personal loan, 2 home loan, 3 vehicle loan,
 * 4 SBL, 5 BNPL, each opened for a result (named by class, as the products' screens come from their own
 * packages); 6 (the button) closes the list.
 */
public final class RowClickListener implements View.OnClickListener {
    private static final String[] PRODUCTS = {
            "com.telmefen.imuthoot.ui.glquickpay.GLQuickPayActivity",
            "com.telmefen.imuthoot.ui.plquickpay.PLQuickPayActivity",
            "com.telmefen.imuthoot.ui.hlquickpay.HLQuickPayActivity",
            "com.telmefen.imuthoot.ui.vlquickpay.VLQuickPayActivity",
            "com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayActivity",
            "com.telmefen.imuthoot.ui.bnplquickpay.BNPLQuickPayActivity",
    };

    public final ChooseQuickPayFragment fragment;
    public final int kind;

    public RowClickListener(ChooseQuickPayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.requireActivity();
        if (kind < 0 || kind >= PRODUCTS.length) {
            activity.finish();
            return;
        }
        fragment.resultLauncher.launch(new Intent().setClassName(activity, PRODUCTS[kind]));
    }
}
