package core.app.base.data.auth.token;

import in.lantalor.genericnbfsapp.data.model.User;
import nbfs.app.core.util.UserSession;

/**
 * Keeps the access token that quick pay's OTP earned on the session's user, so the calls that
 * follow (the borrower's loans, the payment) carry it.
 */
public class AccessTokenStore {
    private final UserSession session;

    public AccessTokenStore(UserSession session) {
        this.session = session;
    }

    public void saveToken(String token) {
        User user = session.getUser();
        user.accessToken = token;
        session.saveUser(user);
    }
}
