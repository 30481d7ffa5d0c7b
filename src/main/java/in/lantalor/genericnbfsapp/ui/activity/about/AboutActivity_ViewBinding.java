/*
 * Connects an AboutActivity to its inflated layout. The constructor looks up four views by id,
 * stores them in the activity's fields and routes the two buttons' clicks to the activity's
 * handlers. unbind undoes all of this and may run only once.
 */
package in.lantalor.genericnbfsapp.ui.activity.about;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View privacyPolicyView;

  public View termsAndConditionsView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.footer_about, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.terms_and_conditions, "field 'termsAndConditions' and method 'onTermsAndConditionClick'");
    target.termsAndConditions = Utils.castView(view, R.id.terms_and_conditions, "field 'termsAndConditions'", AppCompatButton.class);
    termsAndConditionsView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after
    // the first, so a double tap opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsAndConditionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'onPrivacyPolicyClick'");
    target.privacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", AppCompatButton.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.version = null;
    target.termsAndConditions = null;
    target.privacyPolicy = null;

    // Detaching the listeners means the views no longer hold handlers that reference the activity.
    termsAndConditionsView.setOnClickListener(null);
    termsAndConditionsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
