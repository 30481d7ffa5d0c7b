package insurance;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.telmefen.imuthoot.data.api.response.InsuranceListResponse;
import com.telmefen.imuthoot.data.api.response.InsuranceRedirectUrlResponse;
import com.telmefen.imuthoot.ui.insurance.InsuranceFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import utils.ViewUtils;

/**
 * The insurance list's callbacks. 0: a result: the partners' list fills the screen; a partner's page
 * opens in the browser; a failed load shows the retry layout and its message. 1: the loading state
 * shows or hides the progress bar. 2: retry loads the list again.
 */
public final class InsuranceCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final InsuranceFragment fragment;
    public final int kind;

    public InsuranceCallback(InsuranceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                if (value instanceof List) {
                    fragment.binding.recyclerView.setAdapter(new InsuranceVendorAdapter((List<InsuranceListResponse>) value, fragment));
                } else if (value instanceof InsuranceRedirectUrlResponse) {
                    String url = ((InsuranceRedirectUrlResponse) value).getVendor_url();
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (value instanceof String) {
                    if (fragment.binding.recyclerView.getAdapter() == null) {
                        ViewUtils.setVisible(fragment.binding.noInternetLayout, true);
                    }
                    Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                ViewUtils.setVisible(fragment.binding.progressBar, Boolean.TRUE.equals(value));
                break;
            default:
                fragment.loadInsurance();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
