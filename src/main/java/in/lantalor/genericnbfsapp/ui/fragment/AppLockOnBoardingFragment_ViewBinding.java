/*
 * Connects AppLockOnBoardingFragment to its inflated layout. The constructor looks up the list and
 * the proceed button in the given root view, stores them in the fragment's fields, and sends taps
 * on the proceed and skip views to onProceed and onSkip. The clickable views are kept in this
 * object so that unbind() can remove their listeners later. unbind() may run only once: a second
 * call finds target already null and throws.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class AppLockOnBoardingFragment_ViewBinding implements Unbinder {
    public AppLockOnBoardingFragment target;

    public View proceedButtonView;

    public View skipView;

    @UiThread
    public AppLockOnBoardingFragment_ViewBinding(final AppLockOnBoardingFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source, so a layout without
        // app_lock_list fails here instead of leaving a null field for later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.app_lock_list, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.proceed_button, "field 'proccedButton' and method 'onProceed'");
        target.proccedButton = Utils.castView(view, R.id.proceed_button, "field 'proccedButton'", AppCompatButton.class);
        proceedButtonView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls onProceed
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProceed();
            }
        });
        view = Utils.findRequiredView(source, R.id.skip_view, "method 'onSkip'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkip();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppLockOnBoardingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.proccedButton = null;

        proceedButtonView.setOnClickListener(null);
        proceedButtonView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
