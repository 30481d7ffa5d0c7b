/*
 * Wires the three clickable views of ApplyLoanCRMSuccessFragement: back_view to onClose,
 * yes_button to onYesClicked and no_button to onNoClicked, each through a debounced listener. The
 * views are kept so unbind can detach their listeners.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class ApplyLoanCRMSuccessFragement_ViewBinding implements Unbinder {
    public ApplyLoanCRMSuccessFragement target;

    /**
     * closeView, yesView and noView are held only so unbind can remove their click listeners.
     */
    public View closeView;

    public View yesView;

    public View noView;

    public ApplyLoanCRMSuccessFragement_ViewBinding(final ApplyLoanCRMSuccessFragement target,
                                                    View source) {
        this.target = target;

        View view;
        // The lookup fails when back_view is absent; the quoted text names the handler in that
        // failure.
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.yes_button, "method 'onYesClicked'");
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.no_button, "method 'onNoClicked'");
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyLoanCRMSuccessFragement target = this.target;
        // A second unbind throws. The fragment has no bound fields, so unbinding only detaches the
        // three listeners and drops the view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        closeView.setOnClickListener(null);
        closeView = null;
        yesView.setOnClickListener(null);
        yesView = null;
        noView.setOnClickListener(null);
        noView = null;
    }
}
