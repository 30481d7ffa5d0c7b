/*
 * Shows a list of products in a RecyclerView whose adapter belongs to the host
 * LinkProductActivity, and hands a tap on an item back to that activity so it can link the
 * account. onCreateView sets the action bar title. onActivityCreated then fetches the activity's
 * adapter, attaches it with a vertical layout and the default animator, and registers the click
 * handler. Every lifecycle method casts the host to LinkProductActivity, so this fragment only
 * works inside that activity.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import in.lantalor.genericnbfsapp.ui.activity.linkproduct.LinkProductActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LinkProductItem;

public class LinkProductFragment extends BaseActivityFragment {

    @BindView(R.id.linked_list_view)
    public LinearLayout listLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Reads the customer id stored on the tapped item's customer and passes it to the host
     * activity's linkAccount. Returning false leaves the click unconsumed in FastAdapter's click
     * chain.
     */
    private boolean onItemClicked(View view, IAdapter viewHolder, LinkProductItem item, int position) {
        String muthootId = item.customer.muthootId;

        LinkProductActivity actitvity = (LinkProductActivity) getHostActivity();
        actitvity.linkAccount(muthootId, false, false);
        return false;
    }

    /**
     * Only sets up how the list is laid out and animated. The adapter passed in keeps its own
     * items and remains owned by the caller.
     */
    public void setupRecyclerView(FastItemAdapter<LinkProductItem> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onMapUpdated(androidx.collection.ArrayMap map) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_link_product;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinkProductActivity actitvity = (LinkProductActivity) getHostActivity();
        FastItemAdapter<LinkProductItem> adapter = actitvity.getProductAdapter();
        setupRecyclerView(adapter);
        // The listener is added to the same adapter instance the activity holds. Items the
        // activity adds to it later therefore also respond to taps.
        adapter.withOnClickListener((view, viewHolder, item, position) -> this.onItemClicked(view, viewHolder, item, position));
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinkProductActivity activity = (LinkProductActivity) getHostActivity();
        // The title is set before the base class builds the view, on the same activity cast used
        // elsewhere.
        activity.setActionBarTitle(getString(R.string.title_choose_account));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
