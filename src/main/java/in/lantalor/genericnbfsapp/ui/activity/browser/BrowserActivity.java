/*
 * Shows a web page inside the app, with a layout built in code and no XML. A vertical LinearLayout
 * holds a toolbar on top and a WebView that fills the rest. The toolbar becomes the action bar,
 * takes its title from the intent, and shows an up arrow that closes the screen. JavaScript is on,
 * and the page stays blank when no URL extra is given.
 */
package in.lantalor.genericnbfsapp.ui.activity.browser;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.telmefen.imuthoot.R;

import app.common.core.util.AppMessenger;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;

/**
 * A partner's page (an insurer, the partner store) inside the app: the toolbar carries the
 * partner's name ("vendor_name") and the page is loaded from "vendor_url".
 */
public class BrowserActivity extends AbstractBaseAppCompatActivity {
    public Toolbar toolbar;
    public WebView webView;

    @Override
    public void setupViews() {
        // Only the messenger is set here; the views are built in onCreate.
        messenger = new AppMessenger(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        // Gives the code-built toolbar the same id a layout-inflated one would have, so anything
        // that looks it up by R.id.toolbar still finds it.
        toolbar.setId(R.id.toolbar);
        webView = new WebView(this);
        root.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A height of 0 with weight 1 gives the WebView all the height the toolbar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("vendor_name"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links the page follows load in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("vendor_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow; finishing returns to the screen that opened this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
