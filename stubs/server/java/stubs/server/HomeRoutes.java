/*
 * Part of the backend stand-in (see StubServer): the phone app's pre-login landing, guest home,
 * branches and profile. Gold rates, banners, blocked features and branches come from the
 * "home" section of the data file; profiles are the shared customers. Each answer is computed from
 * the request and that state: branch search by text, type and distance, favourites kept per
 * customer, profile changes only after the OTP that edit-account issued, feedback recorded.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HomeRoutes implements Routes {
    /** Push tokens the app registered, by customer uuid. */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    /** Feedback received, in order. */
    public final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());
    /** Email and mobile waiting for their OTP, by customer uuid. */
    private final Map<String, String> pendingChanges = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.route("api/offers", call -> offers(home(call)));
        server.route("api/branch-details", call -> branchDetails(home(call), call.str("unit_code")));
        server.route("api/location", this::locations);
        server.route("api/add-preferred-branch", this::addPreferredBranch);
        server.route("api/remove-favourites", this::removeFavourite);
        server.route("api/customer-profile", this::customerProfile);
        server.route("api/edit-account", this::editAccount);
        server.route("api/edit-account-verify", this::editAccountVerify);
        server.route("api/profile-update-crm", this::profileUpdateCrm);
        server.route("api/save-customer-feedback", this::saveFeedback);
        server.route("api/user-by-device-id", HomeRoutes::userByDeviceId);
    }

    private static JsonObject home(StubServer.Call call) {
        return call.state.file.getAsJsonObject("home");
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject data(StubServer.Call call) {
        return call.data != null && call.data.isJsonObject() ? call.data.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject branch(JsonObject home, String key, String value) {
        for (JsonElement element : home.getAsJsonArray("branches")) {
            if (value != null && value.equals(text(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Banners in placement order, the gold rates, the blocked features and the config values. */
    private static StubServer.Reply offers(JsonObject home) {
        JsonObject rates = home.getAsJsonObject("gold_rate");
        List<JsonObject> banners = new ArrayList<>();
        for (JsonElement element : home.getAsJsonArray("banners")) {
            banners.add(element.getAsJsonObject().deepCopy());
        }
        banners.sort((a, b) -> a.get("placement_order").getAsInt() - b.get("placement_order").getAsInt());
        JsonArray offers = new JsonArray();
        for (JsonObject banner : banners) {
            banner.addProperty("result_count", banners.size());
            offers.add(banner);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("rate", rates.get("current").getAsString());
        answer.add("offers", offers);
        answer.add("app_version_update", home.get("app_version_update"));
        answer.add("config_values", home.get("config_values"));
        answer.add("blocked_features", home.get("blocked_features"));
        answer.add("current_gold_rate", rates.get("current"));
        answer.add("prev_day_gold_rate", rates.get("previous"));
        return StubServer.Reply.ok(answer);
    }

    /** The branch with this unit code (BranchDetailsRequest -> BranchDetailsResponse). */
    private static StubServer.Reply branchDetails(JsonObject home, String unitCode) {
        JsonObject branch = branch(home, "branch_code", unitCode);
        if (branch == null) {
            return StubServer.Reply.fail("Branch not found");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("unit_name", text(branch, "branch_name"));
        answer.addProperty("address1", text(branch, "address"));
        answer.addProperty("address2", text(branch, "landmark"));
        answer.addProperty("landmark", text(branch, "landmark"));
        answer.addProperty("city", text(branch, "city"));
        answer.addProperty("state", text(branch, "state"));
        answer.addProperty("country", text(branch, "country"));
        answer.addProperty("pin", text(branch, "pincode"));
        answer.addProperty("email", text(branch, "email"));
        answer.addProperty("landphone", text(branch, "ph1"));
        answer.addProperty("mobile_for_sms", text(branch, "mobile"));
        answer.addProperty("lattitude", text(branch, "latitude"));
        answer.addProperty("longitude", text(branch, "longitude"));
        answer.addProperty("org_unitid", branch.get("branch_id").getAsInt());
        answer.addProperty("shift_time_from", text(branch, "shift_time_from"));
        answer.addProperty("shift_time_to", text(branch, "shift_time_to"));
        return StubServer.Reply.ok(answer);
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean isFavourite(State.Customer customer, String branchId) {
        if (customer != null) {
            for (JsonObject location : customer.locations) {
                if (branchId.equals(text(location, "branch_id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Branches of the asked type whose name, city, pincode or address holds the filter text; without
     * a filter, those within the radius (km) of the given point. Nearest first; the signed-in
     * customer's favourites are marked preferred.
     */
    private StubServer.Reply locations(StubServer.Call call) {
        JsonObject query = data(call);
        String filter = text(query, "filter_string");
        String type = text(query, "location_type");
        double lat = query.has("latitude") ? query.get("latitude").getAsDouble() : 0;
        double lng = query.has("longitude") ? query.get("longitude").getAsDouble() : 0;
        int radius = query.has("radius") ? query.get("radius").getAsInt() : 10;
        State.Customer customer = call.session();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : home(call).getAsJsonArray("branches")) {
            JsonObject branch = element.getAsJsonObject();
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(text(branch, "location_type"))) {
                continue;
            }
            boolean filtered = filter != null && !filter.isEmpty();
            if (filtered) {
                String words = (text(branch, "branch_name") + " " + text(branch, "city") + " " + text(branch, "pincode")
                        + " " + text(branch, "address")).toLowerCase(Locale.ROOT);
                if (!words.contains(filter.toLowerCase(Locale.ROOT))) {
                    continue;
                }
            }
            double km = distanceKm(lat, lng, branch.get("latitude").getAsDouble(), branch.get("longitude").getAsDouble());
            if (!filtered && km > radius) {
                continue;
            }
            JsonObject copy = branch.deepCopy();
            copy.addProperty("distance", km);
            copy.addProperty("isPreferred", isFavourite(customer, text(branch, "branch_id")));
            copy.addProperty("phoneNumber", text(branch, "ph1"));
            found.add(copy);
        }
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        JsonArray answer = new JsonArray();
        found.forEach(answer::add);
        return StubServer.Reply.ok(answer, found.isEmpty() ? "No branches found" : "Success");
    }

    private StubServer.Reply addPreferredBranch(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject branch = branch(home(call), "branch_id", call.str("branch_id"));
        if (branch == null) {
            return StubServer.Reply.fail("Branch not found");
        }
        if (!isFavourite(customer, call.str("branch_id"))) {
            JsonObject location = branch.deepCopy();
            location.addProperty("is_favourite", true);
            location.addProperty("preferred_branch_id", call.str("branch_id"));
            customer.locations.add(location);
        }
        return status("Branch added to favourites");
    }

    private StubServer.Reply removeFavourite(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        String unit = call.str("unit_id");
        if (!customer.locations.removeIf(location -> unit.equals(text(location, "branch_id")))) {
            return StubServer.Reply.fail("Favourite not found");
        }
        return status("Branch removed from favourites");
    }

    private static StubServer.Reply status(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        return StubServer.Reply.ok(answer, message);
    }

    /** The signed-in customer's profile; a push token in the request is registered first. */
    private StubServer.Reply customerProfile(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        if (!call.str("push_token").isEmpty()) {
            pushTokens.put(customer.uuid, call.str("push_token"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("uuid", customer.uuid);
        answer.addProperty("username", customer.username);
        answer.addProperty("first_name", customer.first_name);
        answer.addProperty("last_name", customer.last_name);
        answer.addProperty("email", customer.email);
        answer.addProperty("mobile_number", customer.mobile_number);
        answer.addProperty("muthoot_id", customer.muthoot_id);
        answer.addProperty("kyc_status", customer.kyc_status);
        answer.addProperty("referral_code", customer.referral_code);
        answer.addProperty("push_token", pushTokens.getOrDefault(customer.uuid, ""));
        answer.addProperty("created_at", customer.created_at);
        // The profile carries the name and e-mail as the sign-in's answer does.
        JsonObject profile = customer.profile.deepCopy();
        profile.addProperty("first_name", customer.first_name);
        profile.addProperty("last_name", customer.last_name);
        profile.addProperty("email", customer.email);
        answer.add("profile", profile);
        answer.add("scores", scores(call, customer));
        JsonArray locations = new JsonArray();
        customer.locations.forEach(locations::add);
        answer.add("locations", locations);
        return StubServer.Reply.ok(answer);
    }

    /** The customer's loyalty points: what their loyalty account (the info section, by CRM code) earned less what it redeemed. */
    private static JsonObject scores(StubServer.Call call, State.Customer customer) {
        JsonObject info = call.state.file.getAsJsonObject("info");
        JsonObject accounts = info == null ? null : info.getAsJsonObject("loyalty");
        String code = text(customer.profile, "crm_cust_code");
        JsonObject account = accounts == null || code == null ? null : accounts.getAsJsonObject(code);
        int points = account == null ? 0 : account.get("earned").getAsInt() - account.get("redeemed").getAsInt();
        JsonObject scores = new JsonObject();
        scores.addProperty("loyalty_points", String.valueOf(points));
        return scores;
    }

    /** Sends an OTP for the new email and mobile number; nothing changes until it is verified. */
    private StubServer.Reply editAccount(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        String email = call.str("email");
        String mobile = call.str("mobile_number");
        if (!mobile.matches("[6-9][0-9]{9}") || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return StubServer.Reply.fail("Enter a valid email and mobile number");
        }
        pendingChanges.put(customer.uuid, email + " " + mobile);
        call.state.issueOtp("edit-account:" + customer.uuid);
        JsonObject answer = new JsonObject();
        answer.addProperty("uuid", customer.uuid);
        answer.addProperty("otp_status", true);
        return StubServer.Reply.ok(answer, "OTP sent to " + mobile);
    }

    private StubServer.Reply editAccountVerify(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        String change = call.str("email") + " " + call.str("mobile_number");
        if (!change.equals(pendingChanges.get(customer.uuid))
                || !call.state.checkOtp("edit-account:" + customer.uuid, call.str("otp"))) {
            return StubServer.Reply.fail("Invalid OTP");
        }
        pendingChanges.remove(customer.uuid);
        customer.email = call.str("email");
        customer.mobile_number = call.str("mobile_number");
        JsonObject answer = new JsonObject();
        answer.addProperty("uuid", customer.uuid);
        answer.addProperty("otp_status", true);
        return StubServer.Reply.ok(answer, "Profile updated");
    }

    /** Saves the CRM details into the profile of the customer with that CRM code. */
    private StubServer.Reply profileUpdateCrm(StubServer.Call call) {
        String code = call.str("crm_cust_code");
        for (State.Customer customer : call.state.customers) {
            if (!code.isEmpty() && code.equals(text(customer.profile, "crm_cust_code"))) {
                for (Map.Entry<String, JsonElement> field : data(call).entrySet()) {
                    customer.profile.add(field.getKey(), field.getValue());
                }
                return status("Details updated");
            }
        }
        return StubServer.Reply.fail("Customer not found");
    }

    private StubServer.Reply saveFeedback(StubServer.Call call) {
        JsonObject sent = data(call);
        JsonElement rating = sent.get("rating");
        if (rating == null || rating.getAsInt() < 1 || rating.getAsInt() > 5) {
            return StubServer.Reply.fail("Choose a rating from 1 to 5");
        }
        feedback.add(sent.deepCopy());
        return status("Thank you for your feedback");
    }

    /** The customer registered on the device with that app id (the pre-login landing greets them). */
    private static StubServer.Reply userByDeviceId(StubServer.Call call) {
        String appId = call.str("app_id");
        for (State.Customer customer : call.state.customers) {
            if (!appId.isEmpty() && appId.equals(customer.device_id)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("app_id", appId);
                answer.addProperty("cust_det_id", customer.customer_id);
                answer.addProperty("mobile_no", customer.mobile_number);
                answer.addProperty("cust_name", customer.first_name + " " + customer.last_name);
                return StubServer.Reply.ok(answer);
            }
        }
        return StubServer.Reply.fail("No customer is registered on this device");
    }
}
