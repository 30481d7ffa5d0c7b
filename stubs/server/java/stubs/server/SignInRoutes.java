/*
 * Part of the backend stand-in (see StubServer): sign-in, registration, MPIN, forgotten username
 * and password.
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
        // Registration: checks the username and mobile are free, keeps the new customer waiting
        // for the OTP sent to the mobile, and adds them once it is given.
        server.route("api/register", call -> {
            if (call.str("username").isEmpty() || call.str("password").isEmpty() || call.str("mobile_number").isEmpty()) {
                return Reply.fail("Please fill in all the fields");
            }
            if (call.state.byUsername(call.str("username")) != null) {
                return Reply.fail("This username is already taken");
            }
            if (call.state.byMobile(call.str("mobile_number")) != null) {
                return Reply.fail("This mobile number is already registered");
            }
            Customer c = new Customer();
            c.uuid = call.state.newUuid();
            c.customer_id = "";
            c.username = call.str("username");
            c.password_sha256 = State.sha256(call.str("password"));
            c.first_name = call.str("first_name");
            c.last_name = call.str("last_name");
            c.email = call.str("email");
            c.mobile_number = call.str("mobile_number");
            c.kyc_status = "pending";
            c.referral_code = (c.first_name + c.uuid).toUpperCase();
            call.state.pending.put(c.uuid, c);
            call.state.issueOtp("register:" + c.uuid);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("mobile_number", c.mobile_number);
            out.put("uuid", c.uuid);
            out.put("otp_status", true);
            return Reply.ok(out, "OTP sent to your mobile number");
        });
        server.route("api/complete-register", call -> {
            Customer c = call.state.pending.get(call.str("uuid"));
            if (c == null) {
                return Reply.fail("Please register again");
            }
            if (!call.state.checkOtp("register:" + c.uuid, call.str("otp"))) {
                return Reply.fail("Invalid OTP");
            }
            call.state.pending.remove(c.uuid);
            call.state.customers.add(c);
            return signedIn(call.state, c);
        });
        server.route("api/register-resend-otp", call -> {
            Customer c = call.state.pending.get(call.str("uuid"));
            if (c == null) {
                return Reply.fail("Please register again");
            }
            call.state.issueOtp("register:" + c.uuid);
            return Reply.ok(otpStatus(), "OTP sent to your mobile number");
        });

        // MPIN: an OTP to the mobile, then the MPIN is set on this device; later the MPIN signs in.
        // A mobile number no customer has signs up a new customer, added once the MPIN is saved.
        server.route("api/mpin-register-otp", call -> {
            if (!call.str("mobile_number").matches("\\d{10}")) {
                return Reply.fail("Enter a valid mobile number");
            }
            Customer c = call.state.byMobile(call.str("mobile_number"));
            if (c == null) {
                c = new Customer();
                c.uuid = call.state.newUuid();
                c.customer_id = "";
                c.mobile_number = call.str("mobile_number");
                c.kyc_status = "pending";
                c.referral_code = ("NEW" + c.uuid).toUpperCase();
                call.state.pending.put(c.uuid, c);
            }
            String secret = java.util.UUID.randomUUID().toString();
            call.state.issueOtp("mpin:" + secret);
            call.state.mpinSecrets.put(secret, c);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uuid", c.uuid);
            out.put("secret_key", secret);
            out.put("status", "OTP sent");
            return Reply.ok(out, "OTP sent to your mobile number");
        });
        server.route("api/verify-mpin-otp", call -> {
            Customer c = call.state.mpinSecrets.get(call.str("secret_key"));
            String issued = call.state.otpFor("mpin:" + call.str("secret_key"));
            if (c == null || issued == null || !issued.equals(call.str("otp"))) {
                return Reply.fail("Invalid OTP");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", "verified");
            return Reply.ok(out);
        });
        server.route("api/save-customer-mpin", call -> {
            String secret = call.str("secret_key");
            Customer c = call.state.mpinSecrets.get(secret);
            if (c == null || !call.state.checkOtp("mpin:" + secret, call.str("otp"))) {
                return Reply.fail("Invalid OTP");
            }
            if (!call.str("mpin").matches("\\d{4}")) {
                return Reply.fail("The MPIN must be 4 digits");
            }
            call.state.mpinSecrets.remove(secret);
            if (call.state.pending.remove(c.uuid) != null) {
                call.state.customers.add(c);
            }
            c.mpin_sha256 = State.sha256(call.str("mpin"));
            c.device_id = call.metaStr("device_id");
            return signedIn(call.state, c);
        });
        server.route("api/login-mpin", call -> {
            Customer c = call.state.byUuid(call.str("custdet_id"));
            if (c == null) {
                c = call.state.byDevice(call.metaStr("device_id"));
            }
            if (c == null || c.mpin_sha256 == null || !State.sha256(call.str("mpin")).equals(c.mpin_sha256)) {
                return Reply.fail("Invalid MPIN");
            }
            return signedIn(call.state, c);
        });
        server.route("api/user-by-device-id", call -> {
            Customer c = call.state.byDevice(call.str("app_id"));
            if (c == null) {
                return Reply.fail("No MPIN is set on this device");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("app_id", c.device_id);
            out.put("cust_det_id", c.uuid);
            out.put("mobile_no", c.mobile_number);
            out.put("cust_name", c.first_name + " " + c.last_name);
            return Reply.ok(out);
        });

        // Forgotten username: an OTP to the mobile, then the username (in the message).
        server.route("api/forgot-username", call -> {
            Customer c = call.state.byMobile(call.str("mobile_number"));
            if (c == null) {
                return Reply.fail("This mobile number is not registered");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uuid", c.uuid);
            if (call.str("otp").isEmpty()) {
                call.state.issueOtp("username:" + c.uuid);
                out.put("otp_status", true);
                return Reply.ok(out, "OTP sent to your mobile number");
            }
            if (!call.state.checkOtp("username:" + c.uuid, call.str("otp"))) {
                return Reply.fail("Invalid OTP");
            }
            out.put("otp_status", false);
            out.put("username", c.username);
            return Reply.ok(out, c.username);
        });
        // Forgotten password: the mobile (and the username, when given) must be a customer's; an OTP,
        // then the new password.
        server.route("api/forgot-password", call -> {
            Customer c = call.str("username").isEmpty() ? call.state.byMobile(call.str("mobile_number"))
                    : call.state.byUsername(call.str("username"));
            if (c == null || !c.mobile_number.equals(call.str("mobile_number"))) {
                return Reply.fail("The username and mobile number do not match");
            }
            call.state.issueOtp("password:" + c.uuid);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uuid", c.uuid);
            out.put("otp_status", true);
            out.put("status", "OTP sent");
            return Reply.ok(out, "OTP sent to your mobile number");
        });
        server.route("api/update-password", call -> {
            Customer c = call.str("username").isEmpty() ? call.state.byMobile(call.str("mobile_number"))
                    : call.state.byUsername(call.str("username"));
            if (c == null || !c.mobile_number.equals(call.str("mobile_number"))) {
                return Reply.fail("The username and mobile number do not match");
            }
            if (call.str("password").length() < 8) {
                return Reply.fail("The password must have at least 8 characters");
            }
            if (!call.state.checkOtp("password:" + c.uuid, call.str("otp"))) {
                return Reply.fail("Invalid OTP");
            }
            c.password_sha256 = State.sha256(call.str("password"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uuid", c.uuid);
            out.put("status", "Password changed");
            return Reply.ok(out, "Password changed");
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
        out.put("id", Integer.parseInt((c.customer_id == null || c.customer_id.isEmpty() ? c.uuid : c.customer_id).replaceAll("\\D", "0")) % 100_000_000);
        out.put("kyc_status", c.kyc_status == null ? "active" : c.kyc_status);
        out.put("locations", c.locations);
        out.put("login_type", "1");
        out.put("mobile_number", nz(c.mobile_number));
        out.put("muthoot_id", c.muthoot_id);
        JsonObject profile = c.profile == null ? new JsonObject() : c.profile.deepCopy();
        profile.addProperty("first_name", nz(c.first_name));
        profile.addProperty("last_name", nz(c.last_name));
        profile.addProperty("email", nz(c.email));
        profile.addProperty("customerid", nz(c.customer_id));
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
