package lead;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.LoanProductLeadCreationResponse;
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity;
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import utils.ViewUtils;

/**
 * The lead creation screen's callbacks. 0: the server's answer: the lead counts as created and its loan page
 * opens, in the browser when the screen was asked to, else inside the app; a failure shows its message
 * and the refresh panel. 1: the refresh panel's button tries again (or closes a screen started without
 * a product and campaign).
 */
public final class LeadCreationLambda implements Function1<Object, Unit>, android.view.View.OnClickListener {
    public final LeadCreationActivity activity;
    public final int kind;

    public LeadCreationLambda(LeadCreationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (value instanceof LoanProductLeadCreationResponse) {
            String url = ((LoanProductLeadCreationResponse) value).getLoan_url();
            activity.getViewModel().isLoaded = true;
            ViewUtils.setVisible(activity.getBinding().refreshLayout, false);
            if (activity.openInBrowser) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", activity.getString(R.string.apply_loan));
                bundle.putString("url", url);
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_lead_to_browser, bundle);
            }
        } else if (value instanceof String) {
            ViewUtils.showToast(activity, (String) value);
            ViewUtils.setVisible(activity.getBinding().refreshLayout, true);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(android.view.View view) {
        if (activity.productId == 0 || activity.campaignId == 0) {
            activity.finish();
            return;
        }
        ViewUtils.setVisible(activity.getBinding().refreshLayout, false);
        LeadCreationViewModel viewModel = activity.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LeadCreationCoroutine(viewModel, activity.productId, activity.campaignId, null));
    }
}
