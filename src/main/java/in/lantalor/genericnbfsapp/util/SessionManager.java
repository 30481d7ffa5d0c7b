package in.lantalor.genericnbfsapp.util;

import in.lantalor.genericnbfsapp.data.model.User;
import nbfs.app.core.util.UserSession;

/** The signed-in user, and the customer as the renewal screens name it: customer code and name. */
public class SessionManager {
    private final UserSession userSession;

    public SessionManager(UserSession userSession) {
        this.userSession = userSession;
    }

    public User getUser() {
        return userSession.getUser();
    }

    public Session getSession() {
        User user = userSession.getUser();
        Session session = new Session();
        session.customerId = user.profile != null ? user.profile.customerid : user.muthoot_id;
        session.customerName = user.getFullName();
        return session;
    }

    public static class Session {
        public String customerId;
        public String customerName;
    }
}
