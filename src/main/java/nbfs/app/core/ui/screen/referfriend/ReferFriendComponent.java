package nbfs.app.core.ui.screen.referfriend;

import in.lantalor.genericnbfsapp.ui.activity.referfriend.ReferFriendActivity;

public interface ReferFriendComponent {
    void injectReferFriend(ReferFriendActivity activity);
}
