package startup;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telmefen.imuthoot.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The splash's start-up block (run by SplashActivity with runBlocking): asks the push service for
 * this install's token and keeps it in AppPreferences, where the splash and the checkout read it.
 * It finishes at once; the token arrives later (none without Google services: nothing is kept).
 */
public final class SplashCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SplashActivity activity;

    public SplashCoroutine(SplashActivity activity, Continuation<? super Unit> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            if (token != null && activity.appPreferencesHelper != null) {
                activity.appPreferencesHelper.setToken(token);
            }
        });
        return Unit.INSTANCE;
    }
}
