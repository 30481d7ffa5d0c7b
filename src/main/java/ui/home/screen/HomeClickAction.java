package ui.home.screen;

import android.app.Activity;
import android.content.Context;

import com.telmefen.imuthootwear.ui.PhoneLink;
import com.telmefen.imuthootwear.ui.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Single no-argument callback whose behaviour is picked by kind; the home screen uses kind 0 with the view
 * model as target and the context as argument.
 */
public final class HomeClickAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public HomeClickAction(Object target, int kind, Object argument) {
        // Arity 0 matches invoke(), which takes no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kind 0, the home screen's log-out: the view model drops the session, then the activity starts again.
        ((HomeViewModel) this.target).logout();
        Context context = (Context) this.argument;
        PhoneLink.restart(context instanceof Activity ? (Activity) context : null);
        return Unit.INSTANCE;
    }
}
