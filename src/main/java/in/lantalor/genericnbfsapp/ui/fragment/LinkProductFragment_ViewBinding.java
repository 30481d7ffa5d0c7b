/*
 * A ButterKnife binding that finds the list layout and recycler view in the inflated view and
 * stores them in the fragment's fields. unbind clears those fields again.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LinkProductFragment_ViewBinding implements Unbinder {
    public LinkProductFragment target;

    public LinkProductFragment_ViewBinding(LinkProductFragment target, View source) {
        this.target = target;

        target.listLayout = Utils.findRequiredViewAsType(source, R.id.linked_list_view, "field 'listLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LinkProductFragment target = this.target;
        // A second unbind throws instead of silently doing nothing. The target reference is
        // dropped before the fields are nulled, so the binding holds no fragment afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listLayout = null;
        target.recyclerView = null;
    }
}
