/*
 * Sends a user's muthoot_id, taken from a User by FromMuthootId.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import in.lantalor.genericnbfsapp.data.model.User;

public class LoanRequest {
    public String muthoot_id;

    public static LoanRequest FromMuthootId(User user) {
        LoanRequest request = new LoanRequest();
        // A null id is sent as an empty string; the user itself must not be null.
        if (user.muthoot_id == null) {
            request.muthoot_id = "";
        } else {
            request.muthoot_id = user.muthoot_id;
        }
        return request;
    }

}
