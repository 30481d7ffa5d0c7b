/*
 * Looks up the label and the radio ImageView for the card-row holder by id and sets its fields,
 * then sets them back to null on unbind.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class MVisaCardItem$ViewHolder_ViewBinding implements Unbinder {
  public MVisaCardItem$ViewHolder target;

  public MVisaCardItem$ViewHolder_ViewBinding(MVisaCardItem$ViewHolder target, View source) {
    this.target = target;

    // A missing id, or an id on a view of another type, makes the constructor fail with an error
    // naming the field.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tvItem'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.mvisa_radio_button, "field 'radioButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    MVisaCardItem$ViewHolder target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.radioButton = null;
  }
}
