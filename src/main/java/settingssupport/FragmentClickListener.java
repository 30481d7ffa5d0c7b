/*
 * Both kinds call the same handleBack, so kind is stored but never read, and the clicked view is
 * ignored.
 */
package settingssupport;

import android.view.View;

import com.telmefen.imuthoot.ui.settings.AppLockSuccessFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The success screen's "done" button (0) and toolbar back icon (1): both leave the set-up flow.
 */
public final class FragmentClickListener implements View.OnClickListener, Function1<Object, Unit> {
    public final AppLockSuccessFragment fragment;
    public final int kind;

    public FragmentClickListener(AppLockSuccessFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object view) {
        fragment.handleBack();
        return Unit.INSTANCE;
    }
}
