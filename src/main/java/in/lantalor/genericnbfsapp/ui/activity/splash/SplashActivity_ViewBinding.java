/*
 * Connects SplashActivity to its layout. It finds the version footer and the no-internet
 * container, then routes clicks on the retry button to onViewClicked. Each lookup uses a required
 * lookup, which fails if the id is missing or has the wrong type. The retry view is kept so unbind
 * can detach its listener.
 */
package in.lantalor.genericnbfsapp.ui.activity.splash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public View retryView;

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.version = Utils.findRequiredViewAsType(source, R.id.footer_about, "field 'version'", TextView.class);
        target.llNoInternetContainer = Utils.findRequiredViewAsType(source, R.id.ll_no_internet_container, "field 'llNoInternetContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_retry, "method 'onViewClicked'");
        retryView = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after another, so
        // one tap triggers a single network check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than clear the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.version = null;
        target.llNoInternetContainer = null;

        retryView.setOnClickListener(null);
        retryView = null;
    }
}
