/*
 * Holds the location selection activity and builds its presenter with the applications API and
 * user session. Each providePresenter call makes a new VasLocationPresenter, with its own empty
 * cities list, bound to that activity.
 */
package app.nbfs.core.ui.screen.locationselection;

import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.ui.activity.vaslocationselection.VASLocationSelectionActivity;
import nbfs.app.core.util.UserSession;

/** What the offers' location selection is given. */
public class VasLocationSelectionModule {
    private final VASLocationSelectionActivity activity;

    public VasLocationSelectionModule(VASLocationSelectionActivity activity) {
        this.activity = activity;
    }

    public VasLocationPresenter providePresenter(NbfsApplicationsApi api, UserSession session) {
        return new VasLocationPresenter(activity, api, session);
    }
}
