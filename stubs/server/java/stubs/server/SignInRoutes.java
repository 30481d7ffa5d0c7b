/*
 * Part of the backend stand-in (see StubServer): sign-in, registration, MPIN, forgotten username
 * and password (issue 3).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.State.Customer;
import stubs.server.StubServer.Reply;

public final class SignInRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        // Username and password: the answer says an OTP went to the customer's mobile.
        server.route("api/login", call -> {
            String secureToken = call.str("secure_token");
            if (call.str("username").isEmpty() && !secureToken.isEmpty()) {
                Customer c = call.state.customerBySecureToken(secureToken);
                return c == null ? Reply.fail("Please sign in with your username and password") : signedIn(call.state, c);
            }
            Customer c = call.state.byUsername(call.str("username"));
            if (c == null || !State.sha256(call.str("password")).equals(c.password_sha256)) {
                return Reply.fail("Invalid username or password");
            }
            call.state.issueOtp("login:" + c.uuid);
            return Reply.ok(otpSent(c), "OTP sent to your registered mobile number");
        });
        server.route("api/login-verify-otp", call -> {
            Customer c = call.state.byUuid(call.str("uuid"));
            if (c == null || !call.state.checkOtp("login:" + c.uuid, call.str("otp"))) {
                return Reply.fail("Invalid OTP");
            }
            return signedIn(call.state, c);
        });
        server.route("api/login-resend-otp", call -> {
            Customer c = call.state.byUuid(call.str("uuid"));
            if (c == null) {
                return Reply.fail("Please sign in again");
            }
            call.state.issueOtp("login:" + c.uuid);
            return Reply.ok(otpStatus(), "OTP sent to your registered mobile number");
        });
    }

    static Map<String, Object> otpStatus() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("otp_status", true);
        return out;
    }

    /** A LoginResponse that only says an OTP was sent (no tokens yet). */
    static Map<String, Object> otpSent(Customer c) {
        Map<String, Object> out = user(c);
        out.put("otp_status", true);
        out.put("app_token", "");
        out.put("token", "");
        return out;
    }

    /** A LoginResponse of a finished sign-in, with the tokens of a new session. */
    static Reply signedIn(State state, Customer c) {
        String[] tokens = state.issueTokens(c);
        Map<String, Object> out = user(c);
        out.put("otp_status", false);
        out.put("app_token", tokens[0]);
        out.put("token", tokens[0]);
        out.put("secure_token", tokens[1]);
        return Reply.ok(out, "Signed in");
    }

    /** The customer as LoginResponse carries them. */
    static Map<String, Object> user(Customer c) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("blocked", "0");
        out.put("created_at", c.created_at);
        out.put("updated_at", c.created_at);
        out.put("device_type", "android");
        out.put("email", nz(c.email));
        out.put("first_name", nz(c.first_name));
        out.put("last_name", nz(c.last_name));
        out.put("id", Integer.parseInt(c.uuid.replaceAll("\\D", "0")) % 1_000_000);
        out.put("kyc_status", c.kyc_status == null ? "active" : c.kyc_status);
        out.put("locations", c.locations);
        out.put("login_type", "1");
        out.put("mobile_number", nz(c.mobile_number));
        out.put("muthoot_id", c.muthoot_id);
        JsonObject profile = c.profile == null ? new JsonObject() : c.profile.deepCopy();
        profile.addProperty("first_name", nz(c.first_name));
        profile.addProperty("last_name", nz(c.last_name));
        profile.addProperty("email", nz(c.email));
        out.put("profile", profile);
        out.put("push_token", "");
        out.put("referral_code", nz(c.referral_code));
        out.put("referrer_id", "");
        out.put("topup_minvalue", 1000.0);
        out.put("unit_code", nz(c.unit_code));
        out.put("username", nz(c.username));
        out.put("uuid", c.uuid);
        out.put("customer_id", nz(c.customer_id));
        return out;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
