/*
 * Builds the offers presenter around the activity it was made with, passing on the API, session,
 * preferences and Gson; the preferences given here are where the presenter keeps its place
 * history.
 */
package nbfs.app.core.ui.activity.vas;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import in.lantalor.genericnbfsapp.data.api.NbfsApplicationsApi;
import in.lantalor.genericnbfsapp.ui.activity.vas.VASActivity;
import nbfs.app.core.util.UserSession;

/** What the offers screen is given. */
public class VasActivityModule {
    private final VASActivity activity;

    public VasActivityModule(VASActivity activity) {
        this.activity = activity;
    }

    public VasPresenter providePresenter(NbfsApplicationsApi api, UserSession session, SharedPreferences preferences, Gson gson) {
        return new VasPresenter(activity, api, session, preferences, gson);
    }
}
