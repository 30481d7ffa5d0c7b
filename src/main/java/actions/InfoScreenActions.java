/*
 * Applies a loaded result to the screen that asked for it. The owner's class and a case number
 * together pick the branch. Within a branch, the value's runtime type decides what happens: a list
 * or response object fills the screen, and a String is shown as a short toast. run returns true
 * once a branch matches, even when the value was neither kind, so a caller can tell a handled case
 * from an unknown one. Case 7 reads the account that case 6 stored in the view model, so it only
 * acts after case 6 has run.
 */
package actions;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import android.widget.Toast;

import bindings.QuickLinksGridBinding;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.request.VirtualAccDetailsByIdResponse;
import com.telmefen.imuthoot.ui.trackservicerequest.SRStatusFragment;

import com.telmefen.imuthoot.data.api.response.RbiGuidelinesResponse;
import com.telmefen.imuthoot.data.api.response.ReferralDetailsResponse;
import com.telmefen.imuthoot.ui.rbiguidelines.RBIGuidelinesActivity;
import com.telmefen.imuthoot.ui.referearn.ReferAndEarnFragment;
import com.telmefen.imuthoot.ui.referearn.ReferEarnActivity;
import com.telmefen.imuthoot.ui.referearn.ReferRegisterFragment;

import java.util.List;

import rbiguidelinessupport.GuidelinesPagerAdapter;

/**
 * ClickAction's cases of the rewards and information screens, by screen and number.
 * 5: the RBI guidelines' answer fills the pager and its dots (a failed load shows its message).
 * 6: the refer-and-earn account's answer: a registered customer's account, else the registration
 * (a failed load shows its message). 7: the registration text opens the registration page.
 * 27: a service request's details fill its status screen: a step icon is done up to its status (1 raised,
 * 2 in progress, 3 completed), the amounts formatted (a failed load shows its message).
 */
final class InfoScreenActions {
    /**
     * Never instantiated; everything goes through the static run.
     */
    private InfoScreenActions() {
    }

    /** Runs the case; false when the screen and number are not one of these. */
    @SuppressWarnings("unchecked")
    static boolean run(Object owner, int kind, Object value) {
        // Owner type and number must both match; the same activity with another number falls
        // through to the later checks.
        if (owner instanceof RBIGuidelinesActivity && kind == 5) {
            RBIGuidelinesActivity activity = (RBIGuidelinesActivity) owner;
            if (value instanceof List) {
                // The unchecked cast trusts the list's element type; because of erasure, a wrong
                // element would only fail when the pager adapter reads it.
                activity.binding.viewPager.setAdapter(new GuidelinesPagerAdapter((List<RbiGuidelinesResponse>) value));
                // The indicator is bound after the adapter is set, so it counts the new pages.
                activity.binding.dotsIndicator.setViewPager(activity.binding.viewPager);
            } else if (value instanceof String) {
                Toast.makeText(activity, (String) value, Toast.LENGTH_SHORT).show();
            }
            // True even for a null or unexpected value, which then changes nothing.
            return true;
        }
        if (owner instanceof ReferEarnActivity && kind == 6) {
            ReferEarnActivity activity = (ReferEarnActivity) owner;
            if (value instanceof ReferralDetailsResponse) {
                ReferralDetailsResponse details = (ReferralDetailsResponse) value;
                // Kept in the view model for the registration tap (case 7) to read later.
                activity.getViewModel().referralDetails = details;
                // An empty registered_on counts as not registered: "" or null leads to the
                // registration fragment.
                boolean registered = details.getRegistered_on() != null && !details.getRegistered_on().isEmpty();
                Fragment shown = registered ? new ReferAndEarnFragment() : new ReferRegisterFragment();
                // replace drops whatever fragment the container held, so a repeated answer swaps
                // the screen rather than stacking it.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.refer_earn_container, shown).commit();
            } else if (value instanceof String) {
                Toast.makeText(activity, (String) value, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        if (owner instanceof ReferRegisterFragment && kind == 7) {
            ReferRegisterFragment fragment = (ReferRegisterFragment) owner;
            // The value is ignored here; the cast requires the fragment to be hosted in
            // ReferEarnActivity.
            ReferralDetailsResponse details = ((ReferEarnActivity) fragment.requireActivity()).getViewModel().referralDetails;
            // With no stored account (case 6 not run yet) or no link, the tap does nothing.
            if (details != null && details.getReferred_link() != null) {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(details.getReferred_link())));
            }
            return true;
        }
        if (owner instanceof SRStatusFragment && kind == 27) {
            SRStatusFragment fragment = (SRStatusFragment) owner;
            if (value instanceof VirtualAccDetailsByIdResponse) {
                VirtualAccDetailsByIdResponse request = (VirtualAccDetailsByIdResponse) value;
                QuickLinksGridBinding binding = fragment.binding;
                int step;
                try {
                    // String.valueOf accepts any status type, and trim tolerates padding, e.g. " 2
                    // " gives 2; a null status becomes "null", fails parsing and falls back to 0.
                    step = Integer.parseInt(String.valueOf(request.getStatusid()).trim());
                } catch (NumberFormatException e) {
                    step = 0;
                }
                ImageView[] icons = {binding.statusIcon1, binding.statusIcon2, binding.statusIcon3};
                for (int i = 0; i < icons.length; i++) {
                    // An icon is done when its index is below the step: step 2 marks icons 0 and 1
                    // done and icon 2 pending; 0 or less leaves all pending, 3 or more marks all
                    // done.
                    icons[i].setImageResource(i < step ? R.drawable.ic_status_success : R.drawable.ic_status_pending);
                    // The tag records the same done/pending state as the image.
                    icons[i].setTag(i < step ? "done" : "pending");
                }
                binding.statusText.setText(request.getStatus());
                binding.virtualAccountText.setText(request.getVirtualaccountno());
                binding.branchText.setText(request.getBranchname());
                // Both amounts pass through the fragment's statusHelper before display.
                binding.loanAmountText.setText(fragment.statusHelper.formatAmount(request.getLoanamount()));
                binding.loanNumberText.setText(request.getLoannumber());
                binding.customerNameText.setText(request.getCustomername());
                binding.requestedAmountText.setText(fragment.statusHelper.formatAmount(request.getRequestedamount()));
                binding.beneficiaryNameText.setText(request.getBeneficiaryname());
                binding.beneficiaryBankText.setText(request.getBeneficiarybank());
                binding.beneficiaryAccountText.setText(request.getBeneficiaryaccountno());
                binding.ifscText.setText(request.getBeneficiaryifsccode());
            } else if (value instanceof String) {
                Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }
}
