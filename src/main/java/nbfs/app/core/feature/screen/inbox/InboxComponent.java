package nbfs.app.core.feature.screen.inbox;

import in.lantalor.genericnbfsapp.ui.activity.inbox.InboxActivity;

/** Injects the inbox (UserAccountsGraph writes it out). */
public interface InboxComponent {
    void inject(InboxActivity activity);
}
