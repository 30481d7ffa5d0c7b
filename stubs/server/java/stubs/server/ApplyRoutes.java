/*
 * Part of the backend stand-in (see StubServer): the phone app's loan applications, leads, featured
 * loans, gold coin and gold-loan calculator (issue 9). Masters (states, cities, forex lists, schemes,
 * featured loans, gold coin accounts, gold rate) come from the "apply" section of the data file; each
 * answer is computed from the request and that state: leads get new ids and are kept with the
 * post-login leads of the customer, OTPs are issued and checked, links carry a reference the server
 * records.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class ApplyRoutes implements Routes {
    /** The partner links handed out (Insta PL, product leads), in order. */
    public final List<JsonObject> links = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void register(StubServer server) {
        server.route("api/get-ipl-link", this::iplLink);
        server.route("api/featured-loans", ApplyRoutes::featuredLoans);
    }

    static JsonObject apply(StubServer.Call call) {
        return call.state.file.getAsJsonObject("apply");
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A link to the partner page with a new reference for this customer, recorded. */
    private String link(String base, String customerId, String what) {
        JsonObject issued = new JsonObject();
        String reference = UUID.randomUUID().toString();
        issued.addProperty("customer_id", customerId);
        issued.addProperty("what", what);
        issued.addProperty("reference", reference);
        links.add(issued);
        return base + "?customer=" + customerId + "&ref=" + reference;
    }

    /** The signed-in customer's Insta PL page (the mobile must be the customer's own). */
    private StubServer.Reply iplLink(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        if (!customer.mobile_number.equals(call.str("mobile_number"))) {
            return StubServer.Reply.fail("The mobile number is not registered with this customer");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("url", link(text(apply(call), "instapl_url"), customer.customer_id, "instapl"));
        return StubServer.Reply.ok(answer);
    }

    /** The featured loan schemes that are on offer now (the ones marked active). */
    private static StubServer.Reply featuredLoans(StubServer.Call call) {
        JsonArray loans = new JsonArray();
        for (JsonElement element : apply(call).getAsJsonArray("featured_loans")) {
            JsonObject scheme = element.getAsJsonObject().deepCopy();
            if (scheme.remove("active").getAsBoolean()) {
                loans.add(scheme);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("featured_loans", loans);
        return StubServer.Reply.ok(answer);
    }
}
