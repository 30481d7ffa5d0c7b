/*
 * Connects the home-loan quick-pay screen's views to its fields and clicks. The constructor looks
 * up each required view in source and stores it in the activity. It sends clicks on four views
 * (tick, continue, calendar, reset) to the single onViewClicked, which must tell them apart by the
 * view it is given. unbind reverses both: it nulls every field and removes every click listener.
 * It may run only once.
 */
package in.lantalor.genericnbfsapp.ui.activity.hlquickpay;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

/** Binds the home-loan quick-pay search screen (written as ButterKnife generates it). */
public class HLQuickPayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null here means the bindings are already cleared.
     */
    public HLQuickPayActivity target;

    /**
     * Kept so unbind can remove the listeners; the order is tick, continue, calendar, reset.
     */
    public View[] clickViews;

    public HLQuickPayActivity_ViewBinding(final HLQuickPayActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, naming the field in the message; a layout change must keep these ids and
        // types.
        target.rlDOB = Utils.findRequiredViewAsType(source, R.id.rl_dob, "field 'rlDOB'", RelativeLayout.class);
        target.tiedtEMI = Utils.findRequiredViewAsType(source, R.id.tiedt_emi_amount, "field 'tiedtEMI'", TextInputEditText.class);
        target.tiedtLoanNumber = Utils.findRequiredViewAsType(source, R.id.tiedt_loan_no, "field 'tiedtLoanNumber'", TextInputEditText.class);
        target.tiedtDOB = Utils.findRequiredViewAsType(source, R.id.tiedt_dob, "field 'tiedtDOB'", TextInputEditText.class);
        target.tiedtMobNumber = Utils.findRequiredViewAsType(source, R.id.tiedt_mob_no, "field 'tiedtMobNumber'", TextInputEditText.class);
        target.btnTick = Utils.findRequiredViewAsType(source, R.id.btn_tick, "field 'btnTick'", AppCompatButton.class);
        target.imgCalendar = Utils.findRequiredViewAsType(source, R.id.img_calender, "field 'imgCalendar'", ImageView.class);
        target.rlEMI = Utils.findRequiredViewAsType(source, R.id.rl_emi, "field 'rlEMI'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", AppCompatButton.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", AppCompatButton.class);
        target.contentFrameVL = Utils.findRequiredViewAsType(source, R.id.content_frame_VL, "field 'contentFrameVL'", FrameLayout.class);
        target.llChangeMobNumber = Utils.findRequiredViewAsType(source, R.id.ll_change_mobile_no, "field 'llChangeMobNumber'", LinearLayout.class);
        target.rbD0B = Utils.findRequiredViewAsType(source, R.id.rb_dob, "field 'rbD0B'", RadioButton.class);
        target.rbEMIAmount = Utils.findRequiredViewAsType(source, R.id.rb_emi_amount, "field 'rbEMIAmount'", RadioButton.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButton'", LinearLayout.class);
        // The size must equal the number of click bindings below; a new clickable view needs a
        // larger array, and the unbind loop then clears it with no other change.
        clickViews = new View[4];
        // btn_tick is also bound as a field above; both lookups return the same view.
        clickViews[0] = Utils.findRequiredView(source, R.id.btn_tick, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // runs onViewClicked only once.
        clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click view calls the same method with the tapped view; onViewClicked picks
                // its action from that view's id.
                target.onViewClicked(p0);
            }
        });
        clickViews[1] = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
        clickViews[1].setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        clickViews[2] = Utils.findRequiredView(source, R.id.img_calender, "method 'onViewClicked'");
        clickViews[2].setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        clickViews[3] = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        clickViews[3].setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared before any other work, so a second unbind
        // finds null and throws instead of clearing again.
        HLQuickPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlDOB = null;
        target.tiedtEMI = null;
        target.tiedtLoanNumber = null;
        target.tiedtDOB = null;
        target.tiedtMobNumber = null;
        target.btnTick = null;
        target.imgCalendar = null;
        target.rlEMI = null;
        target.toolbar = null;
        target.btnReset = null;
        target.btnContinue = null;
        target.contentFrameVL = null;
        target.llChangeMobNumber = null;
        target.rbD0B = null;
        target.rbEMIAmount = null;
        target.llButton = null;
        // The anonymous listeners hold the activity; removing them stops the views from keeping it
        // alive after unbind.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
