/*
 * Part of the backend stand-in (see StubServer): the phone app's rewards and information screens:
 * loyalty points, scratch cards, referrals and refer & earn, notifications, service
 * requests, insurance partners, NPS, Zero Zone, credit score, FAQ and RBI guidelines. The data comes
 * from the "info" section of the data file; each answer is computed from the request and that state:
 * points are the customer's earned less redeemed, scratch cards are paged and their statuses kept with
 * the payment routes' scratch-card records (a card is scratched once, its reward counted once),
 * referrals are recorded per customer and counted on the refer & earn account, deleted notifications
 * stay deleted for their customer, partner links carry a reference the server records.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubs.server.StubServer.Call;
import stubs.server.StubServer.Reply;

public final class InfoRoutes implements Routes {
    /** The partner links handed out (insurance, credit score), in order. */
    public final List<JsonObject> links = Collections.synchronizedList(new ArrayList<>());
    /** Notification ids each customer (uuid) deleted. */
    private final Map<String, Set<Long>> deleted = new HashMap<>();

    @Override
    public void register(StubServer server) {
        // The data file's scratch cards join the payment routes' scratch-card records, which
        // api/update-scratch-card-status changes.
        JsonObject cards = section(server.state).getAsJsonObject("scratch_cards");
        for (Map.Entry<String, JsonElement> owner : cards.entrySet()) {
            for (JsonElement card : owner.getValue().getAsJsonArray()) {
                JsonObject record = new JsonObject();
                record.addProperty("status", card.getAsJsonObject().get("status").getAsString());
                record.addProperty("customer_id", owner.getKey());
                server.state.payments.put(cardKey(card.getAsJsonObject()), record);
            }
        }
        server.route("api/crm-loyalty-points", this::loyaltyPoints);
        server.route("api/customer-scratch-cards", this::scratchCards);
        server.route("api/save-referral-details", this::saveReferrals);
        server.route("api/referral-details", this::referralDetails);
        server.route("api/notification", this::notifications);
        server.route("api/notification-delete", this::deleteNotifications);
        server.route("api/get-virtual-account-detail", this::serviceRequests);
        server.route("api/virtual-acc-details-by-id", this::serviceRequest);
        server.route("api/insurance-list", call -> withSession(call, c -> Reply.ok(insuranceVendors(call))));
        server.route("api/insurance-redirect-url", this::insuranceRedirect);
        server.route("api/nps-redirect-urls", this::npsUrls);
        server.route("api/zero-zone", this::zeroZone);
        server.route("api/credit-score", this::creditScore);
        server.route("api/faq", call -> Reply.ok(section(call.state).getAsJsonArray("faq")));
        server.route("api/rbi-guidelines", call -> Reply.ok(section(call.state).getAsJsonArray("rbi_guidelines")));
    }

    interface CustomerReply {
        Reply handle(State.Customer customer) throws Exception;
    }

    static JsonObject section(State state) {
        return state.file.getAsJsonObject("info");
    }

    private static Reply withSession(Call call, CustomerReply reply) throws Exception {
        State.Customer customer = call.session();
        return customer == null ? Reply.sessionExpired() : reply.handle(customer);
    }

    private static String cardKey(JsonObject card) {
        return "scratch-card:" + card.get("scratch_cards_tran_id").getAsString();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A partner page for this customer with a new reference, recorded. */
    private String link(String base, State.Customer customer, String what) {
        String reference = UUID.randomUUID().toString();
        JsonObject issued = new JsonObject();
        issued.addProperty("customer_id", customer.customer_id);
        issued.addProperty("what", what);
        issued.addProperty("reference", reference);
        links.add(issued);
        return base + (base.contains("?") ? "&" : "?") + "customer=" + customer.customer_id + "&ref=" + reference;
    }

    // ---- loyalty points and scratch cards ----

    private Reply loyaltyPoints(Call call) throws Exception {
        return withSession(call, c -> {
            String code = call.str("crm_cust_code");
            if (code.isEmpty() || !code.equals(text(c.profile, "crm_cust_code"))) {
                return Reply.fail("No loyalty account for this customer code");
            }
            JsonObject account = section(call.state).getAsJsonObject("loyalty").getAsJsonObject(code);
            int points = account == null ? 0 : account.get("earned").getAsInt() - account.get("redeemed").getAsInt();
            JsonObject out = new JsonObject();
            out.addProperty("loyalty_points", String.valueOf(points));
            return Reply.ok(out);
        });
    }

    /** The customer's cards with their current status (0 not scratched yet; scratched: 1, then 2 credited, 3 pending, 4 failed). */
    private static List<JsonObject> cardsOf(Call call, State.Customer c) {
        List<JsonObject> cards = new ArrayList<>();
        JsonArray listed = section(call.state).getAsJsonObject("scratch_cards").getAsJsonArray(c.customer_id);
        if (listed != null) {
            for (JsonElement e : listed) {
                JsonObject card = e.getAsJsonObject().deepCopy();
                JsonObject record = call.state.payments.get(cardKey(card));
                if (record != null) {
                    card.addProperty("status", record.get("status").getAsInt());
                }
                cards.add(card);
            }
        }
        return cards;
    }

    private Reply scratchCards(Call call) throws Exception {
        return withSession(call, c -> {
            int rows = number(call.str("rows_per_page"), 0);
            int page = number(call.str("page_index"), 0);
            if (rows <= 0 || page <= 0) {
                return Reply.fail("Invalid page");
            }
            List<JsonObject> cards = cardsOf(call, c);
            double total = 0;
            for (JsonObject card : cards) {
                if (card.get("status").getAsInt() != 0) {
                    total += card.get("scratch_card_value").getAsDouble();
                }
            }
            JsonArray reward = new JsonArray();
            for (int i = (page - 1) * rows; i < Math.min(cards.size(), page * rows); i++) {
                JsonObject card = cards.get(i);
                card.addProperty("result_count", cards.size());
                reward.add(card);
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalrewards", total);
            out.add("reward", reward);
            return Reply.ok(out);
        });
    }

    // ---- referrals ----

    private static JsonObject referral(State state) {
        return section(state).getAsJsonObject("referral");
    }

    /** The customer's referral account, made on the first referral; registered_on stays absent until they register. */
    private static JsonObject member(State state, String customerId, boolean create) {
        JsonObject members = referral(state).getAsJsonObject("members");
        JsonObject member = members.getAsJsonObject(customerId);
        if (member == null && create) {
            member = new JsonObject();
            member.add("referrals", new JsonArray());
            members.add(customerId, member);
        }
        return member;
    }

    private Reply saveReferrals(Call call) throws Exception {
        return withSession(call, c -> {
            if (!c.customer_id.equals(call.str("customer_id"))) {
                return Reply.fail("Referrals can only be made for your own account");
            }
            JsonElement details = call.data.getAsJsonObject().get("referral_details");
            if (details == null || !details.isJsonArray() || details.getAsJsonArray().size() == 0) {
                return Reply.fail("Add a friend to refer");
            }
            synchronized (this) {
                JsonArray recorded = member(call.state, c.customer_id, true).getAsJsonArray("referrals");
                JsonArray answer = new JsonArray();
                int saved = 0;
                for (JsonElement e : details.getAsJsonArray()) {
                    JsonObject friend = e.getAsJsonObject();
                    String mobile = text(friend, "mobile_number").trim();
                    String name = text(friend, "referral_name").trim();
                    String status;
                    if (name.isEmpty() || !mobile.matches("[6-9][0-9]{9}")) {
                        status = "Invalid name or mobile number";
                    } else if (mobile.equals(c.mobile_number) || call.state.byMobile(mobile) != null) {
                        status = "Already a customer";
                    } else if (referred(recorded, mobile)) {
                        status = "Already referred";
                    } else {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("mobile_number", mobile);
                        entry.addProperty("referral_name", name);
                        entry.addProperty("converted", false);
                        entry.addProperty("employee_code", call.str("employee_code"));
                        recorded.add(entry);
                        status = "Referred";
                        saved++;
                    }
                    JsonObject one = new JsonObject();
                    one.addProperty("mobile", mobile);
                    one.addProperty("status", status);
                    answer.add(one);
                }
                return saved == 0 ? Reply.fail(answer.get(0).getAsJsonObject().get("status").getAsString()) : Reply.ok(answer);
            }
        });
    }

    private static boolean referred(JsonArray referrals, String mobile) {
        for (JsonElement e : referrals) {
            if (mobile.equals(text(e.getAsJsonObject(), "mobile_number"))) {
                return true;
            }
        }
        return false;
    }

    private Reply referralDetails(Call call) throws Exception {
        return withSession(call, c -> {
            JsonObject program = referral(call.state);
            JsonObject member = member(call.state, c.customer_id, false);
            JsonObject out = new JsonObject();
            out.addProperty("customer_name", (c.first_name + " " + (c.last_name == null ? "" : c.last_name)).trim());
            out.addProperty("gold_rate_per_gram", program.get("gold_rate_per_gram").getAsInt());
            JsonArray referrals = member == null ? new JsonArray() : member.getAsJsonArray("referrals");
            int converted = 0;
            for (JsonElement e : referrals) {
                if (e.getAsJsonObject().get("converted").getAsBoolean()) {
                    converted++;
                }
            }
            if (member == null || text(member, "registered_on").isEmpty()) {
                // Not registered yet: the link is the registration page; the friends already referred still count.
                out.add("registered_on", null);
                out.addProperty("total_referals", referrals.size());
                out.addProperty("conversion_count", converted);
                out.addProperty("milligram_earned", 0);
                out.addProperty("referred_link", text(program, "registration_url") + "?customer=" + c.customer_id);
                return Reply.ok(out);
            }
            out.addProperty("registered_on", text(member, "registered_on"));
            out.addProperty("total_referals", referrals.size());
            out.addProperty("conversion_count", converted);
            out.addProperty("milligram_earned", converted * program.get("milligrams_per_conversion").getAsInt());
            // The link carries the customer's referral code: their Muthoot id, or their mobile number.
            String code = c.muthoot_id == null || c.muthoot_id.isEmpty() ? c.mobile_number : c.muthoot_id;
            out.addProperty("referred_link", text(program, "link_base") + code);
            return Reply.ok(out);
        });
    }

    // ---- notifications ----

    private Reply notifications(Call call) throws Exception {
        return withSession(call, c -> {
            if (!c.uuid.equals(call.str("uuid"))) {
                return Reply.fail("No notifications for this user");
            }
            JsonArray out = new JsonArray();
            Set<Long> gone = deletedOf(c.uuid);
            for (JsonObject n : notificationsOf(call, c)) {
                if (!gone.contains(n.get("id").getAsLong())) {
                    out.add(n);
                }
            }
            return Reply.ok(out);
        });
    }

    private static List<JsonObject> notificationsOf(Call call, State.Customer c) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray listed = section(call.state).getAsJsonObject("notifications").getAsJsonArray(c.uuid);
        if (listed != null) {
            for (JsonElement e : listed) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private synchronized Set<Long> deletedOf(String uuid) {
        return deleted.computeIfAbsent(uuid, k -> new HashSet<>());
    }

    private Reply deleteNotifications(Call call) throws Exception {
        return withSession(call, c -> {
            if (!c.uuid.equals(call.str("uuid"))) {
                return Reply.fail("No notifications for this user");
            }
            JsonElement ids = call.data.getAsJsonObject().get("notification_ids");
            Set<Long> own = new HashSet<>();
            for (JsonObject n : notificationsOf(call, c)) {
                own.add(n.get("id").getAsLong());
            }
            Set<Long> gone = deletedOf(c.uuid);
            Set<Long> wanted = new HashSet<>();
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    long value;
                    try {
                        value = Long.parseLong(id.getAsString());
                    } catch (NumberFormatException e) {
                        return Reply.fail("No such notification");
                    }
                    if (!own.contains(value) || gone.contains(value)) {
                        return Reply.fail("No such notification");
                    }
                    wanted.add(value);
                }
            }
            if (wanted.isEmpty()) {
                return Reply.fail("Choose notifications to delete");
            }
            synchronized (this) {
                gone.addAll(wanted);
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", wanted.size() + " deleted");
            return Reply.ok(out);
        });
    }

    // ---- service requests ----

    private static JsonArray requestsOf(Call call, State.Customer c) {
        JsonArray listed = section(call.state).getAsJsonObject("service_requests").getAsJsonArray(c.customer_id);
        return listed == null ? new JsonArray() : listed;
    }

    private Reply serviceRequests(Call call) throws Exception {
        return withSession(call, c -> {
            if (!c.customer_id.equals(call.str("customer_id"))) {
                return Reply.fail("No service requests for this customer");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : requestsOf(call, c)) {
                JsonObject request = e.getAsJsonObject();
                JsonObject summary = new JsonObject();
                for (String key : new String[] {"servicerequestid", "servicerequest", "loannumber", "status", "statusid"}) {
                    summary.add(key, request.get(key));
                }
                out.add(summary);
            }
            return Reply.ok(out);
        });
    }

    private Reply serviceRequest(Call call) throws Exception {
        return withSession(call, c -> {
            String id = call.str("service_request_id");
            for (JsonElement e : requestsOf(call, c)) {
                if (id.equals(text(e.getAsJsonObject(), "servicerequestid"))) {
                    return Reply.ok(e);
                }
            }
            return Reply.fail("No such service request");
        });
    }

    // ---- partner pages: insurance, NPS, credit score ----

    private static JsonArray insuranceVendors(Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : section(call.state).getAsJsonArray("insurance_vendors")) {
            JsonObject vendor = e.getAsJsonObject().deepCopy();
            vendor.remove("url");
            out.add(vendor);
        }
        return out;
    }

    private Reply insuranceRedirect(Call call) throws Exception {
        return withSession(call, c -> {
            if (!c.customer_id.equals(call.str("customer_id"))) {
                return Reply.fail("Invalid customer");
            }
            for (JsonElement e : section(call.state).getAsJsonArray("insurance_vendors")) {
                JsonObject vendor = e.getAsJsonObject();
                if (text(vendor, "vendor_code").equals(call.str("vendor_code")) && text(vendor, "vendor_id").equals(call.str("vendor_id"))) {
                    JsonObject out = new JsonObject();
                    out.addProperty("vendor_url", link(text(vendor, "url"), c, "insurance:" + text(vendor, "vendor_id")));
                    return Reply.ok(out);
                }
            }
            return Reply.fail("No such insurance partner");
        });
    }

    private Reply npsUrls(Call call) throws Exception {
        return withSession(call, c -> {
            JsonObject nps = section(call.state).getAsJsonObject("nps");
            String customer = "?customer=" + c.customer_id;
            JsonObject out = new JsonObject();
            out.addProperty("nps_registration_url", text(nps, "registration_url") + customer);
            out.addProperty("nps_contribution_url", text(nps, "contribution_url") + customer);
            out.addProperty("nps_sip_url", text(nps, "sip_url") + customer);
            return Reply.ok(out);
        });
    }

    private Reply creditScore(Call call) throws Exception {
        return withSession(call, c -> {
            if (!c.customer_id.equals(call.str("customer_id"))) {
                return Reply.fail("Invalid customer");
            }
            String source = call.str("source").isEmpty() ? "0" : call.str("source");
            JsonObject out = new JsonObject();
            out.addProperty("credit_score_url", link(text(section(call.state), "credit_score_url") + "?source=" + source, c, "credit-score"));
            return Reply.ok(out);
        });
    }

    // ---- Zero Zone ----

    /** Each loan's interest saved: the interest its rate would charge from the loan date to the end of the zero-interest period. */
    private Reply zeroZone(Call call) throws Exception {
        return withSession(call, c -> {
            String muthootId = call.str("muthoot_id");
            if (c.muthoot_id == null || !c.muthoot_id.equals(muthootId)) {
                return Reply.fail("No Zero Zone loans for this customer");
            }
            JsonArray loans = section(call.state).getAsJsonObject("zero_zone").getAsJsonArray(muthootId);
            JsonArray out = new JsonArray();
            if (loans != null) {
                for (JsonElement e : loans) {
                    JsonObject loan = e.getAsJsonObject();
                    long days = ChronoUnit.DAYS.between(LocalDate.parse(text(loan, "loan_date")), LocalDate.parse(text(loan, "zero_interest_upto")));
                    double saved = Math.round(loan.get("loan_amount").getAsDouble() * loan.get("interest_rate").getAsDouble() / 100 * days / 365 * 100) / 100.0;
                    JsonObject row = new JsonObject();
                    row.addProperty("loan_number", text(loan, "loan_number"));
                    row.addProperty("loan_date", text(loan, "loan_date"));
                    row.addProperty("loan_amount", loan.get("loan_amount").getAsDouble());
                    row.addProperty("zero_interest_upto", text(loan, "zero_interest_upto"));
                    row.addProperty("interest_saved", saved);
                    out.add(row);
                }
            }
            return Reply.ok(out);
        });
    }
}
