package nbfs.core.app;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import app.common.core.util.AppMessenger;
import in.lantalor.genericnbfsapp.NBFSApplication;
import nbfs.app.core.ui.activity.vas.VasActivityModule;
import nbfs.app.core.ui.activity.vas.VasComponent;
import nbfs.app.core.util.UserSession;
import nbfs.core.app.user.UserApplicationsGraph;
import z.sye.space.library.PageStateLayout;

/**
 * The application-level screens of the lead, history, offers and bank-account part
 * (NBFSApplication.getApplicationComponent), written out as Dagger would generate them on the
 * application graph; a screen that works for the signed-in user takes its session from the user
 * component.
 */
public interface ApplicationsGraph {
    AccountsGraph app();

    default VasComponent plus(VasActivityModule module) {
        return activity -> {
            UserApplicationsGraph user = NBFSApplication.getInstance(activity).getUserComponent();
            UserSession session = user.accountsSession();
            activity.session = session;
            activity.preferences = app().accountsPreferences();
            activity.presenter = module.providePresenter(user.applicationsApi(), session, app().accountsPreferences(), app().accountsGson());
            activity.pageStateLayout = new PageStateLayout(activity);
            activity.layoutManager = new LinearLayoutManager(activity);
            activity.itemAnimator = new DefaultItemAnimator();
            activity.adapter = new FastItemAdapter<>();
            activity.messenger = new AppMessenger(activity);
        };
    }
}
