package in.lantalor.genericnbfsapp.ui.fragment;

import a.u.e.c_2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.util.LoanCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import e.k.a.u.a.a_2;

import in.lantalor.genericnbfsapp.ui.adapter.ZoanItem;

import java.util.List;

/**
 * Bottom sheet listing north-zone and south-zone areas in two lists, one row per area name.
 */
public class FeaturedLoanZoneBSDialogFragment extends BottomSheetDialogFragment {

  @BindView(R.id.north_zone_rv)
  public RecyclerView northZone;
  @BindView(R.id.south_zone_rv)
  public RecyclerView southZone;
  public a_2<ZoanItem> northAdapter;
  public a_2<ZoanItem> southAdapter;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.loan_zone_bottomsheet, container, false);
    ButterKnife.bind(this, view);
    // The keys must match the ones the caller used. The sheet requires arguments, so showing it
    // without them throws.
    List<String> northAreas = (List<String>) o.c.e_2.a(getArguments().getParcelable("NORTH_ZONE_AREAS"));
    List<String> southAreas = (List<String>) o.c.e_2.a(getArguments().getParcelable("SOUTH_ZONE_AREAS"));
    northZone.setLayoutManager(new LinearLayoutManager(getActivity()));
    northZone.setItemAnimator(new c_2());
    southZone.setLayoutManager(new LinearLayoutManager(getActivity()));
    southZone.setItemAnimator(new c_2());
    northAdapter = new a_2<>();
    southAdapter = new a_2<>();
    // Each adapter is attached before its rows are added, so the rows added afterwards appear in
    // the list.
    northZone.setAdapter(northAdapter);
    southZone.setAdapter(southAdapter);
    // Unlike the details screen, no scheduler is set here.
    i.b.e_2.y(northAreas)
        .b(new LoanCallback<String>(){
          @Override
          public void f(String data) {
            super.f(data);
            northAdapter.k0(ZoanItem.ofState(data));
          }
        });
    i.b.e_2.y(southAreas)
        .b(new LoanCallback<String>(){
          @Override
          public void f(String data) {
            super.f(data);
            southAdapter.k0(ZoanItem.ofState(data));
          }
        });
    return view;
  }
}
