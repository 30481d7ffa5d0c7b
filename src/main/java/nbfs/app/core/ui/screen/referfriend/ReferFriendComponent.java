package nbfs.app.core.ui.screen.referfriend;

import in.lantalor.genericnbfsapp.ui.activity.referfriend.ReferFriendActivity;

/** Injects the refer-a-friend screen (UserAccountsGraph writes it out). */
public interface ReferFriendComponent {
    void injectReferFriend(ReferFriendActivity activity);
}
