package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import e.k.a.b_2;
import e.k.a.w.a_2;

import java.util.List;

/**
 * Row in a language list. The checked flag decides both the text colour and the tick.
 */
public class LanguageItem extends a_2<LanguageItem, LanguageItem.ViewHolder> {
    public String text;
    public boolean checked;
    public String code;

    @Override
    public ViewHolder x(View v) {
        return new ViewHolder(v);
    }

    /**
     * The setters return this so they can be chained. checked has no setter and is assigned on the
     * field directly.
     */
    public LanguageItem setText(String text) {
        this.text = text;
        return this;
    }

    public LanguageItem setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public int b() {
        return R.layout.language_item;
    }

    @Override
    public int i() {
        return R.id.language_id;
    }

    public static class ViewHolder extends b_2.e_2<LanguageItem> {
        @BindView(R.id.language)
        public TextView language;

        @BindView(R.id.language_checked)
        public AppCompatImageView languageChecked;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void b(LanguageItem item, List<Object> payloads) {
             language.setText(item.text);
             // Both branches set the colour and the tick visibility, so a recycled row never keeps
             // the previous row's look.
             if (item.checked) {
                 language.setTextColor(itemView.getContext().getResources().getColor(R.color.primary_dark));
                 languageChecked.setVisibility(View.VISIBLE);
             } else {
                 language.setTextColor(itemView.getContext().getResources().getColor(R.color.grey));
                 // INVISIBLE rather than GONE keeps the tick's space, so the text does not shift
                 // when the selection changes.
                 languageChecked.setVisibility(View.INVISIBLE);
             }
        }

        @Override
        public void e(LanguageItem item) {

        }
    }
}
