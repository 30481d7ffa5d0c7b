package nbfs.app.core.ui.screen.referfriend;

import in.lantalor.genericnbfsapp.ui.activity.referfriend.ReferFriendActivity;

/** What the refer-a-friend screen is given: the screen itself (its content is its layout). */
public class ReferFriendModule {
    private final ReferFriendActivity activity;

    public ReferFriendModule(ReferFriendActivity activity) {
        this.activity = activity;
    }

    public ReferFriendActivity provideActivity() {
        return activity;
    }
}
