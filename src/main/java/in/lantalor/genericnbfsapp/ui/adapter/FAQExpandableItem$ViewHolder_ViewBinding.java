/*
 * Attaches the FAQ question holder's title text, arrow image and divider view, each found by id in
 * the row's root, and clears all three on unbind. A missing id or a wrong view type fails during
 * binding. A second unbind throws, because the target is already null by then.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class FAQExpandableItem$ViewHolder_ViewBinding implements Unbinder {
  public FAQExpandableItem.ViewHolder target;

  @UiThread
  public FAQExpandableItem$ViewHolder_ViewBinding(FAQExpandableItem.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.faq_header, "field 'name'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.faq_header_arrow, "field 'arrow'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.faq_header_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    FAQExpandableItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.arrow = null;
    target.divider = null;
  }
}
