/*
 * Lists the items in a RecyclerView, one row per loan. The raw list is cast element by element to
 * ZeroZoneResponse at bind time. The formatter turns dates and amounts into text, and the fragment
 * supplies the format strings.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.ZeroZoneResponse;
import com.telmefen.imuthoot.ui.zerozone.ZeroZoneFragment;

import java.util.List;

import formatting.AmountFormatter;

/**
 * The Zero Zone loans, one row each: loan number and date, amount, the last day without interest and
 * the interest saved.
 */
public final class ApplyPersonalLoanBinding extends RecyclerView.Adapter<ApplyPersonalLoanBinding.Row> {
    /**
     * Raw List: a non-ZeroZoneResponse element throws ClassCastException only when its row is
     * bound.
     */
    private final List items;
    private final ZeroZoneFragment fragment;
    private final AmountFormatter formatter;

    public ApplyPersonalLoanBinding(List items, ZeroZoneFragment fragment, AmountFormatter formatter) {
        this.items = items;
        this.fragment = fragment;
        this.formatter = formatter;
    }

    /**
     * Looks up the four text views once per inflated row, so binding a recycled row needs no
     * lookups.
     */
    static final class Row extends RecyclerView.ViewHolder {
        final TextView loanNumber;
        final TextView loanAmount;
        final TextView zeroUpto;
        final TextView interestSaved;

        Row(View view) {
            super(view);
            loanNumber = view.findViewById(R.id.zero_zone_loan_number);
            loanAmount = view.findViewById(R.id.zero_zone_loan_amount);
            zeroUpto = view.findViewById(R.id.zero_zone_upto);
            interestSaved = view.findViewById(R.id.zero_zone_interest_saved);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zero_zone, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ZeroZoneResponse loan = (ZeroZoneResponse) items.get(position);
        // Joins the loan number and the formatted loan date with a middle dot, e.g. number then "
        // · " then the date.
        row.loanNumber.setText(loan.getLoan_number() + " · " + formatter.formatDate(loan.getLoan_date()));
        row.loanAmount.setText(formatter.formatAmount(loan.getLoan_amount()));
        // The formatted dates and amounts fill placeholders in string resources, so the label
        // wording comes from resources.
        row.zeroUpto.setText(fragment.getString(R.string.zero_zone_upto, formatter.formatDate(loan.getZero_interest_upto())));
        row.interestSaved.setText(fragment.getString(R.string.zero_zone_saved, formatter.formatAmount(loan.getInterest_saved())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
