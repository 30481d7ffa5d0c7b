package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * Stand-in server routes of the older generation's lead, application history, offers and
 * bank-account screens (issue 14, second half): POST api/nbfs/..., the app's envelope {meta, data}
 * in, {meta, data, message, response_code, errors} out, on the shared stand-in server. State is the
 * "nbfs_applications" section of stubs/server/data.json (loan leads by mobile number and product)
 * plus the older generation's users ("nbfs"), kept in memory; callers are known by the access token
 * that NbfsRoutes issued at sign-in, and see only their own mobile number's leads. Every call is
 * recorded.
 */
public final class NbfsApplicationsRoutes implements Routes {
    private static final Map<StubServer, NbfsApplicationsRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private StubServer server;
    private JsonObject state;
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /** The routes of a running server (tests read their state). */
    public static NbfsApplicationsRoutes of(StubServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        state = server.state.file.getAsJsonObject("nbfs_applications");
        BY_SERVER.put(server, this);
        route("history-list", request -> leads(request, "personal", "mobile_number"));
        route("home-loan-history", request -> leads(request, "home", "mobile_number"));
        route("vehicle-loan-lead-history", request -> leads(request, "vehicle", "mobile_number"));
        route("gold-loan-history", request -> leads(request, "gold", "mobile"));
        route("gold-loan-history-status", this::crmStatus);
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

    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject data(JsonObject request) {
        JsonElement data = request.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    /** The signed-in user whose access token the request carries, or null. */
    private JsonObject caller(JsonObject request) {
        String owner = NbfsRoutes.of(server).tokenOwner(text(request.getAsJsonObject("meta"), "app_token"));
        if (owner != null) {
            for (JsonElement user : server.state.file.getAsJsonObject("nbfs").getAsJsonArray("users")) {
                if (owner.equals(text(user.getAsJsonObject(), "uuid"))) {
                    return user.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The leads of one product for the caller's own mobile number, newest first as stored. */
    private StubServer.Reply leads(JsonObject request, String product, String mobileKey) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        String mobile = text(data(request), mobileKey);
        if (mobile == null || !mobile.equals(text(user, "mobile_number"))) {
            return StubServer.Reply.fail("Leads are shown for your own mobile number only");
        }
        String productId = text(data(request), "product_id");
        JsonArray found = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("leads")) {
            JsonObject lead = element.getAsJsonObject();
            if (product.equals(text(lead, "product")) && mobile.equals(text(lead, "mobile_number"))
                    && (productId == null || productId.equals(text(lead, "crm_product_id")))) {
                JsonObject answer = lead.deepCopy();
                answer.remove("product");
                answer.remove("crm_status");
                found.add(answer);
            }
        }
        return StubServer.Reply.ok(found);
    }

    /** The CRM status of one of the caller's leads: a list of one, or empty while the CRM has none. */
    private StubServer.Reply crmStatus(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        String crmLeadId = text(data(request), "crm_lead_id");
        for (JsonElement element : state.getAsJsonArray("leads")) {
            JsonObject lead = element.getAsJsonObject();
            if (crmLeadId != null && crmLeadId.equals(text(lead, "crm_lead_id"))
                    && text(user, "mobile_number").equals(text(lead, "mobile_number"))) {
                JsonArray statuses = new JsonArray();
                if (text(lead, "crm_status") != null) {
                    JsonObject status = new JsonObject();
                    status.addProperty("status", text(lead, "crm_status"));
                    statuses.add(status);
                }
                return StubServer.Reply.ok(statuses);
            }
        }
        return StubServer.Reply.fail("No such lead");
    }
}
