package mpinunlock;

import android.view.View;

import com.telmefen.imuthoot.ui.auth.mpin.MpinUnlockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The quick-unlock MPIN screen: 0 "forgot MPIN" (password sign-in), 1 the other lock, 2 the answer
 * of the token sign-in (a refusal is shown).
 */
public final class MpinUnlockCallback implements View.OnClickListener, Function1<Object, Unit> {
    public final MpinUnlockFragment fragment;
    public final int kind;

    public MpinUnlockCallback(MpinUnlockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                QuickUnlock.toPasswordSignIn(fragment);
                break;
            case 1:
                fragment.navigateAfterVerification();
                break;
            default:
                QuickUnlock.showRefusal(fragment, value);
                break;
        }
        return Unit.INSTANCE;
    }
}
