/*
 * Maps layout resource ids to their binding classes for eight payment and purchase layouts. A
 * static table turns each layout id into a local index from 1 to 8. getDataBinder switches on that
 * index, checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching binding. Layout ids missing from the table yield null. collectDependencies returns the
 * base adapters mapper as the one dependency this mapper declares.
 */
package in.lantalor.genericnbfsapp;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telmefen.imuthoot.R;

import nbfs.core.app.databinding.BottomSheetItemListBinding;
import nbfs.core.app.databinding.PartialPaymentBinding;
import nbfs.core.app.databinding.PayNowBinding;
import nbfs.core.app.databinding.PaymentDetailsBinding;
import nbfs.core.app.databinding.PaymentStatusDialogBinding;
import nbfs.core.app.databinding.PurchaseItemFragmentBinding;
import nbfs.core.app.databinding.PurchaseItemBinding;
import nbfs.core.app.databinding.SelectedItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for the eight entries put below. SparseIntArray.get returns 0 for a missing key, so 0 is
   * never used as an index and callers test for a value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Indexes 1 to 8 must match the case labels in getDataBinder. Adding a layout means adding
    // both an entry here and a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mpmc_fragment_bottom_sheet_item_list, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mpmc_fragment_partial_payment, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mpmc_fragment_pay_now, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mpmc_fragment_payment_details, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mpmc_fragment_payment_status_dialog, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mpmc_fragment_purchase_item, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mpmc_purchase_item, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mpmc_selected_item, 8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layoutId equal to R.layout.mpmc_fragment_pay_now gives 3, which selects
    // PayNowBinding. An id not in the table gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unknown layouts never reach the
      // tag test.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only its own layout's tag ending in _0. Any other tag value throws
          // IllegalArgumentException instead of building a binding on that view.
          if("layout/mpmc_fragment_bottom_sheet_item_list_0".equals(tag)) {
            return new BottomSheetItemListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mpmc_fragment_bottom_sheet_item_list is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/mpmc_fragment_partial_payment_0".equals(tag)) {
            return new PartialPaymentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mpmc_fragment_partial_payment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/mpmc_fragment_pay_now_0".equals(tag)) {
            return new PayNowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mpmc_fragment_pay_now is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/mpmc_fragment_payment_details_0".equals(tag)) {
            return new PaymentDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mpmc_fragment_payment_details is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/mpmc_fragment_payment_status_dialog_0".equals(tag)) {
            return new PaymentStatusDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mpmc_fragment_payment_status_dialog is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/mpmc_fragment_purchase_item_0".equals(tag)) {
            return new PurchaseItemFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mpmc_fragment_purchase_item is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/mpmc_purchase_item_0".equals(tag)) {
            return new PurchaseItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mpmc_purchase_item is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/mpmc_selected_item_0".equals(tag)) {
            return new SelectedItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mpmc_selected_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table. A known id always either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty views array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known id a missing tag throws; otherwise this
      // method also returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
