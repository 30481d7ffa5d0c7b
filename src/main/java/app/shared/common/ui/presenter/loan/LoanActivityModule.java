/*
 * Builds the my-loans screen's parts around the one activity it is made with. The presenter gets
 * that activity as its view and the layout manager gets it as its context; the other providers
 * need nothing from it. Every provider returns a new object on each call.
 */
package app.shared.common.ui.presenter.loan;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.expandable.ExpandableExtension;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.loan.LoanActivity;
import nbfs.app.core.util.UserSession;

/** What the my-loans screen is given: its presenter, the list's adapter and its expanding cards. */
public class LoanActivityModule {
    /**
     * Kept only to hand on to the presenter and the layout manager.
     */
    private final LoanActivity activity;

    public LoanActivityModule(LoanActivity activity) {
        this.activity = activity;
    }

    public CustomerAccountState providePresenter(NbfsApiService api, UserSession session) {
        // The api and session come from the caller; the activity is the presenter's view.
        return new CustomerAccountState(activity, api, session);
    }

    public FastItemAdapter<IItem> provideAdapter() {
        return new FastItemAdapter<>();
    }

    public ExpandableExtension<IItem> provideExpandableExtension() {
        return new ExpandableExtension<>();
    }

    public LinearLayoutManager provideLayoutManager() {
        // A vertical list by default, using the activity as its context.
        return new LinearLayoutManager(activity);
    }

    public DefaultItemAnimator provideItemAnimator() {
        return new DefaultItemAnimator();
    }
}
