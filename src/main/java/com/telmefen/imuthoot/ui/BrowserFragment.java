/*
 * Shows a web page in a WebView under a custom toolbar. onViewCreated binds the progress bar,
 * toolbar and WebView, reads the title and url arguments, sets up the toolbar, configures the
 * WebView with JavaScript interfaces, clients and a download listener, and loads the url. A
 * main-thread handler created in onCreate receives messages that finish the activity or hide the
 * progress bar. onActivityResult answers a pending file callback with the picked or camera-image
 * URI. The Hilt parts wrap the context, inflater and view-model factory, and resolve the fragment
 * component once on attach.
 */
package com.telmefen.imuthoot.ui;



import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import binding.ToolbarBinding;

import browser.BackInterface;
import browser.BackToHomeInterface;
import browser.BrowserChromeClient;
import browser.BrowserDownloadListener;
import browser.BrowserFragmentInjector;
import browser.BrowserWebViewClient;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import androidx.viewbinding.ViewBindings;

import listeners.BackClickListener;

import utils.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import androidx.appcompat.app.ActionBar;

public final class BrowserFragment extends Fragment implements Handler.Callback, GeneratedComponentManager<Object> {

    /**
     * Read from the "title" argument in onViewCreated, and null when the fragment has no
     * arguments.
     */
    public String title;

    public ContextWrapper componentContext;

    /**
     * initContext sets this to whether Hilt's get-context fix is disabled, and getContext uses it
     * to decide what to return once the base context is gone.
     */
    public boolean contextReady;

    /**
     * Volatile so that threads which skip the lock in generatedComponent see the manager fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Pending callback that onActivityResult answers with a Uri array or null, then clears so it
     * is answered at most once.
     */
    public ValueCallback filePathCallback;

    /**
     * Created in onCreate on the main looper with this fragment as its Callback, so handleMessage
     * runs on the UI thread; it is null before onCreate.
     */
    public Handler handler;

    /**
     * Set only in onViewCreated. Its indicatorView holds the progress bar, its contentView the
     * WebView, and its toolbarView a nested toolbar binding whose fields hold the Toolbar, the
     * title text and the back icon.
     */
    public ToolbarBinding binding;

    public String cameraImagePath;

    /**
     * Passes a layout resource to Fragment's constructor, which inflates it as this fragment's
     * view.
     */
    public BrowserFragment() {
        super(2131558579);
    }

    /**
     * Creates the Hilt context wrapper around the base context once; later calls do nothing while
     * componentContext is set.
     */
    public final void initContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled (contextReady false), a detached fragment returns null. With the
        // fix disabled, the wrapper from the earlier attach keeps being returned after detach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads may run for one attach, so the flag limits the component lookup
        // to the first of them.
        if (!injected) {
            injected = true;
            ((BrowserFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // This check fails when the fragment is attached again to a different activity than the
        // one its existing wrapper wraps, as a retained fragment would be.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((BrowserFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the Hilt wrapper gives the views inflated for this fragment
        // the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's factory so that view models obtained from this
        // fragment can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // missingId holds the id of the view looked up next, and each view that is found moves it
        // on. The exception below therefore reports the first absent view; for example, a present
        // progress bar with a missing toolbar reports the toolbar id.
        int missingId = 2131363772;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363772);
        if (progressBar != null) {
            missingId = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131365286);
                if (webView != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    binding = new ToolbarBinding(progressBar, toolbarBinding, webView);
                    Bundle arguments = getArguments();
                    // Title and url both fall back to null when there are no arguments.
                    title = arguments != null ? arguments.getString("title") : null;
                    Bundle urlArguments = getArguments();
                    String url;
                    if (urlArguments != null) {
                        url = urlArguments.getString("url");
                    } else {
                        url = null;
                    }
                    String pageTitle = title;
                    // The cast requires an AppCompatActivity host. getActivity is null when the
                    // fragment is detached, and in that case the toolbar setup is skipped.
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    if (activity != null) {
                        // Installing the toolbar first makes getSupportActionBar below return a
                        // bar that wraps it.
                        activity.setSupportActionBar((Toolbar) ((ToolbarBinding) binding.toolbarView).toolbarView);
                    }
                    ActionBar supportActionBar;
                    if (activity != null) {
                        supportActionBar = activity.getSupportActionBar();
                    } else {
                        supportActionBar = null;
                    }
                    // The toolbar shows its own title text and back icon instead of the action bar title.
                    if (supportActionBar != null) {
                        supportActionBar.setTitle("");
                        ((TypefacedTextView) ((ToolbarBinding) binding.toolbarView).contentView).setText(pageTitle);
                        ViewUtils.setVisible((AppCompatImageView) ((ToolbarBinding) binding.toolbarView).indicatorView, true);
                        ViewUtils.setOnClick((AppCompatImageView) ((ToolbarBinding) binding.toolbarView).indicatorView,
                                new BackClickListener(activity, 10));
                    }
                    ((WebView) binding.contentView).setVerticalScrollBarEnabled(false);
                    ((WebView) binding.contentView).getSettings().setJavaScriptEnabled(true);
                    ((WebView) binding.contentView).getSettings().setDomStorageEnabled(true);
                    ((WebView) binding.contentView).getSettings().setMediaPlaybackRequiresUserGesture(false);
                    ((WebView) binding.contentView).addJavascriptInterface(new BackInterface(this), "back");
                    ((WebView) binding.contentView).addJavascriptInterface(new BackToHomeInterface(this), "backtohome");
                    ((WebView) binding.contentView).setWebViewClient(new BrowserWebViewClient(this));
                    ((WebView) binding.contentView).clearCache(true);
                    ((WebView) binding.contentView).clearHistory();
                    ((WebView) binding.contentView).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    ((WebView) binding.contentView).getSettings().setSupportMultipleWindows(true);
                    ((WebView) binding.contentView).getSettings().setBuiltInZoomControls(true);
                    ((WebView) binding.contentView).getSettings().setGeolocationEnabled(true);
                    ((WebView) binding.contentView).setWebChromeClient(new BrowserChromeClient(this));
                    ((WebView) binding.contentView).setDownloadListener(new BrowserDownloadListener(this));
                    ((WebView) binding.contentView).loadUrl(url);
                    // Only this return leaves onViewCreated normally; every missing view ends at
                    // the exception below.
                    return;
                }
                // Reached when the progress bar and toolbar exist but the WebView lookup failed.
                missingId = 2131365286;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // The exception's message carries the missing view's resource name from getResourceName.
        throw new NullPointerException(message);
    }

    // Messages 1 and 4 close the screen; 2 and 3 hide the progress bar.
    @Override
    public final boolean handleMessage(Message msg) {
        int what = msg.what;
        if (what == 1) {
            // getActivity is null once the fragment is detached, so finish is skipped instead of
            // failing.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return true;
        }
        if (what == 4) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return true;
        }
        if (what == 2) {
            // Needs binding, so messages 2 and 3 must arrive only after onViewCreated.
            ProgressBar progressBar = (ProgressBar) binding.indicatorView;
            ViewUtils.setVisible(progressBar, false);
            return true;
        }
        if (what == 3) {
            ProgressBar progressBar = (ProgressBar) binding.indicatorView;
            ViewUtils.setVisible(progressBar, false);
            return true;
        }
        // Returning false lets the Handler fall through to its own handleMessage for any other
        // what value.
        return false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test under componentLock stops two threads from
        // each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Creates an empty JPEG file in the public Pictures directory.
    public static final File createImageFile(BrowserFragment fragment) throws IOException {
        // Names look like JPEG_<timestamp>_<unique>.jpg, because createTempFile adds its own
        // unique part between the prefix and the suffix; it throws IOException if the file cannot
        // be created.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with a pending callback is handled here; any other result goes to
        // super.
        if (requestCode == 1 && filePathCallback != null) {
            Uri[] results;
            // A cancelled or failed pick passes null to the callback.
            if (resultCode == Activity.RESULT_OK) {
                // Without returned data the picture taken by the camera is used.
                if (data == null) {
                    String imagePath = cameraImagePath;
                    if (imagePath != null) {
                        results = new Uri[] {Uri.parse(imagePath)};
                    } else {
                        results = null;
                    }
                } else {
                    // The returned data string takes priority over cameraImagePath, which is used
                    // only when data carries no data string.
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[] {Uri.parse(dataString)};
                    } else if (cameraImagePath != null) {
                        results = new Uri[] {Uri.parse(cameraImagePath)};
                    } else {
                        results = null;
                    }
                }
            } else {
                results = null;
            }
            filePathCallback.onReceiveValue(results);
            // Cleared after answering, so a later result with code 1 falls through to super.
            filePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
