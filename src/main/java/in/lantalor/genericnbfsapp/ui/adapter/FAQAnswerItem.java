/*
 * Shows one FAQ answer as a list row whose text is rendered from HTML with tappable links. The
 * answer string is set through setAnswer, and each bind passes it to bindAnswer.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

@SuppressWarnings("rawtypes")
public class FAQAnswerItem extends AbstractItem<FAQAnswerItem, FAQAnswerItem.ViewHolder> {

    public String answer;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<FAQAnswerItem> {

        @BindView(R.id.faq_answer)
        public TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(FAQAnswerItem item, List<Object> list) {
            // The text is set again on every bind because the holder may be reused for another
            // answer.
            item.bindAnswer(name, item.answer);
        }

        @Override
        public void unbindView(FAQAnswerItem item) {

        }
    }

    /**
     * Makes the text view clickable, then parses the content as HTML. Installing
     * LinkMovementMethod after the text is what lets links inside the answer respond to taps.
     */
    public void bindAnswer(TextView textView, String contentText) {
        textView.setClickable(true);
        textView.setText(Html.fromHtml(contentText));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public FAQAnswerItem setAnswer(String answer) {
        this.answer = answer;
        return this;
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.faq_listview_child;
    }

    @Override
    public int getType() {
        // A distinct view-type id, so the adapter keeps answer rows apart from question rows.
        return R.id.faq_answer_item_id;
    }
}
