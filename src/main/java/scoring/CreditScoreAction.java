package scoring;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.CreditScoreResponse;
import com.telmefen.imuthoot.ui.BrowserFragment;
import com.telmefen.imuthoot.ui.creditscore.CreditScoreActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import utils.ViewUtils;

/**
 * The credit-score screen's callbacks. 0: the load's answer: the report page the server gave opens in
 * the screen's container and the load counts as done; a failed load shows the error layout and its
 * message. 1: the back text closes the screen.
 */
public final class CreditScoreAction implements Function1<Object, Unit>, View.OnClickListener {
    public final CreditScoreActivity activity;
    public final int kind;

    public CreditScoreAction(CreditScoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 1) {
            activity.finish();
            return Unit.INSTANCE;
        }
        String url = value instanceof CreditScoreResponse ? ((CreditScoreResponse) value).getCredit_score_url() : null;
        if (url != null && !url.isEmpty()) {
            activity.getViewModel().isLoaded = true;
            ViewUtils.setVisible(activity.getBinding().errorLayout, false);
            Bundle arguments = new Bundle();
            arguments.putString("title", activity.getString(R.string.credit_score_title));
            arguments.putString("url", url);
            BrowserFragment page = new BrowserFragment();
            page.setArguments(arguments);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commit();
        } else {
            ViewUtils.setVisible(activity.getBinding().errorLayout, true);
            if (value instanceof String) {
                Toast.makeText(activity, (String) value, Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
