/*
 * Represents one option in a language settings list. It holds the LanguageOption shown, a selected
 * flag, and a pending code to match against the option's locale. The holder draws the checked
 * radio icon when the item is already selected, or when the pending code matches the locale
 * ignoring case. A match also marks the item selected and empties the code, so the check survives
 * later rebinds that have no code. The static helpers at the end read and write these fields for
 * the holder.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import in.lantalor.genericnbfsapp.ui.fragment.LanguageSettingsFragment;

import java.util.List;

public class LanguageSettingsItem extends AbstractItem<LanguageSettingsItem, LanguageSettingsItem.ViewHolder> {
   public LanguageSettingsFragment.LanguageOption language;
   public boolean selected;
   public String selectedCode;

   @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public LanguageSettingsItem setLanguage(LanguageSettingsFragment.LanguageOption language) {
        this.language = language;
        return this;
    }

    /**
     * Setting a code does not select the item by itself; selection happens the first time bindView
     * sees a matching locale. For example, code "EN" matches locale "en".
     */
    public LanguageSettingsItem setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
        return this;
    }

    /**
     * Only this item's flag changes; no other item in the list is cleared by this call.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.language_setting_item;
    }

    @Override
    public int getType() {
        return R.id.language_settings_item_id;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LanguageSettingsItem> {
        @BindView(R.id.item_tv)
        public TextView item;

        @BindView(R.id.app_lock_radio_button)
        public ImageView radioButton;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(LanguageSettingsItem item, List<Object> payloads) {
            // The row text comes from the option's name, while the match on the next line uses its
            // locale.
            this.item.setText(item.language.name);
            // A null code skips the comparison, so an unselected item with no code shows the
            // unchecked icon.
            if (LanguageSettingsItem.isSelected(item) || (LanguageSettingsItem.getSelectedCode(item) != null && LanguageSettingsItem.getSelectedCode(item).equalsIgnoreCase(item.language.locale))) {
                // After a match, the row is recorded as selected and the stored code is
                // overwritten with an empty string. Binding therefore changes the item itself,
                // not only the view.
                item.setSelected(true);
                LanguageSettingsItem.resetSelectedCode(item, "");
                radioButton.setImageResource(R.drawable.ic_radio_button_checked_24dp);
            } else {
                radioButton.setImageResource(R.drawable.ic_radio_button_unchecked_24dp);
            }


        }

        @Override
        public void unbindView(LanguageSettingsItem item) {

        }
    }

    public static boolean isSelected(LanguageSettingsItem item){
        return item.selected;
    }

    public static String getSelectedCode(LanguageSettingsItem item) {
       return item.selectedCode;
    }

    /**
     * Returns the value it has just stored; bindView does not use that return value.
     */
    public static String resetSelectedCode(LanguageSettingsItem item, String code) {
       return item.selectedCode = code;
    }
}
