/*
 * Attaches the answer holder's single text view, found by id in the row's root, and clears it on
 * unbind. A second unbind throws, because the target is already null by then.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class FAQAnswerItem$ViewHolder_ViewBinding implements Unbinder {
  public FAQAnswerItem.ViewHolder target;

  @UiThread
  public FAQAnswerItem$ViewHolder_ViewBinding(FAQAnswerItem.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.faq_answer, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    FAQAnswerItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
