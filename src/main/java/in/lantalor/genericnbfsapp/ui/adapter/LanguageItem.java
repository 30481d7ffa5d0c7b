/*
 * Models one row of a language picker. text is the label shown, code is a language code kept for
 * the caller, and checked decides how the row is drawn. The setters return the item for chaining;
 * checked has no setter and is written directly on the public field. bindView reads these fields
 * each time the adapter shows the row.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class LanguageItem extends AbstractItem<LanguageItem, LanguageItem.ViewHolder> {
    public String text;
    public boolean checked;
    public String code;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public LanguageItem setText(String text) {
        this.text = text;
        return this;
    }

    public LanguageItem setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.language_item;
    }

    @Override
    public int getType() {
        return R.id.language_id;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LanguageItem> {
        @BindView(R.id.language)
        public TextView language;

        @BindView(R.id.language_checked)
        public AppCompatImageView languageChecked;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(LanguageItem item, List<Object> payloads) {
             // Both branches set the colour and the icon visibility, so a recycled holder never
             // keeps the previous row's check state.
             language.setText(item.text);
             if (item.checked) {
                 language.setTextColor(itemView.getContext().getResources().getColor(R.color.primary_dark));
                 languageChecked.setVisibility(View.VISIBLE);
             } else {
                 language.setTextColor(itemView.getContext().getResources().getColor(R.color.grey));
                 // INVISIBLE keeps the icon's space rather than removing it, so labels stay
                 // aligned whether a row is checked or not.
                 languageChecked.setVisibility(View.INVISIBLE);
             }
        }

        @Override
        public void unbindView(LanguageItem item) {

        }
    }
}
