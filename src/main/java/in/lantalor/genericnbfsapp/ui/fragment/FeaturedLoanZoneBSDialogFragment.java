/*
 * Bottom sheet listing north-zone and south-zone areas in two recycler views. onCreateView binds
 * the views and unwraps two string lists from the arguments. It gives each recycler a linear
 * layout manager, an animator and its own adapter, then fills each adapter with one ZoanItem per
 * area string. The arguments are those built by FeaturedLoanDetailsFragment's showZoneSheet under
 * the same two keys.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.util.LoanCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import in.lantalor.genericnbfsapp.ui.adapter.ZoanItem;

import java.util.List;

public class FeaturedLoanZoneBSDialogFragment extends BottomSheetDialogFragment {

  @BindView(R.id.north_zone_rv)
  public RecyclerView northZone;
  @BindView(R.id.south_zone_rv)
  public RecyclerView southZone;
  public FastItemAdapter<ZoanItem> northAdapter;
  public FastItemAdapter<ZoanItem> southAdapter;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Only delegates, so the default bottom-sheet dialog is kept.
    return super.onCreateDialog(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.loan_zone_bottomsheet, container, false);
    ButterKnife.bind(this, view);
    // Both keys must be present with non-null lists, since fromIterable rejects a null source.
    List<String> northAreas = (List<String>) org.parceler.Parcels.unwrap(getArguments().getParcelable("NORTH_ZONE_AREAS"));
    List<String> southAreas = (List<String>) org.parceler.Parcels.unwrap(getArguments().getParcelable("SOUTH_ZONE_AREAS"));
    northZone.setLayoutManager(new LinearLayoutManager(getActivity()));
    northZone.setItemAnimator(new DefaultItemAnimator());
    southZone.setLayoutManager(new LinearLayoutManager(getActivity()));
    southZone.setItemAnimator(new DefaultItemAnimator());
    northAdapter = new FastItemAdapter<>();
    southAdapter = new FastItemAdapter<>();
    // The adapters are attached before they are filled, so items appear as they are added.
    northZone.setAdapter(northAdapter);
    southZone.setAdapter(southAdapter);
    // No scheduler is given, so the stream runs on the calling thread and both adapters are full,
    // in list order, before onCreateView returns.
    io.reactivex.Observable.fromIterable(northAreas)
        .subscribe(new LoanCallback<String>(){
          @Override
          public void onSuccess(String data) {
            super.onSuccess(data);
            northAdapter.add(ZoanItem.ofState(data));
          }
        });
    io.reactivex.Observable.fromIterable(southAreas)
        .subscribe(new LoanCallback<String>(){
          @Override
          public void onSuccess(String data) {
            super.onSuccess(data);
            southAdapter.add(ZoanItem.ofState(data));
          }
        });
    return view;
  }
}
