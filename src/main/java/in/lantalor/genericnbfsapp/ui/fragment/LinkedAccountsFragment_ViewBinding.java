/*
 * A ButterKnife binding that finds the linked-bank recycler view and the no-data text in the
 * inflated view and assigns them to the fragment. unbind nulls them again.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LinkedAccountsFragment_ViewBinding implements Unbinder {
    public LinkedAccountsFragment target;

    public LinkedAccountsFragment_ViewBinding(LinkedAccountsFragment target, View source) {
        this.target = target;

        // Throws if a required view id is missing from the layout or has a different type, naming
        // the field in the message.
        target.rvLinkedBanks = Utils.findRequiredViewAsType(source, R.id.rv_linked_banks, "field 'rvLinkedBanks'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        LinkedAccountsFragment target = this.target;
        // Unbinding twice throws. The target is cleared first, so the binding keeps no reference
        // to the fragment afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLinkedBanks = null;
        target.tvNoData = null;
    }
}
