/*
 * Builds the payer for a payment from the session's current user: the profile's customer id when
 * it is present, otherwise the user's other id field, together with the user's full name.
 */
package app.core.shared.util;

import in.lantalor.genericnbfsapp.data.model.User;
import nbfs.app.core.util.UserSession;

/** The customer the session's payments are made for: the signed-in user's customer id and name. */
public class CustomerStore {
    public static class Customer {
        public final String customerId;
        public final String customerName;

        Customer(String customerId, String customerName) {
            this.customerId = customerId;
            this.customerName = customerName;
        }
    }

    private final UserSession session;

    public CustomerStore(UserSession session) {
        this.session = session;
    }

    public Customer getCustomer() {
        User user = session.getUser();
        // Falls back when either the profile or its customer id is null; an empty customer id is
        // still used as it is.
        String id = user.profile != null && user.profile.customerid != null ? user.profile.customerid : user.muthoot_id;
        return new Customer(id, user.getFullName());
    }
}
