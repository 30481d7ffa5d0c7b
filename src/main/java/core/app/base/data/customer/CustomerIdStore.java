package core.app.base.data.customer;

import in.lantalor.genericnbfsapp.data.model.User;
import nbfs.app.core.util.UserSession;

/** Keeps the customer id that quick pay found on the session's user (the calls send it in their meta). */
public class CustomerIdStore {
    private final UserSession session;

    public CustomerIdStore(UserSession session) {
        this.session = session;
    }

    public void saveCustomerId(String customerId) {
        User user = session.getUser();
        user.muthoot_id = customerId;
        session.saveUser(user);
    }
}
