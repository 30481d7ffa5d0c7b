/*
 * Binds the history tab's filter bar, transaction list, view-all row, loading row and
 * email-statement button. bind looks up the five children by id under the given root and rejects
 * any missing one with a NullPointerException that names its resource. It then casts the root to
 * LinearLayout and hands all six views to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telmefen.imuthoot.R;

/**
 * View binding of the gold-loan details' history tab (layout layout_gold_loan_history).
 */
public final class GoldLoanHistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final ConstraintLayout constraintLayoutFilter;
    /**
     * Found by id only; the binding attaches no adapter or layout manager, so the caller sets them
     * before the list can show rows.
     */
    public final RecyclerView recyclerView;
    public final LinearLayout llViewAll;
    public final LinearLayout llLoading;
    public final AppCompatButton buttonEmailStatement;

    private GoldLoanHistoryBinding(LinearLayout root, ConstraintLayout constraintLayoutFilter, RecyclerView recyclerView, LinearLayout llViewAll, LinearLayout llLoading, AppCompatButton buttonEmailStatement) {
        this.root = root;
        this.constraintLayoutFilter = constraintLayoutFilter;
        this.recyclerView = recyclerView;
        this.llViewAll = llViewAll;
        this.llLoading = llLoading;
        this.buttonEmailStatement = buttonEmailStatement;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The root must be non-null and a LinearLayout; lookups stop at the first missing id.
     */
    public static GoldLoanHistoryBinding bind(View view) {
        ConstraintLayout constraintLayoutFilter = required(view.findViewById(R.id.glh_filter), view, R.id.glh_filter);
        RecyclerView recyclerView = required(view.findViewById(R.id.glh_recycler_view), view, R.id.glh_recycler_view);
        LinearLayout llViewAll = required(view.findViewById(R.id.glh_view_all), view, R.id.glh_view_all);
        LinearLayout llLoading = required(view.findViewById(R.id.glh_loading), view, R.id.glh_loading);
        AppCompatButton buttonEmailStatement = required(view.findViewById(R.id.glh_email_statement), view, R.id.glh_email_statement);
        return new GoldLoanHistoryBinding((LinearLayout) view, constraintLayoutFilter, recyclerView, llViewAll, llLoading, buttonEmailStatement);
    }

    /**
     * Returns found when it is present; otherwise the message names the missing resource entry.
     */
    private static <T extends View> T required(T found, View root, int id) {
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}
