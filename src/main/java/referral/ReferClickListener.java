/*
 * Click handler for the refer-and-earn fragment whose action depends on kind. Both actions read
 * the referral link from the view model's referralDetails, so a click does nothing before those
 * details load or while the link is empty. Kind 0 hands the link, inside the refer_earn_share
 * text, to a share chooser. Any other kind puts the bare link on the clipboard and confirms with a
 * short toast.
 */
package referral;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.ReferralDetailsResponse;
import com.telmefen.imuthoot.ui.referearn.ReferAndEarnFragment;

/**
 * The refer-and-earn account's actions. 0: the link's block shares the referral link; 1: the copy text
 * copies it.
 */
public final class ReferClickListener implements View.OnClickListener {
    public final ReferAndEarnFragment fragment;
    public final int kind;

    public ReferClickListener(ReferAndEarnFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ReferralDetailsResponse details = fragment.getViewModel().referralDetails;
        String link = details == null ? null : details.getReferred_link();
        if (link == null || link.isEmpty()) {
            return;
        }
        if (kind == 0) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.refer_earn_share, link));
            fragment.startActivity(Intent.createChooser(share, fragment.getString(R.string.refer_earn)));
        } else {
            ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's label only describes the clip to the system; what gets pasted is the link
            // alone.
            clipboard.setPrimaryClip(ClipData.newPlainText(fragment.getString(R.string.refer_earn), link));
            Toast.makeText(fragment.requireContext(), R.string.link_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
