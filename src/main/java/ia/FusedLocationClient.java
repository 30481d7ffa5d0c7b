/*
 * Finishes the fragment's activity on a click, for kind 4 only. The same object serves both as a
 * View click listener and as a Kotlin one-argument function.
 */
package ia;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A result screen's button (4: the failure screen's button closes the flow). */
public final class FusedLocationClient implements View.OnClickListener, Function1<Object, Unit> {
    public final Fragment fragment;
    public final int kind;

    public FusedLocationClient(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object view) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity is null once the fragment is detached, so a late click does nothing.
        if (kind == 4 && activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
