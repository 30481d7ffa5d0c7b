/*
 * Binds the history fragment's RecyclerView and empty-state text to their layout ids and nulls
 * both on unbind; once they are null, the fragment's null checks skip view updates.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class HomeLoanHistoryFragment_ViewBinding implements Unbinder {
    public HomeLoanHistoryFragment target;

    public HomeLoanHistoryFragment_ViewBinding(HomeLoanHistoryFragment target, View source) {
        this.target = target;

        target.rvHistoryItems = Utils.findRequiredViewAsType(source, R.id.rv_history_items, "field 'rvHistoryItems'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeLoanHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind throws above instead of running again.
        this.target = null;

        target.rvHistoryItems = null;
        target.tvNoData = null;
    }
}
