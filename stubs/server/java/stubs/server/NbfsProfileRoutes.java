package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Stand-in server routes of the older generation's user profile screen: POST
 * api/nbfs/user-profile, edit-user-details and change-password, the app's envelope {meta, data} in,
 * {meta, data, message, response_code, errors} out, on the shared stand-in server (StubServer).
 * Callers are known by the access token that NbfsRoutes issued at sign-in; the profile is computed
 * from the older generation's users ("nbfs") and the credit scores in the "nbfs_profile" section
 * of stubs/server/data.json. A change of email or mobile number is saved only with the OTP texted
 * for it. Every call is recorded.
 */
public final class NbfsProfileRoutes implements Routes {
    private static final Map<StubServer, NbfsProfileRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private StubServer server;
    private JsonObject state;
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** Changes of email or mobile number waiting for their OTP, by uuid: email, mobile_number, otp. */
    private final Map<String, JsonObject> pendingEdits = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The routes of a running server (tests read their state). */
    public static NbfsProfileRoutes of(StubServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        state = server.state.file.getAsJsonObject("nbfs_profile");
        BY_SERVER.put(server, this);
        route("user-profile", this::userProfile);
        route("edit-user-details", this::editUserDetails);
        route("change-password", this::changePassword);
    }

    private void route(String name, Function<JsonObject, StubServer.Reply> handler) {
        server.route("api/nbfs/" + name, call -> {
            JsonObject request = new JsonObject();
            request.add("meta", call.meta);
            request.add("data", call.data);
            calls.add(name + " " + request);
            return handler.apply(request);
        });
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject data(JsonObject request) {
        JsonElement data = request.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    private Iterable<JsonElement> users() {
        return server.state.file.getAsJsonObject("nbfs").getAsJsonArray("users");
    }

    /** The signed-in caller, when the request is about the caller's own uuid; else null. */
    private JsonObject caller(JsonObject request) {
        String owner = NbfsRoutes.of(server).tokenOwner(text(request.getAsJsonObject("meta"), "app_token"));
        if (owner == null || !owner.equals(text(data(request), "uuid"))) {
            return null;
        }
        for (JsonElement user : users()) {
            if (owner.equals(text(user.getAsJsonObject(), "uuid"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The caller's profile: contact details, KYC, and the scores (loans held, credit score, points). */
    private StubServer.Reply userProfile(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"uuid", "username", "muthoot_id", "first_name", "last_name", "email", "mobile_number", "referral_code"}) {
            answer.addProperty(key, text(user, key));
        }
        JsonObject profile = user.has("profile") ? user.getAsJsonObject("profile") : null;
        answer.addProperty("kyc_status", text(user, "kyc_status") != null ? text(user, "kyc_status") : text(profile, "kyc_status"));
        if (profile != null) {
            answer.add("profile", profile.deepCopy());
        }
        JsonObject known = state.has(text(user, "uuid")) ? state.getAsJsonObject(text(user, "uuid")) : new JsonObject();
        JsonObject scores = new JsonObject();
        scores.addProperty("active_loan_count", user.has("loans") ? user.getAsJsonArray("loans").size() : 0);
        scores.addProperty("crisp_score", known.has("crisp_score") ? known.get("crisp_score").getAsDouble() : 0);
        scores.addProperty("loyalty_points", user.has("loyaltyPoints") ? user.get("loyaltyPoints").getAsDouble() : 0);
        scores.addProperty("referral_point", text(known, "referral_point"));
        answer.add("scores", scores);
        return StubServer.Reply.ok(answer, "Profile");
    }

    private boolean heldByAnother(String key, String value, JsonObject user) {
        for (JsonElement other : users()) {
            if (other != user && value.equalsIgnoreCase(text(other.getAsJsonObject(), key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Without an OTP: checks the new email and/or mobile number and texts an OTP (to the new number
     * when the number changes, else to the present one). With the OTP texted for that same change:
     * saves it.
     */
    private StubServer.Reply editUserDetails(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        String email = text(data, "email");
        String mobile = text(data, "mobile_number");
        String uuid = text(user, "uuid");
        String otp = text(data, "otp");
        JsonObject change = new JsonObject();
        change.addProperty("uuid", uuid);
        change.addProperty("email", email);
        change.addProperty("mobile_number", mobile);
        if (otp == null) {
            if (email == null && mobile == null) {
                return StubServer.Reply.fail("Nothing to change");
            }
            if (mobile != null && !mobile.matches("\\d{10}")) {
                return StubServer.Reply.fail("The mobile number is not valid");
            }
            if (mobile != null && heldByAnother("mobile_number", mobile, user)) {
                return StubServer.Reply.fail("This mobile number is registered to another user");
            }
            if (email != null && heldByAnother("email", email, user)) {
                return StubServer.Reply.fail("This email is registered to another user");
            }
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(random.nextInt(10));
            }
            JsonObject pending = change.deepCopy();
            pending.addProperty("otp", code.toString());
            pendingEdits.put(uuid, pending);
            String to = mobile != null ? mobile : text(user, "mobile_number");
            NbfsRoutes.of(server).sms.add(new String[]{to, "Your OTP is " + code});
            return StubServer.Reply.ok(change, "OTP sent");
        }
        JsonObject pending = pendingEdits.get(uuid);
        if (pending == null || !otp.equals(text(pending, "otp"))
                || !String.valueOf(email).equals(String.valueOf(text(pending, "email")))
                || !String.valueOf(mobile).equals(String.valueOf(text(pending, "mobile_number")))) {
            return StubServer.Reply.fail("The OTP is not valid");
        }
        pendingEdits.remove(uuid);
        if (email != null) {
            user.addProperty("email", email);
        }
        if (mobile != null) {
            user.addProperty("mobile_number", mobile);
        }
        return StubServer.Reply.ok(change, "Details saved");
    }

    /** The new password replaces the caller's only when the old one is right. */
    private StubServer.Reply changePassword(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        String next = text(data, "new_password");
        if (!text(user, "password").equals(text(data, "old_password"))) {
            return StubServer.Reply.fail("The current password is not right");
        }
        if (next == null || next.isEmpty()) {
            return StubServer.Reply.fail("Enter a new password");
        }
        user.addProperty("password", next);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return StubServer.Reply.ok(answer, "Password changed");
    }
}
