/*
 * A ButterKnife binding that finds the add button, the bank list and the no-data text in the
 * inflated view and assigns them to the fragment's fields. unbind nulls all three again, and can
 * be called only once.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telmefen.imuthoot.R;

public class LinkedBankAccountListingFragment_ViewBinding implements Unbinder {
    public LinkedBankAccountListingFragment target;

    public LinkedBankAccountListingFragment_ViewBinding(LinkedBankAccountListingFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has a different type. Binding therefore fails early instead of leaving a null field.
        target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab_to_add_account, "field 'floatingActionButton'", FloatingActionButton.class);
        target.rvLinkedBankList = Utils.findRequiredViewAsType(source, R.id.rv_linked_bank_list, "field 'rvLinkedBankList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        LinkedBankAccountListingFragment target = this.target;
        // A second unbind throws. The target is dropped before its fields are cleared, so the
        // binding holds no reference to the fragment afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.floatingActionButton = null;
        target.rvLinkedBankList = null;
        target.tvNoData = null;
    }
}
