package chat;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.epictenet.joeyview.JoeyWebView;

/**
 * The chat bot screen (activity_chat_bot_web): its root and the web view the chat page loads in.
 */
public final class ChatBotBinding {
    public final ConstraintLayout root;
    public final JoeyWebView webView;

    public ChatBotBinding(ConstraintLayout root, JoeyWebView webView) {
        this.root = root;
        this.webView = webView;
    }
}
