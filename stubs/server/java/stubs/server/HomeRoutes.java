package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Stand-in server routes of the phone app's pre-login landing, guest home, branches and profile
 * (issue 5): POST api/<name>, each taking the app's envelope {meta, data} and answering {meta, data,
 * message, response_code, errors}. State is the "home" section of stubs/server/data.json, kept in
 * memory: gold rates, banners, blocked features, branches, and the customers' profiles, favourite
 * branches, push tokens and feedback. Profile changes need an OTP that edit-account issues.
 * Every call is recorded.
 */
public final class HomeRoutes {
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;

    private final JsonObject state;
    private final AtomicInteger counter = new AtomicInteger();
    /** OTPs issued by edit-account, by customer uuid. */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public HomeRoutes(JsonObject data) {
        state = data.getAsJsonObject("home").deepCopy();
    }

    /** A server on this machine with these routes only, on a free port. */
    public static HttpServer serve(HomeRoutes routes) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        routes.register(server);
        server.start();
        return server;
    }

    public void register(HttpServer server) {
        route(server, "offers", this::offers);
        route(server, "branch-details", this::branchDetails);
        route(server, "location", this::locations);
        route(server, "add-preferred-branch", this::addPreferredBranch);
        route(server, "remove-favourites", this::removeFavourite);
        route(server, "customer-profile", this::customerProfile);
        route(server, "edit-account", this::editAccount);
        route(server, "edit-account-verify", this::editAccountVerify);
        route(server, "profile-update-crm", this::profileUpdateCrm);
        route(server, "save-customer-feedback", this::saveFeedback);
    }

    private void route(HttpServer server, String name, Function<JsonObject, JsonObject> handler) {
        server.createContext("/api/" + name, exchange -> answer(exchange, name, handler));
    }

    private void answer(HttpExchange exchange, String name, Function<JsonObject, JsonObject> handler) throws IOException {
        JsonObject reply;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(in);
            JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            calls.add(name + " " + request);
            synchronized (state) {
                reply = handler.apply(request);
            }
        }
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("api_version", "1");
        JsonObject reply = new JsonObject();
        reply.add("meta", meta);
        reply.add("data", data);
        reply.addProperty("message", message);
        reply.addProperty("response_code", code);
        reply.add("errors", new JsonArray());
        return reply;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject data(JsonObject request) {
        JsonElement data = request.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    /** The customer named by the request: data.uuid, else meta.uuid. */
    private JsonObject customer(JsonObject request) {
        String uuid = text(data(request), "uuid");
        if (uuid == null) {
            uuid = text(request.getAsJsonObject("meta"), "uuid");
        }
        for (JsonElement element : state.getAsJsonArray("customers")) {
            if (uuid != null && uuid.equals(text(element.getAsJsonObject(), "uuid"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject branch(String key, String value) {
        for (JsonElement element : state.getAsJsonArray("branches")) {
            if (value != null && value.equals(text(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Banners in placement order, the gold rates, the blocked features and the config values. */
    private JsonObject offers(JsonObject request) {
        JsonObject rates = state.getAsJsonObject("gold_rate");
        List<JsonObject> banners = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("banners")) {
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
        answer.add("app_version_update", state.get("app_version_update"));
        answer.add("config_values", state.get("config_values"));
        answer.add("blocked_features", state.get("blocked_features"));
        answer.add("current_gold_rate", rates.get("current"));
        answer.add("prev_day_gold_rate", rates.get("previous"));
        return reply(OK, "Success", answer);
    }

    /** The branch with this unit code (BranchDetailsRequest -> BranchDetailsResponse). */
    private JsonObject branchDetails(JsonObject request) {
        JsonObject branch = branch("branch_code", text(data(request), "unit_code"));
        if (branch == null) {
            return reply(NOT_FOUND, "Branch not found", null);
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
        return reply(OK, "Success", answer);
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Branches of the asked type whose name, city, pincode or address holds the filter text, within
     * the radius (km) of the given point when one is given, nearest first; the customer's favourites
     * are marked preferred.
     */
    private JsonObject locations(JsonObject request) {
        JsonObject query = data(request);
        String filter = text(query, "filter_string");
        String type = text(query, "location_type");
        double lat = query.has("latitude") ? query.get("latitude").getAsDouble() : 0;
        double lng = query.has("longitude") ? query.get("longitude").getAsDouble() : 0;
        int radius = query.has("radius") ? query.get("radius").getAsInt() : 10;
        JsonObject customer = customer(request);
        JsonArray favourites = customer == null ? new JsonArray() : customer.getAsJsonArray("favourites");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("branches")) {
            JsonObject branch = element.getAsJsonObject();
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(text(branch, "location_type"))) {
                continue;
            }
            if (filter != null && !filter.isEmpty()) {
                String words = (text(branch, "branch_name") + " " + text(branch, "city") + " " + text(branch, "pincode")
                        + " " + text(branch, "address")).toLowerCase(Locale.ROOT);
                if (!words.contains(filter.toLowerCase(Locale.ROOT))) {
                    continue;
                }
            }
            JsonObject copy = branch.deepCopy();
            double km = distanceKm(lat, lng, branch.get("latitude").getAsDouble(), branch.get("longitude").getAsDouble());
            boolean located = lat != 0 || lng != 0;
            if (located && (filter == null || filter.isEmpty()) && km > radius) {
                continue;
            }
            copy.addProperty("distance", located ? km : 0);
            copy.addProperty("isPreferred", favourites.contains(branch.get("branch_id")));
            copy.addProperty("phoneNumber", text(branch, "ph1"));
            found.add(copy);
        }
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        JsonArray answer = new JsonArray();
        found.forEach(answer::add);
        return reply(OK, found.isEmpty() ? "No branches found" : "Success", answer);
    }

    private JsonObject addPreferredBranch(JsonObject request) {
        JsonObject customer = customer(request);
        JsonElement branchId = data(request).get("branch_id");
        if (customer == null || branchId == null || branch("branch_id", branchId.getAsString()) == null) {
            return reply(NOT_FOUND, "Customer or branch not found", null);
        }
        JsonArray favourites = customer.getAsJsonArray("favourites");
        if (!favourites.contains(branchId)) {
            favourites.add(branchId);
        }
        return status("Branch added to favourites");
    }

    private JsonObject removeFavourite(JsonObject request) {
        JsonObject customer = customer(request);
        String unit = text(data(request), "unit_id");
        JsonObject branch = branch("branch_id", unit);
        if (customer == null || branch == null || !customer.getAsJsonArray("favourites").remove(branch.get("branch_id"))) {
            return reply(NOT_FOUND, "Favourite not found", null);
        }
        return status("Branch removed from favourites");
    }

    private static JsonObject status(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        return reply(OK, message, answer);
    }

    /** The customer's profile; a push token in the request is saved first. */
    private JsonObject customerProfile(JsonObject request) {
        JsonObject customer = customer(request);
        if (customer == null) {
            return reply(NOT_FOUND, "Customer not found", null);
        }
        String token = text(data(request), "push_token");
        if (token != null && !token.isEmpty()) {
            customer.addProperty("push_token", token);
        }
        JsonObject answer = customer.deepCopy();
        answer.remove("favourites");
        answer.remove("feedback");
        JsonArray locations = new JsonArray();
        for (JsonElement id : customer.getAsJsonArray("favourites")) {
            JsonObject location = branch("branch_id", id.getAsString()).deepCopy();
            location.addProperty("is_favourite", true);
            locations.add(location);
        }
        answer.add("locations", locations);
        return reply(OK, "Success", answer);
    }

    /** Sends an OTP for the new email and mobile number; nothing changes until it is verified. */
    private JsonObject editAccount(JsonObject request) {
        JsonObject customer = customer(request);
        JsonObject change = data(request);
        String mobile = text(change, "mobile_number");
        if (customer == null) {
            return reply(NOT_FOUND, "Customer not found", null);
        }
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}") || text(change, "email") == null || !text(change, "email").contains("@")) {
            return reply(BAD_REQUEST, "Enter a valid email and mobile number", null);
        }
        String uuid = text(customer, "uuid");
        String otp = String.format(Locale.ROOT, "%06d", (uuid.hashCode() & 0x7fffffff) % 900000 + 100000 + counter.incrementAndGet());
        otps.put(uuid, otp + " " + text(change, "email") + " " + mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("uuid", uuid);
        answer.addProperty("otp_status", true);
        return reply(OK, "OTP sent to " + mobile, answer);
    }

    /** The OTP issued for this customer, for tests that play the customer reading the SMS. */
    public String otpFor(String uuid) {
        String pending = otps.get(uuid);
        return pending == null ? null : pending.split(" ")[0];
    }

    private JsonObject editAccountVerify(JsonObject request) {
        JsonObject customer = customer(request);
        JsonObject change = data(request);
        String pending = customer == null ? null : otps.get(text(customer, "uuid"));
        String expected = text(change, "otp") + " " + text(change, "email") + " " + text(change, "mobile_number");
        if (pending == null || !pending.equals(expected)) {
            return reply(BAD_REQUEST, "Invalid OTP", null);
        }
        otps.remove(text(customer, "uuid"));
        customer.addProperty("email", text(change, "email"));
        customer.addProperty("mobile_number", text(change, "mobile_number"));
        JsonObject answer = new JsonObject();
        answer.addProperty("uuid", text(customer, "uuid"));
        answer.addProperty("otp_status", true);
        return reply(OK, "Profile updated", answer);
    }

    /** Saves the CRM details of the customer with this CRM code. */
    private JsonObject profileUpdateCrm(JsonObject request) {
        JsonObject crm = data(request);
        for (JsonElement element : state.getAsJsonArray("customers")) {
            JsonObject customer = element.getAsJsonObject();
            String code = text(crm, "crm_cust_code");
            if (code != null && code.equals(text(customer, "crm_cust_code"))) {
                customer.add("crm", crm.deepCopy());
                return status("Details updated");
            }
        }
        return reply(NOT_FOUND, "Customer not found", null);
    }

    private JsonObject saveFeedback(JsonObject request) {
        JsonObject feedback = data(request);
        JsonElement rating = feedback.get("rating");
        if (rating == null || rating.getAsInt() < 1 || rating.getAsInt() > 5) {
            return reply(BAD_REQUEST, "Choose a rating from 1 to 5", null);
        }
        JsonObject customer = customer(request);
        state.getAsJsonArray("feedback").add(feedback.deepCopy());
        if (customer != null) {
            customer.addProperty("feedback_count", state.getAsJsonArray("feedback").size());
        }
        return status("Thank you for your feedback");
    }
}
