/*
 * Binds the gold-loan details screen. It has three tab rows (summary, history, branch), each with
 * a tab text and a View, plus an action text, three content containers that each hold a nested
 * binding, and a progress bar. inflate inflates the layout and hands the root to bind. bind checks
 * every id with required and builds the nested bindings from the roots of the included layouts
 * before it constructs this object. Any missing id stops binding with a NullPointerException that
 * names it, so every view a returned instance holds directly is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the gold-loan details (layout fragment_gold_loan_details).
 */
public final class FragmentGoldLoanDetailsBinding implements ViewBinding {
    /**
     * Root cast from the bound view; bind throws ClassCastException when that view is not a
     * RelativeLayout.
     */
    public final RelativeLayout root;
    public final LinearLayout llSummary;
    public final TypefacedTextView tabSummary;
    public final View viewSummary;
    public final LinearLayout llHistory;
    public final TypefacedTextView tabHistory;
    public final View viewHistory;
    public final LinearLayout llBranch;
    public final TypefacedTextView tabBranch;
    public final View viewBranch;
    public final TypefacedTextView tvDetailsAction;
    public final ConstraintLayout constraintLayoutSummary;
    /**
     * Built by GoldLoanSummaryBinding.bind from the view under gl_summary_layout, so it refers to
     * widgets inside this same tree.
     */
    public final GoldLoanSummaryBinding summaryLayout;
    public final ConstraintLayout constraintLayoutHistory;
    public final GoldLoanHistoryBinding historyLayout;
    public final ConstraintLayout constraintLayoutBranch;
    public final GoldLoanBranchBinding branchLayout;
    public final ProgressBar progressBar;

    private FragmentGoldLoanDetailsBinding(RelativeLayout root, LinearLayout llSummary, TypefacedTextView tabSummary, View viewSummary, LinearLayout llHistory, TypefacedTextView tabHistory, View viewHistory, LinearLayout llBranch, TypefacedTextView tabBranch, View viewBranch, TypefacedTextView tvDetailsAction, ConstraintLayout constraintLayoutSummary, GoldLoanSummaryBinding summaryLayout, ConstraintLayout constraintLayoutHistory, GoldLoanHistoryBinding historyLayout, ConstraintLayout constraintLayoutBranch, GoldLoanBranchBinding branchLayout, ProgressBar progressBar) {
        this.root = root;
        this.llSummary = llSummary;
        this.tabSummary = tabSummary;
        this.viewSummary = viewSummary;
        this.llHistory = llHistory;
        this.tabHistory = tabHistory;
        this.viewHistory = viewHistory;
        this.llBranch = llBranch;
        this.tabBranch = tabBranch;
        this.viewBranch = viewBranch;
        this.tvDetailsAction = tvDetailsAction;
        this.constraintLayoutSummary = constraintLayoutSummary;
        this.summaryLayout = summaryLayout;
        this.constraintLayoutHistory = constraintLayoutHistory;
        this.historyLayout = historyLayout;
        this.constraintLayoutBranch = constraintLayoutBranch;
        this.branchLayout = branchLayout;
        this.progressBar = progressBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Shorthand form: no parent, nothing attached.
     */
    public static FragmentGoldLoanDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while attaching false lets the inflater apply the parent's layout params. The
     * view is added afterwards only if attachToParent is true, which then needs a non-null parent.
     */
    public static FragmentGoldLoanDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_gold_loan_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks run in field order, so the message names the first missing id; for example, when none
     * of these ids are in the tree, the message names gl_ll_summary.
     */
    public static FragmentGoldLoanDetailsBinding bind(View view) {
        LinearLayout llSummary = required(view.findViewById(R.id.gl_ll_summary), view, R.id.gl_ll_summary);
        TypefacedTextView tabSummary = required(view.findViewById(R.id.gl_tab_summary), view, R.id.gl_tab_summary);
        View viewSummary = required(view.findViewById(R.id.gl_view_summary), view, R.id.gl_view_summary);
        LinearLayout llHistory = required(view.findViewById(R.id.gl_ll_history), view, R.id.gl_ll_history);
        TypefacedTextView tabHistory = required(view.findViewById(R.id.gl_tab_history), view, R.id.gl_tab_history);
        View viewHistory = required(view.findViewById(R.id.gl_view_history), view, R.id.gl_view_history);
        LinearLayout llBranch = required(view.findViewById(R.id.gl_ll_branch), view, R.id.gl_ll_branch);
        TypefacedTextView tabBranch = required(view.findViewById(R.id.gl_tab_branch), view, R.id.gl_tab_branch);
        View viewBranch = required(view.findViewById(R.id.gl_view_branch), view, R.id.gl_view_branch);
        TypefacedTextView tvDetailsAction = required(view.findViewById(R.id.gl_details_action), view, R.id.gl_details_action);
        ConstraintLayout constraintLayoutSummary = required(view.findViewById(R.id.gl_cl_summary), view, R.id.gl_cl_summary);
        // The root of the included layout is fetched and checked before its own bind runs, so a
        // missing include reports gl_summary_layout instead of failing inside the nested binding.
        View summaryLayoutView = view.findViewById(R.id.gl_summary_layout);
        GoldLoanSummaryBinding summaryLayout = GoldLoanSummaryBinding.bind(required(summaryLayoutView, view, R.id.gl_summary_layout));
        ConstraintLayout constraintLayoutHistory = required(view.findViewById(R.id.gl_cl_history), view, R.id.gl_cl_history);
        View historyLayoutView = view.findViewById(R.id.gl_history_layout);
        // Same pattern for the history include: its nested bind receives a view that has already
        // been confirmed to exist.
        GoldLoanHistoryBinding historyLayout = GoldLoanHistoryBinding.bind(required(historyLayoutView, view, R.id.gl_history_layout));
        ConstraintLayout constraintLayoutBranch = required(view.findViewById(R.id.gl_cl_branch), view, R.id.gl_cl_branch);
        View branchLayoutView = view.findViewById(R.id.gl_branch_layout);
        GoldLoanBranchBinding branchLayout = GoldLoanBranchBinding.bind(required(branchLayoutView, view, R.id.gl_branch_layout));
        // The progress bar is looked up last, so a layout missing only this view still fails after
        // all three nested bindings were built.
        ProgressBar progressBar = required(view.findViewById(R.id.gl_progress_bar), view, R.id.gl_progress_bar);
        // The root is cast only after every lookup has passed.
        return new FragmentGoldLoanDetailsBinding((RelativeLayout) view, llSummary, tabSummary, viewSummary, llHistory, tabHistory, viewHistory, llBranch, tabBranch, viewBranch, tvDetailsAction, constraintLayoutSummary, summaryLayout, constraintLayoutHistory, historyLayout, constraintLayoutBranch, branchLayout, progressBar);
    }

    /**
     * Returns found when present; otherwise throws NullPointerException carrying
     * getResourceName(id), the full package:type/name string of the id.
     */
    private static <T extends View> T required(T found, View root, int id) {
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}
