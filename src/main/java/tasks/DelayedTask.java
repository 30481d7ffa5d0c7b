package tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telmefen.imuthoot.ui.forgotpassword.ResetPasswordFragment;
import com.telmefen.imuthoot.util.base.BaseActivity;

import utils.ViewUtils;

/**
 * The tasks screens post to run later, one per index:
 * 4 - the new-password step, once shown: the keyboard opens on its focused field;
 * 6 - the splash's end (3 s after it starts, when the integrity gate passed): opens the pre-login
 *     home with what the splash was started with (a push's extras, a link) and closes the splash;
 * 27 - 20 minutes without a touch on an activity: signs the customer out and starts the app again
 *     at the pre-login home.
 */
public final class DelayedTask implements Runnable {
    /** The pre-login home, named here so that the base activities build without it. */
    static final String HOME_PRE_LOGIN = "com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginActivity";

    private final Object owner;
    private final int index;

    public DelayedTask(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 4: {
                ResetPasswordFragment fragment = (ResetPasswordFragment) owner;
                if (fragment.getView() != null) {
                    ViewUtils.showKeyboard(fragment.getActivity(), fragment.binding.confirmPasswordInput);
                }
                break;
            }
            case 6: {
                Activity splash = (Activity) owner;
                if (splash.isFinishing()) {
                    return;
                }
                Intent next = new Intent().setClassName(splash, HOME_PRE_LOGIN);
                Intent started = splash.getIntent();
                if (started != null) {
                    if (started.getExtras() != null) {
                        next.putExtras(started.getExtras());
                    }
                    next.setAction(started.getAction());
                    next.setData(started.getData());
                }
                splash.startActivity(next);
                splash.finish();
                return;
            }
            case 27: {
                BaseActivity activity = (BaseActivity) owner;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (activity.userRepository.isLoggedIn()) {
                    activity.userRepository.clearUserData();
                }
                // As MuthootApplication.navigateToHomePreLogin: the pre-login home as the only task.
                Context app = activity.getApplicationContext();
                app.startActivity(new Intent().setClassName(app, HOME_PRE_LOGIN)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            default:
                throw new IllegalArgumentException("No delayed task " + index);
        }
    }
}
