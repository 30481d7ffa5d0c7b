/*
 * Inflates the chat screen, throwing a NullPointerException that names the web view if the layout
 * lacks it, then sets the layout and loads a fixed chat page into that web view.
 */
package com.telmefen.imuthoot.ui.chatbot;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.ChatBotBinding;

import com.epictenet.joeyview.JoeyWebView;
import com.telmefen.imuthoot.util.base.BaseActivity;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class ChatBotActivity extends BaseActivity {
    public ChatBotBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558440, null, false);
        // The web view is the only child this screen requires, so there is one lookup and no
        // missingId tracking.
        JoeyWebView webView = (JoeyWebView) ViewBindings.findChildViewById(view, 2131365287);
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(2131365287);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ConstraintLayout root;
        binding = new ChatBotBinding(root = (ConstraintLayout) view, webView);
        setContentView(root);

        try {
            ChatBotBinding currentBinding = binding;
            // binding was set just above, so this lateinit-style check cannot throw; any exception
            // from loadUrl is caught below.
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            currentBinding.webView.loadUrl("https://chat.example/ic.html");
        } catch (Exception e) {
            // Failures while loading the chat page are ignored
        }
    }
}
