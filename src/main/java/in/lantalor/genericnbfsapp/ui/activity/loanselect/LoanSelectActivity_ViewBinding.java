/*
 * Connects LoanSelectActivity's toolbar, list and zero zone row to its fields, and routes clicks
 * on the zero zone row and the proceed button to the activity's handlers. The two clicked views
 * are kept in fields so unbind can remove their listeners after clearing the activity's view
 * fields.
 */
package in.lantalor.genericnbfsapp.ui.activity.loanselect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LoanSelectActivity_ViewBinding implements Unbinder {
    public LoanSelectActivity activity;

    /**
     * Held only so unbind can detach the click listeners; the proceed button has no activity field
     * of its own.
     */
    public View llZerozoneView;
    public View proceedButtonView;

    public LoanSelectActivity_ViewBinding(LoanSelectActivity activity, View view) {
        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // One lookup serves both the field and the click handler, and the description names both
        // so a missing view reports each.
        View view2 = Utils.findRequiredView(view, R.id.ll_zerozone, "field 'llZerozone' and method 'onZeroZoneClicked'");
        activity.llZerozone = Utils.castView(view2, R.id.ll_zerozone, "field 'llZerozone'", LinearLayout.class);
        llZerozoneView = view2;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
        // request the URL twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onZeroZoneClicked();
            }
        });
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.loan_select_RV, "field 'recyclerView'", RecyclerView.class);
        view2 = Utils.findRequiredView(view, R.id.loan_select_proceed_button, "method 'onProceed'");
        proceedButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onProceed();
            }
        });
    }

    @Override
    public void unbind() {
        LoanSelectActivity activity = this.activity;
        // Throws on a second call, since the first one has already set the field to null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.toolbar = null;
        activity.llZerozone = null;
        activity.recyclerView = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous handlers.
        llZerozoneView.setOnClickListener(null);
        llZerozoneView = null;
        proceedButtonView.setOnClickListener(null);
        proceedButtonView = null;
    }
}
