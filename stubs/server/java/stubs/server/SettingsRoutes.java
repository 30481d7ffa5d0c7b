/*
 * Part of the backend stand-in (see StubServer): the settings of a signed-in customer:
 * change MPIN (checks the current one), change password (checks the old one, starts a new quick-
 * unlock token) and the do-not-disturb choice, kept per customer.
 */
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.State.Customer;
import stubs.server.StubServer.Reply;

public final class SettingsRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // ChangeCustomerMPINRequest: current_mpin must be the customer's MPIN, new_mpin 4 other digits.
        server.route("api/change-customer-mpin", call -> {
            Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            String current = call.str("current_mpin");
            String next = call.str("new_mpin");
            if (c.mpin_sha256 == null || !State.sha256(current).equals(c.mpin_sha256)) {
                return Reply.fail("The current MPIN is not correct");
            }
            if (!next.matches("\\d{4}")) {
                return Reply.fail("The MPIN must be 4 digits");
            }
            if (next.equals(current)) {
                return Reply.fail("The new MPIN must differ from the current one");
            }
            c.mpin_sha256 = State.sha256(next);
            c.device_id = call.str("app_id");
            return Reply.ok(status("1"), "MPIN changed");
        });
        // ChangePasswordRequest: old_password must be the customer's password; the answer carries a
        // new secure token for quick unlock.
        server.route("api/change-password", call -> {
            Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            String old = call.str("old_password");
            String next = call.str("new_password");
            if (!State.sha256(old).equals(c.password_sha256)) {
                return Reply.fail("The current password is not correct");
            }
            if (next.isEmpty() || next.equals(old)) {
                return Reply.fail("The new password must differ from the current one");
            }
            c.password_sha256 = State.sha256(next);
            String[] tokens = call.state.issueTokens(c);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uuid", c.uuid);
            out.put("status", "1");
            out.put("secure_token", tokens[1]);
            return Reply.ok(out, "Password changed");
        });
        // VerifySubscriptionRequest: the do-not-disturb choice ("1" on, "0" off) of the signed-in customer.
        server.route("api/verify-subscription", call -> {
            Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            if (!c.customer_id.equals(call.str("customer_id"))) {
                return Reply.fail("Unknown customer");
            }
            String dnd = call.str("is_dnd");
            if (!dnd.equals("0") && !dnd.equals("1")) {
                return Reply.fail("Invalid do-not-disturb value");
            }
            c.profile.addProperty("is_dnd_enabled", dnd);
            return Reply.ok(status(dnd), dnd.equals("1") ? "Do not disturb is on" : "Do not disturb is off");
        });
    }

    static Map<String, Object> status(String status) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        return out;
    }
}
