/*
 * Binds each FAQResponse in the list to a recycled row, filling in the question and answer text
 * and wiring a tap that toggles the answer.
 */
package faqscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.FAQResponse;

import java.util.List;

/** The FAQ's rows: a question each; tapping it shows or hides its answer. */
public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.Row> {
    private final List<FAQResponse> items;

    /**
     * The list is kept by reference, so later changes to it appear only after the adapter is
     * notified.
     */
    public FaqAdapter(List<FAQResponse> items) {
        this.items = items;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        FAQResponse item = items.get(position);
        row.question.setText(item.getQuestion());
        row.answer.setText(item.getAnswer());
        // Rows are recycled, so the answer is collapsed on every bind; otherwise a reused row
        // could show another question's expanded answer. As a result, an opened answer closes
        // again once its row scrolls off and back.
        row.answer.setVisibility(View.GONE);
        row.itemView.setOnClickListener(v ->
                row.answer.setVisibility(row.answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;

        /**
         * The child views are found once per holder and reused for every bind.
         */
        Row(View view) {
            super(view);
            question = view.findViewById(R.id.tv_faq_question);
            answer = view.findViewById(R.id.tv_faq_answer);
        }
    }
}
