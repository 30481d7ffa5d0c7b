/*
 * Builds objects tied to the one QuickPayActivity it was made with. The presenter gets that
 * activity as its view, together with the API service and session passed in, so all of its
 * callbacks report to that screen.
 */
package core.app.base.ui.activity.quickpay;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.quickpayloan.QuickPayActivity;
import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;
import nbfs.app.core.util.UserSession;

/** What the quick-pay screen is given: its presenter and its tabs' adapter. */
public class QuickPayModule {
    private final QuickPayActivity activity;

    public QuickPayModule(QuickPayActivity activity) {
        this.activity = activity;
    }

    public QuickPayPresenter providePresenter(NbfsApiService api, UserSession session) {
        return new QuickPayPresenter(activity, api, session);
    }

    public LinkedAccountsPagerAdapter providePagerAdapter() {
        // The pager uses the activity's own fragment manager, so the tab fragments belong to that
        // screen.
        return new LinkedAccountsPagerAdapter(activity.getSupportFragmentManager());
    }
}
