/*
 * Sends taps on the MPIN app-lock screen to the shared SettingsViewModel by kind, and redraws the
 * fragment through onRefresh after each change. onClick forwards to invoke, so one object works as
 * both click listener and lambda.
 */
package enablempin;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.ui.settings.applock.mpin.enable.EnableMpinFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The MPIN app-lock screen: 0 the on/off switch (on without an MPIN yet sets one first), 1 make MPIN
 * the default lock, 2 set a new MPIN.
 */
public final class ActionClickListener implements View.OnClickListener, Function1<Object, Unit> {
    public final EnableMpinFragment fragment;
    public final int kind;

    public ActionClickListener(EnableMpinFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object view) {
        SettingsViewModel model = fragment.getViewModel();
        if (kind == 1) {
            model.saveDefaultLock("MPIN");
            fragment.onRefresh();
        } else if (kind == 0 && model.mpinEnabled) {
            model.setMpinEnabled(false);
            if ("MPIN".equals(model.defaultLock)) {
                model.saveDefaultLock("");
            }
            fragment.onRefresh();
        } else if (kind == 0 && !model.userRepository.getLockTypeName().isEmpty()) {
            model.setMpinEnabled(true);
            fragment.onRefresh();
        } else {
            Bundle args = new Bundle();
            args.putBoolean("is_from_home_activity", false);
            NavHostFragment.findNavController(fragment).navigate(R.id.setMpinFragment, args);
        }
        return Unit.INSTANCE;
    }
}
