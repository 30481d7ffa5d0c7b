/*
 * Holds the renewal activity passed to its constructor and builds a LoanConverter from that
 * activity, the API client and the user session, so every converter answers that activity.
 */
package nbfs.app.shared.ui.activity.iplrenewal;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.ui.activity.iplrenewal.IPLRenewalActivity;
import nbfs.app.core.util.UserSession;

public class IPLRenewalModule {
    private final IPLRenewalActivity activity;

    public IPLRenewalModule(IPLRenewalActivity activity) {
        this.activity = activity;
    }

    public LoanConverter provideLoanConverter(NbfsApiService api, UserSession session) {
        return new LoanConverter(activity, api, session);
    }
}
