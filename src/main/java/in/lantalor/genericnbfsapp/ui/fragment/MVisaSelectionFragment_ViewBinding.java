/*
 * Connects an MVisaSelectionFragment to its inflated layout. It fills the list and proceed-button
 * fields and installs debounced click listeners that send the proceed button to onProceed and the
 * back view to cancel. The two clicked views are kept in fields so unbind can detach their
 * listeners, which hold a reference to the binding and through it the fragment.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class MVisaSelectionFragment_ViewBinding implements Unbinder {
  public MVisaSelectionFragment target;

  public View proceedView;

  public View backView;

  public MVisaSelectionFragment_ViewBinding(final MVisaSelectionFragment target, View source) {
    this.target = target;
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mvisa_list, "field 'recyclerView'", RecyclerView.class);
    // The proceed button is looked up once as a plain View, so the same object serves both the
    // typed field cast below and the click listener.
    view = Utils.findRequiredView(source, R.id.proceed_button, "field 'proccedButton' and method 'onProceed'");
    target.proccedButton = Utils.castView(view, R.id.proceed_button, "field 'proccedButton'", AppCompatButton.class);
    proceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MVisaSelectionFragment_ViewBinding.this.target.onProceed();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "method 'cancel'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MVisaSelectionFragment_ViewBinding.this.target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    MVisaSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.proccedButton = null;

    proceedView.setOnClickListener(null);
    proceedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
