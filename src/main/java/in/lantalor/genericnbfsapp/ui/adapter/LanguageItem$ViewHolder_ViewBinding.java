/*
 * Connects the language label and its check mark in an inflated language row to the holder's
 * fields, and clears both when the row is unbound.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

public class LanguageItem$ViewHolder_ViewBinding implements Unbinder {
  public LanguageItem.ViewHolder target;

  public LanguageItem$ViewHolder_ViewBinding(LanguageItem.ViewHolder target, View source) {
    this.target = target;

    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", TextView.class);
    target.languageChecked = Utils.findRequiredViewAsType(source, R.id.language_checked, "field 'languageChecked'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LanguageItem.ViewHolder target = this.target;
    // A second unbind on the same binder throws here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.language = null;
    target.languageChecked = null;
  }
}
