/*
 * Resolves the name text, thumbnail image and description text of a featured-loan card inside a
 * root view and stores them on the holder; unbind nulls all three. A lookup throws if its id is
 * missing or the view has the wrong type, and unbind throws on a second call.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class FeaturedLoanItem$ViewHolder_ViewBinding implements Unbinder {
  public FeaturedLoanItem.ViewHolder target;

  public FeaturedLoanItem$ViewHolder_ViewBinding(FeaturedLoanItem.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.featured_loan_name, "field 'name'", TextView.class);
    target.thumbImageView = Utils.findRequiredViewAsType(source, R.id.featured_loan_icon, "field 'thumbImageView'", ImageView.class);
    // The description id uses the feature_ prefix rather than featured_; it has to match both the
    // layout and the holder's @BindView.
    target.description = Utils.findRequiredViewAsType(source, R.id.feature_loan_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    FeaturedLoanItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.thumbImageView = null;
    target.description = null;
  }
}
