package quickpaysupport;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telmefen.imuthoot.ui.bnplquickpay.BNPLQuickPayActivity;
import com.telmefen.imuthoot.ui.glquickpay.GLQuickPayActivity;
import com.telmefen.imuthoot.ui.hlquickpay.HLQuickPayActivity;
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayActivity;
import com.telmefen.imuthoot.ui.quickpay.ChooseQuickPayFragment;
import com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayActivity;
import com.telmefen.imuthoot.ui.vlquickpay.VLQuickPayActivity;

/**
 * The rows of the quick-pay product list: 0 gold loan, 1 personal loan, 2 home loan, 3 vehicle loan,
 * 4 SBL, 5 BNPL, each opened for a result; 6 (the button) closes the list.
 */
public final class RowClickListener implements View.OnClickListener {
    public final ChooseQuickPayFragment fragment;
    public final int kind;

    public RowClickListener(ChooseQuickPayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.requireActivity();
        Class<?> target;
        switch (kind) {
            case 0:
                target = GLQuickPayActivity.class;
                break;
            case 1:
                target = PLQuickPayActivity.class;
                break;
            case 2:
                target = HLQuickPayActivity.class;
                break;
            case 3:
                target = VLQuickPayActivity.class;
                break;
            case 4:
                target = SBLQuickPayActivity.class;
                break;
            case 5:
                target = BNPLQuickPayActivity.class;
                break;
            default:
                activity.finish();
                return;
        }
        fragment.resultLauncher.launch(new Intent(activity, target));
    }
}
