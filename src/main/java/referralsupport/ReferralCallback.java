/*
 * Serves five callbacks of the refer-a-friend fragment, chosen by kind, which cooperate through
 * the view model's LiveData. The share button (2) puts the share text into shareEvent, whose
 * observer (0) clears it and opens the chooser. The refer button (3) checks the form and launches
 * SaveReferralBlock. The referralState observer (default kind) shows the referred count, opens the
 * success screen, or toasts a refusal. onClick forwards the clicked view to invoke.
 */
package referralsupport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.request.ReferralDetails;
import com.telmefen.imuthoot.data.api.response.ReferralDetailsResponse;
import com.telmefen.imuthoot.ui.referral.ReferralFragment;
import com.telmefen.imuthoot.ui.referral.ReferralViewModel;

import bindings.RewardsBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The refer-a-friend form's callbacks. 0: a share event opens the share sheet with its text. 1: the
 * copy icon copies the referral code. 2: share: a share event with the code. 3: refer: the friends
 * entered (the first is needed, the second when either of its fields is filled; a name and a mobile
 * number of 10 digits starting 6 to 9 each) are sent. 4: the form's state: the count of friends
 * referred; the friends sent open the success screen; a refusal shows its message.
 */
public final class ReferralCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final ReferralFragment fragment;
    public final int kind;

    public ReferralCallback(ReferralFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * The code is read from the text on screen, so copy and share both use whatever that view
     * currently shows.
     */
    private String code() {
        return fragment.requireBinding().codeText.getText().toString();
    }

    private static String text(EditText field) {
        // Treats a null Editable as empty and trims it, so a field holding only spaces counts as
        // empty.
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    /** The friend of those fields, or null when both are empty; sets an error and throws when one is wrong. */
    private ReferralDetails friend(EditText name, EditText mobile, boolean required) {
        String enteredName = text(name);
        String enteredMobile = text(mobile);
        // An optional pair with both fields blank means no friend; filling either field makes the
        // whole pair required, so a name without a number is refused.
        if (!required && enteredName.isEmpty() && enteredMobile.isEmpty()) {
            return null;
        }
        if (enteredName.isEmpty()) {
            name.setError(fragment.getString(R.string.enter_friend_name));
            // Throwing stops the refer click at the first bad field, whose error is already set;
            // case 3 catches it and sends nothing.
            throw new IllegalArgumentException();
        }
        // Ten digits with a first digit of 6 to 9: 9876543210 passes, while 5876543210 or the
        // nine-digit 987654321 fails.
        if (!enteredMobile.matches("[6-9][0-9]{9}")) {
            mobile.setError(fragment.getString(R.string.enter_valid_mobile));
            throw new IllegalArgumentException();
        }
        return new ReferralDetails(enteredMobile, enteredName);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        ReferralViewModel model = fragment.requireViewModel();
        switch (kind) {
            case 0:
                if (value instanceof String) {
                    // The event is cleared first so the chooser does not open again when the
                    // observer later receives the same value, such as after the view is recreated.
                    // The null set here comes back through this case and is skipped by the String
                    // check.
                    model.shareEvent.setValue(null);
                    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, (String) value);
                    fragment.startActivity(Intent.createChooser(share, fragment.getString(R.string.refer_a_friend)));
                }
                break;
            case 1:
                ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(fragment.getString(R.string.referral_code), code()));
                Toast.makeText(fragment.requireContext(), R.string.code_copied, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                model.shareEvent.setValue(fragment.getString(R.string.referral_share, code()));
                break;
            case 3:
                // While a save is still running a second tap is ignored, so the same friends are
                // not sent twice.
                if (model.pendingReferral) {
                    break;
                }
                RewardsBinding binding = fragment.requireBinding();
                ArrayList<ReferralDetails> friends = new ArrayList<>();
                try {
                    friends.add(friend(binding.firstNameInput, binding.firstMobileInput, true));
                    ReferralDetails second = friend(binding.secondNameInput, binding.secondMobileInput, false);
                    if (second != null) {
                        friends.add(second);
                    }
                } catch (IllegalArgumentException wrong) {
                    break;
                }
                // A blank employee code is sent as null rather than as an empty string.
                String employeeCode = text(binding.employeeCodeInput);
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SaveReferralBlock(model, friends, employeeCode.isEmpty() ? null : employeeCode, null));
                break;
            default:
                if (value instanceof ReferralDetailsResponse) {
                    // The account loaded by ReferralLaunchBlock carries total_referals, which
                    // fills the referred-count text.
                    int referred = ((ReferralDetailsResponse) value).getTotal_referals();
                    fragment.requireBinding().referredCountText.setText(fragment.getString(R.string.friends_referred, referred));
                } else if (value instanceof List) {
                    // referralState is reset before navigating, and likewise before the toast
                    // below, so a later observer call does not repeat the navigation or the toast.
                    model.referralState.setValue(null);
                    Bundle arguments = new Bundle();
                    arguments.putString("title", fragment.getString(R.string.referral_sent));
                    arguments.putString("description", fragment.getString(R.string.referral_sent_message));
                    arguments.putString("button_text", fragment.getString(R.string.done));
                    NavHostFragment.findNavController(fragment).navigate(R.id.referralSuccessFragment, arguments);
                } else if (value instanceof String) {
                    model.referralState.setValue(null);
                    Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
