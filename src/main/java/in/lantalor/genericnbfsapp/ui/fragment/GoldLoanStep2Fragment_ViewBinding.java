/*
 * Connects GoldLoanStep2Fragment to its layout. It fills the selfie ImageView and the previous and
 * continue button fields. It sends clicks on those two buttons and on the take-a-selfie view to
 * the fragment's onViewClicked. unbind reverses both steps and may be called only once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class GoldLoanStep2Fragment_ViewBinding implements Unbinder {
    public GoldLoanStep2Fragment target;

    public View viewPrevious;
    public View viewContinue;
    public View viewTakeSelfie;

    public GoldLoanStep2Fragment_ViewBinding(final GoldLoanStep2Fragment target, View source) {
        this.target = target;

        View view;
        target.ivUserSelfie = Utils.findRequiredViewAsType(source, R.id.iv_user_selfie, "field 'ivUserSelfie'", ImageView.class);
        // The previous button is both a field and a click target. The view is found once, cast to
        // AppCompatButton for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
        target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", AppCompatButton.class);
        viewPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
        target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", AppCompatButton.class);
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // take_a_selfie has a click handler but no field, so only the listener is attached.
        view = Utils.findRequiredView(source, R.id.take_a_selfie, "method 'onViewClicked'");
        viewTakeSelfie = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoldLoanStep2Fragment target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserSelfie = null;
        target.btnPrevious = null;
        target.btnContinue = null;

        // Detaching listeners means later clicks no longer call onViewClicked on a fragment whose
        // view fields are now null.
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;
        viewTakeSelfie.setOnClickListener(null);
        viewTakeSelfie = null;
    }
}
