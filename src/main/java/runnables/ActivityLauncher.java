package runnables;

import android.view.View;

import com.telmefen.imuthoot.ui.auth.AuthActivity;
import com.telmefen.imuthoot.ui.settings.applock.pattern.unlock.PatternUnlockFragment;

/**
 * A screen's task run a little later on the main thread, numbered by the screen: 2 shows the sign-in
 * screen's first page once (by the auth_type it was opened with: 1 MPIN sign-in, 2 sign-up by mobile, else
 * username and password, 3 and 4 also open the forgotten username or password); 28 clears the wrong pattern
 * on the settings' pattern check; 25 raises the keyboard for the Scan & Pay withdrawal's amount.
 */
public final class ActivityLauncher implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityLauncher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            AuthActivity activity = (AuthActivity) target;
            if (activity.messageView == null && !activity.isFinishing()) {
                AuthActivity.setupAuthScreen(activity, activity.getIntent().getIntExtra("auth_type", 3));
            }
        } else if (kind == 25) {
            com.telmefen.imuthoot.ui.muthootpay.MuthootPayWithdrawFragment fragment =
                    (com.telmefen.imuthoot.ui.muthootpay.MuthootPayWithdrawFragment) target;
            if (fragment.binding != null && fragment.getActivity() != null) {
                android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager)
                        fragment.requireActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(fragment.binding.inputText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
            }
        } else if (kind == 28) {
            PatternUnlockFragment fragment = (PatternUnlockFragment) target;
            View view = fragment.getView();
            if (view != null) {
                fragment.binding.first.c();
            }
        }
    }
}
