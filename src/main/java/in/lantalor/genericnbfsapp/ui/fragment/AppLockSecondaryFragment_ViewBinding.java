/*
 * Connects AppLockSecondaryFragment to its inflated layout. The constructor looks up the list and
 * the proceed button and stores them in the fragment's fields. It sends taps on proceed, the back
 * icon and skip to onProceed, back and onSkip. The three clickable views are kept here because
 * unbind() needs them to remove their listeners. unbind() also nulls the fragment's bound fields,
 * and a second call throws because target is already cleared.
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

public class AppLockSecondaryFragment_ViewBinding implements Unbinder {
    public AppLockSecondaryFragment target;

    public View proceedButtonView;

    public View backView;

    public View skipView;

    @UiThread
    public AppLockSecondaryFragment_ViewBinding(final AppLockSecondaryFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.secondary_app_lock_rv, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click handler; castView throws if the view at
        // that id is not an AppCompatButton.
        view = Utils.findRequiredView(source, R.id.proceed_button, "field 'proccedButton' and method 'onProceed'");
        target.proccedButton = Utils.castView(view, R.id.proceed_button, "field 'proccedButton'", AppCompatButton.class);
        proceedButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProceed();
            }
        });
        view = Utils.findRequiredView(source, R.id.mpin_back_iv, "method 'back'");
        backView = view;
        // Back and skip call different fragment methods, but both go to continueToHome and
        // dismiss.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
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
        AppLockSecondaryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.proccedButton = null;

        proceedButtonView.setOnClickListener(null);
        proceedButtonView = null;
        backView.setOnClickListener(null);
        backView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
