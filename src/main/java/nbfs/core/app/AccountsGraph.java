package nbfs.core.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.telmefen.imuthoot.R;

import app.common.core.util.AppMessenger;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.request.Request;
import nbfs.app.core.ui.screen.faq.FaqComponent;
import nbfs.app.core.ui.screen.faq.FaqModule;
import nbfs.core.app.ui.screen.linkproduct.LinkProductComponent;
import nbfs.core.app.ui.screen.linkproduct.LinkProductModule;
import nbfs.app.core.util.UserSession;
import in.lantalor.genericnbfsapp.NBFSApplication;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import z.sye.space.library.PageStateLayout;

/**
 * The application-level screens of the account, application and information part,
 * written out as Dagger would generate them: AppComponent takes these over and DaggerAppComponent
 * hands in what they are made from.
 */
public interface AccountsGraph {
    Context accountsContext();

    SharedPreferences accountsPreferences();

    Gson accountsGson();

    /** The client of these screens' calls, on the "api_base_url" setting (by default this machine). */
    default NbfsAccountsApi accountsApi() {
        String baseUrl = accountsPreferences().getString("api_base_url", accountsContext().getString(R.string.api_base_url));
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(accountsGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NbfsAccountsApi.class);
    }

    /** The envelope of a call made without a signed-in user. */
    default <T> Request<T> guestRequest(T data) {
        Request<T> request = new Request<>(null, "0", "0",
                Settings.Secure.getString(accountsContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        request.data = data;
        return request;
    }

    default FaqComponent plus(FaqModule module) {
        return activity -> {
            activity.layoutManager = new LinearLayoutManager(activity);
            activity.itemAnimator = new DefaultItemAnimator();
            activity.adapter = new FastItemAdapter<>();
            activity.pageStateLayout = new PageStateLayout(activity);
            activity.presenter = module.providePresenter(accountsApi(), this);
            activity.messenger = new AppMessenger(activity);
        };
    }

    /** The screen works for the signed-in user, whose session the user component holds. */
    default LinkProductComponent linkProductComponent(LinkProductModule module) {
        return activity -> {
            UserSession session = NBFSApplication.getInstance(activity).getUserComponent().accountsSession();
            activity.preferences = accountsPreferences();
            activity.userSession = session;
            activity.pageStateLayout = new PageStateLayout(activity);
            activity.presenter = module.providePresenter(accountsApi(), session);
            activity.messenger = new AppMessenger(activity);
        };
    }
}
