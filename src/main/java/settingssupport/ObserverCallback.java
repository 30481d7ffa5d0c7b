package settingssupport;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * SettingsActivity's observers of a lock that was just set (0 MPIN, 1 pattern): the value says
 * whether the set screen was opened from home; the success screen follows.
 */
public final class ObserverCallback implements Function1<Object, Unit> {
    public final SettingsActivity activity;
    public final int kind;

    public ObserverCallback(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object fromHome) {
        if (fromHome == null) {
            return Unit.INSTANCE;
        }
        Bundle args = new Bundle();
        args.putString("app_lock_fragment", kind == 0 ? "MPIN" : "Pattern");
        args.putBoolean("is_from_home_activity", Boolean.TRUE.equals(fromHome));
        activity.navController.navigate(R.id.appLockSuccessFragment, args);
        // Handled once: a new observer (after a configuration change) does not open it again.
        MutableLiveData outcome = kind == 0 ? activity.getViewModel().mpinOutcome : activity.getViewModel().patternOutcome;
        outcome.setValue(null);
        return Unit.INSTANCE;
    }
}
