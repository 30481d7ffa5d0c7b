/*
 * Runs the startup screen: it checks connectivity, applies the stored language or asks for one,
 * and then asks the injected presenter for configuration. onCreate binds the views, installs a
 * process-wide drawer image loader, sets the version footer, clears the guest flag and runs the
 * network check last, because that check needs both the bound views and the injected fields. The
 * retry button repeats the check. The language dialog reports back through onLanguageSelected,
 * which stores the choice and notifies the presenter instead of calling fetchConfig directly.
 * navigateToHome builds the user-scoped component before leaving for HomeActivity.
 */
package in.lantalor.genericnbfsapp.ui.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import lib.nbfs.app.di.module.splash.SplashModule;
import lib.nbfs.app.di.module.splash.SplashPresenter;
import lib.nbfs.app.util.AppSettings;
import lib.nbfs.app.util.LanguageSource;
import lib.nbfs.app.util.NetworkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LanguageDialogFragment;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Receives the choice from the LanguageDialogFragment that refreshNetworkState shows when no
 * language is stored.
 */
public class SplashActivity extends AbstractBaseAppCompatActivity implements LanguageDialogFragment.LanguageActionListener {
    @Inject
    public SplashPresenter splashPresenter;
    @BindView(R.id.footer_about)
    public TextView version;
    @BindView(R.id.ll_no_internet_container)
    public LinearLayout llNoInternetContainer;
    @Inject
    public LanguageSource languagePreference;
    @Inject
    public AppSettings drawableFactory;

    @Override
    public void setupViews() {
        // Injects through SplashModule bound to this activity, which fills splashPresenter,
        // languagePreference and drawableFactory; those fields stay null until this runs.
        NBFSApplication.getInstance(this).getAppComponent()
                .addModule(new SplashModule(this))
                .inject(this);
    }

    /**
     * When the network is down, this only swaps the version footer for the no-internet container
     * and does nothing else. The retry button calls it again.
     */
    public final void refreshNetworkState() {
        NetworkUtils networkUtils = new NetworkUtils();
        if (networkUtils.isNetworkAvailable(this)) {
            version.setVisibility(View.VISIBLE);
            llNoInternetContainer.setVisibility(View.GONE);
            // A null language means none is stored yet. In that case the config fetch is skipped
            // here, and the flow continues from onLanguageSelected once the dialog reports a
            // choice.
            if (languagePreference.getLanguage() != null) {
                setAppLocale(languagePreference.getLanguage());
                splashPresenter.fetchConfig(1);
            } else {
                LanguageDialogFragment languageDialogFragment = new LanguageDialogFragment();
                languageDialogFragment.setLanguageSource(languagePreference);
                languageDialogFragment.show(getSupportFragmentManager(), "language");
            }
        } else {
            version.setVisibility(View.GONE);
            llNoInternetContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the locale from the code alone, so "hi" gives a language with no country. It then
     * rewrites the shared resources configuration, which affects strings loaded afterwards but not
     * text already shown.
     */
    public final void setAppLocale(String localeCode) {
        Locale locale = new Locale(localeCode);
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        getResources().updateConfiguration(config, dm);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The placeholder is a drawable made by AppSettings from the accent and white colours. set
        // loads the URI with Glide, center-cropped to 24x24, and shows the same placeholder while
        // loading and on error. cancel clears any pending Glide request for that view.
        AbstractDrawerImageLoader callbacks = new AbstractDrawerImageLoader() {
            @Override
            public Drawable placeholder(Context context, String content) {
                return drawableFactory.createDrawable(R.color.accent, R.color.white);
            }

            @Override
            public void cancel(ImageView imageView) {
                Glide.with(imageView.getContext()).clear(imageView);
            }

            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {
                Glide.with(imageView.getContext())
                        .load(uri)
                        .apply(new RequestOptions().placeholder(placeholder).error(placeholder).centerCrop().override(24, 24))
                        .into(imageView);
            }
        };
        // Registers the loader globally, so drawers opened on later screens use it too.
        DrawerImageLoader.init(callbacks);
        version.setText(getString(R.string.about_us_version) + " v2.9.1");
        NBFSApplication.getInstance(this).setGuest(false);
        refreshNetworkState();
    }

    /**
     * The user component must exist before HomeActivity starts, because later screens such as
     * SuccessFailureActivity inject from getUserComponent. finish removes the splash screen from
     * the back stack.
     */
    public void navigateToHome(User user) {
        NBFSApplication.getInstance(this).createUserComponent(user);
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }


    @OnClick(R.id.bt_retry)
    public void onViewClicked() {
        refreshNetworkState();
    }

    @Override
    public void onLanguageSelected(String language) {
        // Stored before anything else, so a later refreshNetworkState sees a non-null language and
        // takes the fetchConfig path.
        languagePreference.setLanguage(language);
        setAppLocale(language);
        splashPresenter.onLanguageChanged();
    }
}
