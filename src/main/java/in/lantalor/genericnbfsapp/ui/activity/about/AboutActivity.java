/*
 * Shows an about screen: it binds its views, sets the toolbar title and an up arrow, fills a
 * version footer and underlines two buttons that open the terms and privacy pages through
 * UrlLauncher.
 */
package in.lantalor.genericnbfsapp.ui.activity.about;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import app.core.base.util.UrlLauncher;

public class AboutActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.footer_about)
    public TextView version;
    @BindView(R.id.terms_and_conditions)
    public AppCompatButton termsAndConditions;
    @BindView(R.id.privacy_policy)
    public AppCompatButton privacyPolicy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated; until then every bound field is null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(R.string.app_name);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        version.setText(getString(R.string.about_us_version) + " v2.9.1");

        // OR-ing the flag keeps any paint flags the button already has and only adds underlining.
        termsAndConditions.setPaintFlags(termsAndConditions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyPolicy.setPaintFlags(privacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home and acts like the back key; any
            // other item goes to the default handling.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.terms_and_conditions)
    public void onTermsAndConditionClick() {
        // The address is read from a string resource rather than held in code.
        UrlLauncher.openUrl(this, getString(R.string.terms_and_condition_url));
    }

    @OnClick(R.id.privacy_policy)
    public void onPrivacyPolicyClick() {
        UrlLauncher.openUrl(this, getString(R.string.privacy_policy_url));
    }
}
