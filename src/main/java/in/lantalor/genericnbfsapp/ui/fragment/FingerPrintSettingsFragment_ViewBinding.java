/*
 * Hooks FingerPrintSettingsFragment's three buttons to its addFingerPrint, onSkip and onBack
 * methods through debouncing click listeners. Each view is kept so that unbind can remove its
 * listener. No fields are assigned on the fragment, so unbind only detaches the listeners and
 * drops the stored views, and it throws if called twice.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class FingerPrintSettingsFragment_ViewBinding implements Unbinder {
  public FingerPrintSettingsFragment target;

  public View addFingerPrintView;

  public View skipView;

  public View backView;

  public FingerPrintSettingsFragment_ViewBinding(final FingerPrintSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fingerprint_add_button, "method 'addFingerPrint'");
    addFingerPrintView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a quick
    // burst of taps reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFingerPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_view, "method 'onSkip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerprint_back_iv, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    FingerPrintSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners drops their references to the fragment.
    addFingerPrintView.setOnClickListener(null);
    addFingerPrintView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
