/*
 * Inflates or wraps the my-loans layout and gathers into final fields its tab strip, eight tabs
 * (each with a container, a label and an underline view) and its toolbar. inflate builds the view
 * tree and hands it to bind. bind looks up every child by id and passes each through required, so
 * the first missing view throws. It then binds the toolbar through ToolbarBinding.bind and only
 * after that constructs the binding with the root cast to RelativeLayout. getRoot returns that
 * root, which callers use as the screen's content view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the my-loans screen (layout my_loans): the tab strip, each tab's layout, title and underline, and the toolbar.
 */
public final class MyLoansBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to RelativeLayout. A layout whose top view is of
     * another class fails in bind with ClassCastException.
     */
    public final RelativeLayout root;
    public final HorizontalScrollView tabScrollView;
    public final RelativeLayout layoutDefaultTab;
    public final RelativeLayout layoutHomeLoanTab;
    public final RelativeLayout layoutInstaPlTab;
    public final RelativeLayout layoutLoanRenewTab;
    public final RelativeLayout layoutQuickPayTab;
    public final RelativeLayout layoutRenewTab;
    public final RelativeLayout layoutTopupTab;
    public final RelativeLayout layoutVehicleLoanTab;
    /**
     * Built from the child with id toolbar by ToolbarBinding.bind, which casts that child, so it
     * must itself be a Toolbar.
     */
    public final ToolbarBinding toolbarLayout;
    public final TypefacedTextView tvDefaultTab;
    public final TypefacedTextView tvHomeLoanTab;
    public final TypefacedTextView tvInstaPlTab;
    public final TypefacedTextView tvLoanRenewTab;
    public final TypefacedTextView tvQuickPayTab;
    public final TypefacedTextView tvRenewTab;
    public final TypefacedTextView tvTopupTab;
    public final TypefacedTextView tvVehicleLoanTab;
    public final View lineDefaultTab;
    public final View lineHomeLoanTab;
    public final View lineInstaPlTab;
    public final View lineLoanRenewTab;
    public final View lineQuickPayTab;
    public final View lineRenewTab;
    public final View lineTopupTab;
    public final View lineVehicleLoanTab;

    /**
     * Stores each argument in order with no check. Nine RelativeLayout, eight TypefacedTextView
     * and eight View parameters sit in runs of one type, so a swapped pair compiles and binds the
     * wrong view.
     */
    public MyLoansBinding(RelativeLayout root, HorizontalScrollView tabScrollView, RelativeLayout layoutDefaultTab, RelativeLayout layoutHomeLoanTab, RelativeLayout layoutInstaPlTab, RelativeLayout layoutLoanRenewTab, RelativeLayout layoutQuickPayTab, RelativeLayout layoutRenewTab, RelativeLayout layoutTopupTab, RelativeLayout layoutVehicleLoanTab, ToolbarBinding toolbarLayout, TypefacedTextView tvDefaultTab, TypefacedTextView tvHomeLoanTab, TypefacedTextView tvInstaPlTab, TypefacedTextView tvLoanRenewTab, TypefacedTextView tvQuickPayTab, TypefacedTextView tvRenewTab, TypefacedTextView tvTopupTab, TypefacedTextView tvVehicleLoanTab, View lineDefaultTab, View lineHomeLoanTab, View lineInstaPlTab, View lineLoanRenewTab, View lineQuickPayTab, View lineRenewTab, View lineTopupTab, View lineVehicleLoanTab) {
        this.root = root;
        this.tabScrollView = tabScrollView;
        this.layoutDefaultTab = layoutDefaultTab;
        this.layoutHomeLoanTab = layoutHomeLoanTab;
        this.layoutInstaPlTab = layoutInstaPlTab;
        this.layoutLoanRenewTab = layoutLoanRenewTab;
        this.layoutQuickPayTab = layoutQuickPayTab;
        this.layoutRenewTab = layoutRenewTab;
        this.layoutTopupTab = layoutTopupTab;
        this.layoutVehicleLoanTab = layoutVehicleLoanTab;
        this.toolbarLayout = toolbarLayout;
        this.tvDefaultTab = tvDefaultTab;
        this.tvHomeLoanTab = tvHomeLoanTab;
        this.tvInstaPlTab = tvInstaPlTab;
        this.tvLoanRenewTab = tvLoanRenewTab;
        this.tvQuickPayTab = tvQuickPayTab;
        this.tvRenewTab = tvRenewTab;
        this.tvTopupTab = tvTopupTab;
        this.tvVehicleLoanTab = tvVehicleLoanTab;
        this.lineDefaultTab = lineDefaultTab;
        this.lineHomeLoanTab = lineHomeLoanTab;
        this.lineInstaPlTab = lineInstaPlTab;
        this.lineLoanRenewTab = lineLoanRenewTab;
        this.lineQuickPayTab = lineQuickPayTab;
        this.lineRenewTab = lineRenewTab;
        this.lineTopupTab = lineTopupTab;
        this.lineVehicleLoanTab = lineVehicleLoanTab;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is never
     * attached.
     */
    public static MyLoansBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyLoansBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, even when the caller asks to attach. With attach true,
        // inflate would return the parent rather than the layout root, and bind needs the root.
        // The parent still supplies layout params here.
        View view = inflater.inflate(R.layout.my_loans, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MyLoansBinding bind(View view) {
        // findViewById searches the whole subtree under view and returns the first match or null;
        // required turns null into an exception.
        HorizontalScrollView tabScrollView = required(view.findViewById(R.id.tab_scroll_view), view, R.id.tab_scroll_view);
        RelativeLayout layoutDefaultTab = required(view.findViewById(R.id.layout_default_tab), view, R.id.layout_default_tab);
        // Field names and ids differ for these tabs: layoutHomeLoanTab reads first_layout,
        // layoutInstaPlTab second_layout, layoutLoanRenewTab product_card1, layoutRenewTab
        // fifth_layout and layoutVehicleLoanTab sixth_layout. Keep these pairings in step with the
        // layout.
        RelativeLayout layoutHomeLoanTab = required(view.findViewById(R.id.first_layout), view, R.id.first_layout);
        RelativeLayout layoutInstaPlTab = required(view.findViewById(R.id.second_layout), view, R.id.second_layout);
        RelativeLayout layoutLoanRenewTab = required(view.findViewById(R.id.product_card1), view, R.id.product_card1);
        RelativeLayout layoutQuickPayTab = required(view.findViewById(R.id.layout_quick_pay_tab), view, R.id.layout_quick_pay_tab);
        RelativeLayout layoutRenewTab = required(view.findViewById(R.id.fifth_layout), view, R.id.fifth_layout);
        RelativeLayout layoutTopupTab = required(view.findViewById(R.id.layout_topup_tab), view, R.id.layout_topup_tab);
        RelativeLayout layoutVehicleLoanTab = required(view.findViewById(R.id.sixth_layout), view, R.id.sixth_layout);
        // The raw view is fetched and passed through required before ToolbarBinding.bind. A
        // missing toolbar therefore throws with its id named, instead of failing inside the
        // toolbar binding's own findViewById on null.
        View toolbarLayoutView = view.findViewById(R.id.toolbar);
        ToolbarBinding toolbarLayout = ToolbarBinding.bind(required(toolbarLayoutView, view, R.id.toolbar));
        TypefacedTextView tvDefaultTab = required(view.findViewById(R.id.tv_default_tab), view, R.id.tv_default_tab);
        // These label ids also differ from the field names: tvHomeLoanTab reads second_text,
        // tvInstaPlTab third_text, tvRenewTab fourth_text and tvVehicleLoanTab sixth_text.
        TypefacedTextView tvHomeLoanTab = required(view.findViewById(R.id.second_text), view, R.id.second_text);
        TypefacedTextView tvInstaPlTab = required(view.findViewById(R.id.third_text), view, R.id.third_text);
        TypefacedTextView tvLoanRenewTab = required(view.findViewById(R.id.tv_loan_renew_tab), view, R.id.tv_loan_renew_tab);
        TypefacedTextView tvQuickPayTab = required(view.findViewById(R.id.tv_quick_pay_tab), view, R.id.tv_quick_pay_tab);
        TypefacedTextView tvRenewTab = required(view.findViewById(R.id.fourth_text), view, R.id.fourth_text);
        TypefacedTextView tvTopupTab = required(view.findViewById(R.id.tv_topup_tab), view, R.id.tv_topup_tab);
        TypefacedTextView tvVehicleLoanTab = required(view.findViewById(R.id.sixth_text), view, R.id.sixth_text);
        View lineDefaultTab = required(view.findViewById(R.id.line_default_tab), view, R.id.line_default_tab);
        View lineHomeLoanTab = required(view.findViewById(R.id.line_home_loan_tab), view, R.id.line_home_loan_tab);
        View lineInstaPlTab = required(view.findViewById(R.id.line_insta_pl_tab), view, R.id.line_insta_pl_tab);
        View lineLoanRenewTab = required(view.findViewById(R.id.line_loan_renew_tab), view, R.id.line_loan_renew_tab);
        View lineQuickPayTab = required(view.findViewById(R.id.line_quick_pay_tab), view, R.id.line_quick_pay_tab);
        View lineRenewTab = required(view.findViewById(R.id.line_renew_tab), view, R.id.line_renew_tab);
        View lineTopupTab = required(view.findViewById(R.id.line_topup_tab), view, R.id.line_topup_tab);
        View lineVehicleLoanTab = required(view.findViewById(R.id.line_vehicle_loan_tab), view, R.id.line_vehicle_loan_tab);
        // Runs only after every lookup above has succeeded, so a binding is never built with a
        // missing view.
        return new MyLoansBinding((RelativeLayout) view, tabScrollView, layoutDefaultTab, layoutHomeLoanTab, layoutInstaPlTab, layoutLoanRenewTab, layoutQuickPayTab, layoutRenewTab, layoutTopupTab, layoutVehicleLoanTab, toolbarLayout, tvDefaultTab, tvHomeLoanTab, tvInstaPlTab, tvLoanRenewTab, tvQuickPayTab, tvRenewTab, tvTopupTab, tvVehicleLoanTab, lineDefaultTab, lineHomeLoanTab, lineInstaPlTab, lineLoanRenewTab, lineQuickPayTab, lineRenewTab, lineTopupTab, lineVehicleLoanTab);
    }

    /**
     * Returns found unchanged when present. When found is null, it throws NullPointerException
     * with the resource name from getResourceName, e.g. a message ending in id/tab_scroll_view, so
     * the log shows which id the layout lacks.
     */
    private static <T extends View> T required(T found, View root, int id) {
        // Only null is checked here. T is inferred from the assignment in bind, so a found view of
        // another class fails with ClassCastException at that assignment instead.
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}
