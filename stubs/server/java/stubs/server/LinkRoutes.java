/*
 * Part of the backend stand-in (see StubServer): the phone app's accounts (issue 10): the accounts
 * linked to a customer, linking another account of theirs (found by mobile number or Muthoot ID,
 * confirmed by an OTP sent to that account's mobile number). State: the "link" section of
 * stubs/server/data.json (the accounts that can be linked, the links kept per customer), changed by
 * the requests.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.StubServer.Call;
import stubs.server.StubServer.Reply;

public final class LinkRoutes implements Routes {

    static JsonObject section(State state) {
        JsonObject link = state.file.getAsJsonObject("link");
        if (link == null) {
            link = new JsonObject();
            link.add("accounts", new JsonArray());
            state.file.add("link", link);
        }
        if (!link.has("linked")) {
            link.add("linked", new JsonObject());
        }
        if (!link.has("pending")) {
            link.add("pending", new JsonObject());
        }
        return link;
    }

    /** The links a customer holds (created empty on first use). */
    static JsonArray linksOf(State state, String customerId) {
        JsonObject linked = section(state).getAsJsonObject("linked");
        if (!linked.has(customerId)) {
            linked.add(customerId, new JsonArray());
        }
        return linked.getAsJsonArray(customerId);
    }

    static JsonObject account(State state, String customerId) {
        for (JsonElement e : section(state).getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("customer_id").getAsString().equals(customerId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean isLinked(State state, String customerId, String accountId) {
        for (JsonElement e : linksOf(state, customerId)) {
            if (e.getAsJsonObject().get("customer_id").getAsString().equals(accountId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void register(StubServer server) {
        // GetLinkedCustomersRequest: the accounts linked to the signed-in customer.
        server.route("api/get-linked-customers", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            if (!c.customer_id.equals(call.str("customerid"))) {
                return Reply.fail("Unknown customer");
            }
            JsonArray out = new JsonArray();
            int n = 0;
            for (JsonElement e : linksOf(call.state, c.customer_id)) {
                JsonObject link = e.getAsJsonObject();
                JsonObject account = account(call.state, link.get("customer_id").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("cust_linked_id", ++n);
                row.addProperty("linked_customerid", Integer.parseInt(account.get("customer_id").getAsString()));
                row.addProperty("linked_cust_code", account.get("cust_code").getAsString());
                row.addProperty("linked_cust_name", account.get("name").getAsString());
                row.addProperty("created_on", link.get("created_on").getAsString());
                row.addProperty("status", 1);
                row.addProperty("linked_cust_email", account.get("email").getAsString());
                row.addProperty("linked_cust_mobile", account.get("mobile").getAsString());
                out.add(row);
            }
            return Reply.ok(out);
        });
        // LinkAccountRequest: the account to link, by mobile number or Muthoot ID; its OTP is issued
        // (sent to the account's mobile number) and the account waits for it.
        server.route("api/link-account", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            String mobile = call.str("mobile_number");
            String muthootId = call.str("muthoot_id");
            if (mobile.isEmpty() && muthootId.isEmpty()) {
                return Reply.fail("Enter a mobile number or a Muthoot ID");
            }
            JsonObject found = null;
            boolean alreadyLinked = false;
            for (JsonElement e : section(call.state).getAsJsonArray("accounts")) {
                JsonObject account = e.getAsJsonObject();
                boolean matches = mobile.isEmpty()
                        ? muthootId.equalsIgnoreCase(account.get("muthoot_id").getAsString())
                        : mobile.equals(account.get("mobile").getAsString());
                if (!matches || account.get("customer_id").getAsString().equals(c.customer_id)) {
                    continue;
                }
                if (isLinked(call.state, c.customer_id, account.get("customer_id").getAsString())) {
                    alreadyLinked = true;
                    continue;
                }
                found = account;
                break;
            }
            if (found == null) {
                return Reply.fail(alreadyLinked ? "That account is already linked"
                        : mobile.isEmpty() ? "No account has that Muthoot ID" : "No other account has that mobile number");
            }
            section(call.state).getAsJsonObject("pending").addProperty(c.customer_id, found.get("customer_id").getAsString());
            call.state.issueOtp("link:" + c.customer_id);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("customerid", Integer.parseInt(found.get("customer_id").getAsString()));
            out.put("otp_status", true);
            return Reply.ok(out, "OTP sent to the mobile number of the account");
        });
        // LinkAccountVerifyRequest: the OTP of the account waiting; a right one links it.
        server.route("api/link-account-verify", call -> {
            State.Customer c = call.session();
            if (c == null) {
                return Reply.sessionExpired();
            }
            JsonObject pending = section(call.state).getAsJsonObject("pending");
            if (!pending.has(c.customer_id)) {
                return Reply.fail("No account is waiting to be linked");
            }
            if (!call.state.checkOtp("link:" + c.customer_id, call.str("otp"))) {
                return Reply.fail("The OTP is not correct");
            }
            String accountId = pending.remove(c.customer_id).getAsString();
            JsonObject link = new JsonObject();
            link.addProperty("customer_id", accountId);
            link.addProperty("created_on", LocalDate.now().toString());
            linksOf(call.state, c.customer_id).add(link);
            JsonObject account = account(call.state, accountId);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", "1");
            out.put("islogout", false);
            out.put("message", "The account of " + account.get("name").getAsString() + " (" + account.get("cust_code").getAsString() + ") is linked");
            return Reply.ok(out);
        });
    }
}
