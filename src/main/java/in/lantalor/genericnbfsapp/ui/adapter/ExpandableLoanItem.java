/*
 * Represents one loan as a top-level, expandable card in a FastAdapter list and binds its row. The
 * static create sets the loan and the action listener. Chained setters add titles, children and
 * the expanded flag, and the adapter reads them through the IExpandable and ISubItem methods. On
 * bind, the holder chooses which action buttons show from the loan's transMode and flags, and
 * wires each button to the listener. The single detail child is built lazily: on bind when
 * loan.isServiceCalled is set, or after a pay or withdraw click fetches the details.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import shared.app.core.data.remote.model.ApiError;
import app.shared.common.ui.view.LoanActionListener;
import app.shared.common.ui.view.LoanDetailItem2;
import app.core.common.util.FormatUtils;
import app.core.common.util.LoanCallback;

import in.lantalor.genericnbfsapp.data.model.Loan;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw-type warnings are suppressed because IExpandable, ISubItem and the child lists are used
 * without type arguments.
 */
@SuppressWarnings("rawtypes")
public class ExpandableLoanItem extends AbstractItem<ExpandableLoanItem, RecyclerView.ViewHolder> implements IItem<ExpandableLoanItem, RecyclerView.ViewHolder>, IExpandable, ISubItem {

    /**
     * Null or empty until populateChildrenIfEmpty adds the single detail item. getSubItems and
     * getChildren both return this same list.
     */
    public List<LoanDetailItem2> children;
    /**
     * The adapter reads this through isExpanded and writes it through withIsExpanded. bindView
     * uses it to hide or show pay_view.
     */
    public boolean expanded;
    public String primaryLabel;
    public String secondaryLabel;
    public Loan loan;
    /**
     * May be null. The top-up, renew-normal, pay and withdraw handlers return, or skip the call,
     * when it is null.
     */
    private LoanActionListener listener;
    public String title;
    public String subtitle;
    /**
     * Filled from the row's context on the first bind and handed to the detail child when that
     * child is built. It stays null until the item is bound.
     */
    private Resources resources;

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Only the loan and the listener are set here. Titles, children and the expanded flag keep
     * their defaults (null, null, false) until the caller chains the other setters.
     */
    public static ExpandableLoanItem create(Loan loan, LoanActionListener listener) {
        return new ExpandableLoanItem()
                .setLoan(loan)
                .setListener(listener);
    }

    public ExpandableLoanItem setDetails(String primaryLabel, String secondaryLabel) {
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        return this;
    }

    public ExpandableLoanItem setExpandedFlag(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public ExpandableLoanItem setListener(LoanActionListener listener) {
        this.listener = listener;
        return this;
    }

    public ExpandableLoanItem setLoan(Loan loan) {
        this.loan = loan;
        return this;
    }

    /**
     * The list is raw so that buildChildren's List of IItem can be stored in the typed field. Only
     * LoanDetailItem2 elements should be passed, since e() returns this list as that type.
     */
    public ExpandableLoanItem setChildren(List children) {
        this.children = children;
        return this;
    }

    @Override
    public List<LoanDetailItem2> getSubItems() {
        return children;
    }

    public List<LoanDetailItem2> getChildren() {
        return children;
    }

    /** The card's title (the loan number) and subtitle. */
    public ExpandableLoanItem setLabels(String title, String subtitle) {
        return setTitles(title, subtitle);
    }

    @Override
    public Object withSubItems(List subItems) {
        return setChildren(subItems);
    }

    public ExpandableLoanItem setTitles(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    /** A loan's row is on the list's top level: collapsing the row above stops here. */
    @Override
    public IItem getParent() {
        return null;
    }

    @Override
    public Object withParent(IItem parent) {
        return this;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public Object withIsExpanded(boolean expanded) {
        return setExpandedFlag(expanded);
    }

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.loan_card;
    }

    @Override
    public int getType() {
        return R.id.my_loans_id;
    }

    @Override
    public boolean isAutoExpanding() {
        return false;
    }

    /**
     * Holders are reused across loans, so bindView resets every button's visibility and listener
     * on each bind rather than relying on what the last loan left.
     */
    public static class ViewHolder extends FastAdapter.ViewHolder<ExpandableLoanItem> {

        @BindView(R.id.my_loan_availed_on_date)
        public TextView availedOn;

        @BindView(R.id.my_loan_amount)
        public TextView loanAmount;

        @BindView(R.id.my_loan_pay_button)
        public Button payAmount;

        @BindView(R.id.my_loan_renew_button)
        public Button renewButton;

        @BindView(R.id.withdraw_button)
        public AppCompatButton withdrawButton;

        @BindView(R.id.top_up_button)
        public AppCompatButton top_up_button;

        @BindView(R.id.renew_normal_loan_button)
        public AppCompatButton renew_normal_loan_button;

        @BindView(R.id.loan_card_item_title)
        public TextView cardItemTitle;

        @BindView(R.id.loan_card_item_sub_title)
        public TextView cardItemSubTitle;

        @BindView(R.id.progressBar)
        public ProgressBar progressBar;

        @BindView(R.id.my_loan_availed_on)
        public TextView loanDateTitle;

        @BindView(R.id.pay_view)
        public View pay_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before bindView, which reads every annotated field.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(final ExpandableLoanItem item, List<Object> payloads) {
            // Cached once per item so that buildChildren can pass Resources to the detail child
            // without needing a view.
            if (item.getResources() == null) {
                item.setResources(itemView.getContext().getResources());
            }

            // Pay and renew are mutually exclusive here: transMode 4 shows renew and hides pay,
            // and every other mode does the reverse. The quick-pay block below may still hide
            // renew.
            payAmount.setVisibility(item.loan.transMode == 4 ? View.GONE : View.VISIBLE);
            renewButton.setVisibility(item.loan.transMode == 4 ? View.VISIBLE : View.GONE);
            // The same transMode 4 test picks which date label is shown.
            loanDateTitle.setText(item.loan.transMode == 4 ? R.string.my_loans_effective_date : R.string.availed_on_text);
            cardItemTitle.setText(item.title);
            // A null or empty subtitle hides the line instead of leaving a blank row.
            if (!TextUtils.isEmpty(item.subtitle)) {
                cardItemSubTitle.setText(item.subtitle);
                cardItemSubTitle.setVisibility(View.VISIBLE);
            } else cardItemSubTitle.setVisibility(View.GONE);

            boolean isChildLoan;
            // isChildLoan is true when either collateral field is null or isCollateralParentChild
            // equals "5", and false otherwise. It only affects the top-up button below.
            if ((item.loan.collateralLoanadvanceid == null) || item.loan.isCollateralParentChild == null || item.loan.isCollateralParentChild.equals("5"))
                isChildLoan = true;
            else
                isChildLoan = false;

            // Only transMode 1 can show top-up or renew-normal, and never both at once. Renew
            // wins, and top-up also needs isChildLoan. Example: transMode 1, isRenewAvailable
            // false, isTopUpAvailable true, isCollateralParentChild "5" shows top-up and hides
            // renew-normal. Every other branch hides both buttons, so a reused holder keeps no
            // stale button.
            if (item.loan.transMode == 1) {
                if (item.loan.isRenewAvailable) {
                    renew_normal_loan_button.setVisibility(View.VISIBLE);
                    top_up_button.setVisibility(View.GONE);
                } else if (item.loan.isTopUpAvailable) {
                    if (isChildLoan) {
                        top_up_button.setVisibility(View.VISIBLE);
                        renew_normal_loan_button.setVisibility(View.GONE);
                    } else {
                        top_up_button.setVisibility(View.GONE);
                        renew_normal_loan_button.setVisibility(View.GONE);
                    }
                } else {
                    top_up_button.setVisibility(View.GONE);
                    renew_normal_loan_button.setVisibility(View.GONE);
                }
            } else {
                top_up_button.setVisibility(View.GONE);
                renew_normal_loan_button.setVisibility(View.GONE);
            }
            // Withdraw shows only for transMode 3.
            withdrawButton.setVisibility(item.loan.transMode == 3 ? View.VISIBLE : View.GONE);
            // Runs after the mode checks so it overrides them. Quick-pay loans lose every action
            // button, while the pay button keeps the state set above.
            if (item.loan.isQuickPay) {
                top_up_button.setVisibility(View.GONE);
                renew_normal_loan_button.setVisibility(View.GONE);
                withdrawButton.setVisibility(View.GONE);
                renewButton.setVisibility(View.GONE);
            }

            // A secondary customer loses top-up and withdraw. Renew-normal and the other buttons
            // keep the state already chosen.
            if (item.loan.isSecondaryCustomer) {
                top_up_button.setVisibility(View.GONE);
                withdrawButton.setVisibility(View.GONE);
            }
            availedOn.setText(FormatUtils.formatLoanDate(item.loan.availedOn));
            loanAmount.setText(FormatUtils.formatPrice(item.loan.loanAmount));

            // Listeners are replaced on every bind so that each click acts on the item now shown
            // in this reused holder.
            top_up_button.setOnClickListener(v -> onTopUpClicked(item, v));
            renew_normal_loan_button.setOnClickListener(v -> onRenewNormalClicked(item, v));
            payAmount.setOnClickListener(v -> onPayClicked(item, v));
            withdrawButton.setOnClickListener(v -> onWithdrawClicked(item, v));
            renewButton.setOnClickListener(v -> onRenewClicked(item, v));

            // When details are already loaded, the detail child is built now, using the current
            // adapter position, if it is still missing. Later binds leave an existing child as it
            // is.
            if (item.loan.isServiceCalled) {
                item.populateChildrenIfEmpty(item.loan, getAdapterPosition(), ExpandableLoanItem.getListener(item));
            }
            // pay_view is hidden whenever the card is expanded and shown whenever it is collapsed.
            item.setViewHidden(pay_view, item.isExpanded());
        }

        /**
         * Forwards the loan and the current adapter position to the listener. Does nothing when
         * there is no listener.
         */
        private void onTopUpClicked(ExpandableLoanItem item1, View v) {
            if (ExpandableLoanItem.getListener(item1) == null) {
                return;
            }
            ExpandableLoanItem.getListener(item1).onTopUpClick(item1.loan, getAdapterPosition());
        }

        private void onRenewNormalClicked(ExpandableLoanItem item1, View v) {
            if (ExpandableLoanItem.getListener(item1) == null) {
                return;
            }
            ExpandableLoanItem.getListener(item1).onRenewNormalLoanClick(item1.loan, getAdapterPosition());
        }

        /**
         * If details are not yet loaded, the spinner replaces the pay button while they are
         * fetched. Then the detail child is built, pay_view is hidden and the click is reported.
         * If details are already loaded, the loan is marked as paying and the click is reported at
         * once.
         */
        private void onPayClicked(ExpandableLoanItem expandableItem, View v) {

            if (ExpandableLoanItem.getListener(expandableItem) == null) {
                return;
            }
            // The card's position is looked up in its adapter when the answer comes: cards above may have opened meanwhile.
            final FastAdapter adapter = (FastAdapter) getBindingAdapter();

            if (!expandableItem.loan.isServiceCalled) {
                expandableItem.showLoading(progressBar, payAmount, true);
                ExpandableLoanItem.getListener(expandableItem).fetchLoanDetails(expandableItem.loan, true).subscribe(new LoanCallback<Loan>() {
                    @Override
                    public void onSuccess(Loan loan) {
                        super.onSuccess(loan);
                        final int position = adapter.getPosition(expandableItem);
                        expandableItem.showLoading(progressBar, payAmount, false);
                        // The fetched loan, not item.loan, is marked as paying and passed on.
                        // item.loan itself is not replaced on this path.
                        loan.isPaying = true;
                        expandableItem.populateChildrenIfEmpty(loan, position, ExpandableLoanItem.getListener(expandableItem));
                        // Hides the pay area as an expanded card would. The expanded flag itself
                        // is not changed here.
                        expandableItem.setViewHidden(pay_view, true);
                        ExpandableLoanItem.getListener(expandableItem).onPayClick(position, loan);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        // The spinner is removed on failure too, so the pay button returns before
                        // the listener reports the error with the readable loan number.
                        expandableItem.showLoading(progressBar, payAmount, false);
                        ExpandableLoanItem.getListener(expandableItem).onLoanDetailsError(getAdapterPosition(), expandableItem.loan.getReadableLoanNumber(), apiError);
                    }
                });
            } else {
                expandableItem.loan.isPaying = true;
                expandableItem.setViewHidden(pay_view, true);
                ExpandableLoanItem.getListener(expandableItem).onPayClick(getAdapterPosition(), expandableItem.loan);
            }
        }

        /**
         * Follows the same two paths as pay, with two differences. Progress is shown through the
         * listener's showProgress instead of the row's spinner. On success, the fetched loan
         * replaces item.loan before the child is built and the click is reported.
         */
        private void onWithdrawClicked(ExpandableLoanItem expandableItem, View v) {
            if (!expandableItem.loan.isServiceCalled) {
                if (ExpandableLoanItem.getListener(expandableItem) != null) {
                    ExpandableLoanItem.getListener(expandableItem).showProgress(true);
                    ExpandableLoanItem.getListener(expandableItem).fetchLoanDetails(expandableItem.loan, true).subscribe(new LoanCallback<Loan>() {
                        @Override
                        public void onSuccess(Loan loan) {
                            super.onSuccess(loan);
                            expandableItem.loan = loan;
                            expandableItem.populateChildrenIfEmpty(loan, getAdapterPosition(), ExpandableLoanItem.getListener(expandableItem));
                            ExpandableLoanItem.getListener(expandableItem).onWithdrawClick(expandableItem.loan, getAdapterPosition());
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            super.onError(apiError);
                            ExpandableLoanItem.getListener(expandableItem).showProgress(false);
                        }
                    });
                }
            } else {
                if (ExpandableLoanItem.getListener(expandableItem) != null) {
                    ExpandableLoanItem.getListener(expandableItem).onWithdrawClick(expandableItem.loan, getAdapterPosition());
                }
            }
        }

        private void onRenewClicked(ExpandableLoanItem item, View v){
            ExpandableLoanItem.getListener(item).onRenewClick(item.loan, getAdapterPosition());
        }

        /**
         * Nothing to release here, because bindView overwrites every view state and listener on
         * the next bind.
         */
        @Override
        public void unbindView(ExpandableLoanItem item) {

        }

    }

    /**
     * Builds a one-element list holding the detail item for this loan, its adapter position, the
     * cached resources and the listener. It then links the child back to this card through
     * withParent. The resources passed are null if the card was never bound.
     */
    private List<IItem> buildChildren(Loan loan, int adapterPosition, LoanActionListener listener) {
        List<IItem> children = new ArrayList<>(1);
        children.add(LoanDetailItem2.create(loan, adapterPosition, getResources(), listener));
        ((ISubItem) children.get(0)).withParent(this);
        return children;
    }

    /**
     * Hides the given view when the flag is true and shows it when the flag is false.
     */
    private void setViewHidden(View pay_view, boolean isExpanded) {
        pay_view.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
    }

    private void populateChildrenIfEmpty(Loan loan, int adapterPosition, LoanActionListener listener) {
        // A non-empty list is kept, so later calls with a newer loan or position do not rebuild
        // the child. Example: after a withdraw fetch replaces item.loan, an existing child still
        // holds the loan it was built with.
        if (children == null || children.size() <= 0) {
            setChildren(buildChildren(loan, adapterPosition, listener));
        }
    }

    /**
     * Swaps the spinner and the pay button: true shows the spinner and hides pay, and false does
     * the reverse.
     */
    private void showLoading(ProgressBar progressBar, Button payAmount, boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        payAmount.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    private Resources getResources() {
        return resources;
    }

    private void setResources(Resources resources) {
        this.resources = resources;
    }

    /**
     * Static accessor used by the holder's handlers. The returned listener may be null.
     */
    private static LoanActionListener getListener(ExpandableLoanItem item) {
        return item.listener;
    }
}
