/*
 * Shows a screen whose layout holds a web view and loads one fixed chatbot page into it; any
 * exception thrown by the load is caught and ignored, so onCreate still completes.
 */
package in.lantalor.genericnbfsapp.ui.activity.chatbot;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.epictenet.joeyview.JoeyWebView;
import com.telmefen.imuthoot.R;

public class ChatBotActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_bot);

        JoeyWebView webView = findViewById(R.id.webview);

        try {
            webView.loadUrl("https://chatbot.example/ic.html");
        } catch (Exception e) {

        }

    }

}
