package com.epictenet.joeyview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the chat bot's web view library (not served): a plain WebView with JavaScript on.
 */
public class JoeyWebView extends WebView {
    public JoeyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
