/*
 * Bottom sheet that offers to add a fingerprint, skip, or go back, and passes each tap to a
 * FingerPrintListener. When the dialog is shown, it is forced fully open and held there.
 * ButterKnife binds the three clickable views in onCreateView, and without setListener the taps do
 * nothing.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

public class FingerPrintSettingsFragment extends BottomSheetDialogFragment {

  public FingerPrintListener listener;

  public FingerPrintSettingsFragment() {
  }

  /**
   * Each method answers one button: add, skip and back.
   */
  public interface FingerPrintListener {
    void onAddFingerprint();

    void onSkip2();

    void onBack3();
  }

  public void setListener(FingerPrintListener listener) {
    this.listener = listener;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The sheet's container can be found only once the dialog is shown, so expanding it waits for
    // the show event.
    dialog.setOnShowListener(dialogInterface -> {
      expandBottomSheet(dialogInterface);
    });
    return dialog;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.bottomsheet_fingerprint_settings, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @OnClick(R.id.fingerprint_add_button)
  public void addFingerPrint() {
    // The null check lets the sheet be shown before a listener is set.
    if (listener != null) {
      listener.onAddFingerprint();
    }
  }

  @OnClick(R.id.skip_view)
  public void onSkip() {
    if (listener != null) {
      listener.onSkip2();
    }
  }

  @OnClick(R.id.fingerprint_back_iv)
  public void onBack() {
    if (listener != null) {
      listener.onBack3();
    }
  }

  // Keeps the sheet fully expanded, whatever the user drags.
  private void expandBottomSheet(final DialogInterface dialogInterface) {

    BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
    // design_bottom_sheet is the Material library's id for the sheet's container. The cast assumes
    // the dialog is the BottomSheetDialog that super.onCreateDialog returns.
    FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(View bottomSheet, int newState) {

        // Every state change, including one toward collapsed or hidden, is answered by asking for
        // expanded again.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
      }

      @Override
      public void onSlide(View bottomSheet, float slideOffset) {
        // The sheet is also reset to expanded on every drag step, not only when the drag settles.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    });
  }
}
