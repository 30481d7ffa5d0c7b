package com.telmefen.imuthoot.ui.chatbot;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Chat bot: the screen opens the chat page in its web view. */
@RunWith(RobolectricTestRunner.class)
public class ChatBotTest {
    @Test
    public void loadsTheChatPage() {
        ChatBotActivity activity = Robolectric.buildActivity(ChatBotActivity.class).setup().get();
        assertEquals("https://chat.example/ic.html", Shadows.shadowOf(activity.binding.webView).getLastLoadedUrl());
    }
}
