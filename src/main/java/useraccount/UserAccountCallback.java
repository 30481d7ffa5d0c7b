package useraccount;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.linkaccount.useraccounts.UserAccountFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import utils.ViewUtils;

/**
 * The linked-accounts list's callbacks. 0: the loading state shows or hides the progress bar.
 * 1: the linked accounts fill the list (none: the empty layout shows). 2: "Link an account" opens
 * the link form.
 */
public final class UserAccountCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final UserAccountFragment fragment;
    public final int kind;

    public UserAccountCallback(UserAccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                ViewUtils.setVisible(fragment.binding.progressBar, Boolean.TRUE.equals(value));
                break;
            case 1:
                // The same state carries the link form's OTP answer; only a list is this screen's.
                if (value instanceof List) {
                    fragment.accounts.clear();
                    fragment.accounts.addAll((List) value);
                    fragment.binding.recyclerView.setAdapter(new LinkedAccountsAdapter(fragment.accounts));
                    ViewUtils.setVisible(fragment.binding.contentLayout, fragment.accounts.isEmpty());
                }
                break;
            default:
                NavHostFragment.findNavController(fragment).navigate(R.id.linkAccountFragment);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
