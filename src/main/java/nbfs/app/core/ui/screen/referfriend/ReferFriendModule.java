package nbfs.app.core.ui.screen.referfriend;

import in.lantalor.genericnbfsapp.ui.activity.referfriend.ReferFriendActivity;

public class ReferFriendModule {
    private final ReferFriendActivity activity;

    public ReferFriendModule(ReferFriendActivity activity) {
        this.activity = activity;
    }

    public ReferFriendActivity provideActivity() {
        return activity;
    }
}
