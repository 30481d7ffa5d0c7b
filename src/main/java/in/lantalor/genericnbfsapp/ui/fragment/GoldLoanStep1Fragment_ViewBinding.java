/*
 * Connects a GoldLoanStep1Fragment to its inflated layout. The constructor looks up required views
 * under source and writes two LinearLayout containers into the fragment's fields. It sends clicks
 * on the three gold-type rows and on the reset and continue buttons to the fragment's
 * onViewClicked. Each clickable view is also kept in a field here so that unbind can detach its
 * listener later.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class GoldLoanStep1Fragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields. It is set to null on unbind, and that null
     * also marks the binding as already released.
     */
    public GoldLoanStep1Fragment target;

    public View viewSolidItems;
    public View viewOrnaments;
    public View viewGoldWithStones;
    public View viewReset;
    public View viewContinue;

    public GoldLoanStep1Fragment_ViewBinding(final GoldLoanStep1Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description when the id is absent or the
        // view is not a LinearLayout. A layout mismatch therefore shows up here rather than as a
        // later null.
        target.llGoldItemsContainer = Utils.findRequiredViewAsType(source, R.id.ll_gold_items_container, "field 'llGoldItemsContainer'", LinearLayout.class);
        target.llWalkthroughContainer = Utils.findRequiredViewAsType(source, R.id.ll_walkthrough_container, "field 'llWalkthroughContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_solid_items, "method 'onViewClicked'");
        viewSolidItems = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice. The fragment tells the five views apart by their view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ornaments, "method 'onViewClicked'");
        viewOrnaments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gold_with_stones, "method 'onViewClicked'");
        viewGoldWithStones = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoldLoanStep1Fragment target = this.target;
        // A second unbind throws instead of passing silently, because the first call nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llGoldItemsContainer = null;
        target.llWalkthroughContainer = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the fragment.
        viewSolidItems.setOnClickListener(null);
        viewSolidItems = null;
        viewOrnaments.setOnClickListener(null);
        viewOrnaments = null;
        viewGoldWithStones.setOnClickListener(null);
        viewGoldWithStones = null;
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;
    }
}
