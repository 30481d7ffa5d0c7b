/*
 * Serves the account, bank, loan-lead and location endpoints from JSON held in memory. register
 * keeps the shared data file's account section, records this instance for of(), and maps each name
 * under api/nbfs/ to a handler through route. route rebuilds one request from meta and data, logs
 * the call's name with it, then dispatches. Handlers find the caller by asking the NbfsRoutes of
 * the same server who owns the request's app_token, then look the user up in the "nbfs" users.
 * Several handlers change that state in place: the inbox, product links, preferred locations, CRM
 * profile fields and leads. Accepted requests are also appended to the public lists that tests
 * read.
 */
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
 * Stand-in server routes of the older generation's application, account and information screens:
 * POST api/nbfs/..., the app's envelope {meta, data} in, {meta, data, message,
 * response_code, errors} out, on the shared stand-in server (StubServer). State is the
 * "nbfs_accounts" section of stubs/server/data.json plus the older generation's users ("nbfs"),
 * kept in memory; callers are known by the access token that NbfsRoutes issued at sign-in. Every
 * call is recorded.
 */
public final class NbfsAccountsRoutes implements Routes {
    private static final Map<StubServer, NbfsAccountsRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private StubServer server;
    private JsonObject state;
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** Branch appointments booked: the request, with who booked it (uuid "0" for a guest). */
    public final List<JsonObject> appointments = Collections.synchronizedList(new ArrayList<>());
    /** Loan@Home requests taken: the request's details, its reference and who sent it. */
    public final List<JsonObject> loanAtHomeRequests = Collections.synchronizedList(new ArrayList<>());
    /** Loan requests created from a featured loan: the request, with its lead number and who sent it. */
    public final List<JsonObject> createdLoans = Collections.synchronizedList(new ArrayList<>());
    /** Gold loan requests taken: the request, with its reference id and who sent it. */
    public final List<JsonObject> goldLoans = Collections.synchronizedList(new ArrayList<>());
    /** Loan leads saved (personal, home, vehicle): the request, with its lead id and who sent it. */
    public final List<JsonObject> personalLoans = Collections.synchronizedList(new ArrayList<>());
    /** OTPs issued to link a customer id, by "uuid/customer id". */
    private final Map<String, String> linkOtps = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();

    /** The routes of a running server (tests read their state). */
    public static NbfsAccountsRoutes of(StubServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        state = server.state.file.getAsJsonObject("nbfs_accounts");
        BY_SERVER.put(server, this);
        route("faq", this::faqs);
        route("banks-details", this::banks);
        route("bank-state-details", this::bankStates);
        route("bank-city-details", this::bankCities);
        route("bank-branch-details", this::bankBranches);
        route("ifsc-details", this::ifscDetails);
        route("loan-eligibility-calculator", this::loanEligibility);
        route("loan-at-home-pincode", this::loanAtHomePincode);
        route("loan-at-home", this::loanAtHome);
        route("common-value-det-id-list-value", this::crmValueList);
        route("employment-type", this::employmentTypes);
        route("update-profile-c-r-m", this::updateProfileCrm);
        route("notification", this::notifications);
        route("notification-delete", this::deleteNotifications);
        route("insurance-list", this::insuranceVendors);
        route("insurance-url", this::insuranceUrl);
        route("link-customer-with-mobile", this::customersWithMobile);
        route("link-customer", this::linkCustomer);
        route("verify-link-customer", this::verifyLinkCustomer);
        route("locations", this::locations);
        route("book-appointment", this::bookAppointment);
        route("preferred-location", this::preferredLocation);
        route("featured-loans", this::featuredLoans);
        route("state-details", this::addressStates);
        route("city-detail", this::addressCities);
        route("create-loan-details", this::createLoan);
        route("gold-loan", this::goldLoan);
        route("customer-search", this::customerSearch);
        route("district-details", this::districts);
        route("designation-details", this::designations);
        route("apply-loan-save", this::saveLoanLead);
        route("home-loan-pan-duplication", this::homeLoanPanDuplication);
        // The CRM knows some of the users: their sign-in answer carries its customer code.
        for (JsonElement element : state.getAsJsonArray("crm_customers")) {
            JsonObject user = userByUuid(text(element.getAsJsonObject(), "uuid"));
            if (user != null && user.has("profile")) {
                user.getAsJsonObject("profile").addProperty("crm_cust_code", text(element.getAsJsonObject(), "crm_cust_code"));
            }
        }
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

    /** The signed-in user whose access token the request carries, or null. */
    JsonObject caller(JsonObject request) {
        String owner = NbfsRoutes.of(server).tokenOwner(text(request.getAsJsonObject("meta"), "app_token"));
        return owner == null ? null : userByUuid(owner);
    }

    private JsonObject userByUuid(String uuid) {
        for (JsonElement user : server.state.file.getAsJsonObject("nbfs").getAsJsonArray("users")) {
            if (uuid != null && uuid.equals(text(user.getAsJsonObject(), "uuid"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private StubServer.Reply faqs(JsonObject request) {
        JsonArray faqs = state.getAsJsonArray("faqs");
        return faqs.size() == 0 ? StubServer.Reply.fail("No FAQs yet") : StubServer.Reply.ok(faqs.deepCopy());
    }

    private static JsonObject data(JsonObject request) {
        JsonElement data = request.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    private JsonObject bank(String id) {
        for (JsonElement bank : state.getAsJsonArray("banks")) {
            if (bank.getAsJsonObject().get("id").getAsString().equals(id)) {
                return bank.getAsJsonObject();
            }
        }
        return null;
    }

    /** The branches of a bank that match the given state and city (null matches any). */
    private List<JsonObject> branches(String bankId, String stateName, String city) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject bank = bank(bankId);
        if (bank != null) {
            for (JsonElement element : bank.getAsJsonArray("branches")) {
                JsonObject branch = element.getAsJsonObject();
                if ((stateName == null || stateName.equals(text(branch, "state"))) && (city == null || city.equals(text(branch, "city")))) {
                    found.add(branch);
                }
            }
        }
        return found;
    }

    private StubServer.Reply banks(JsonObject request) {
        if (caller(request) == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonArray banks = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("banks")) {
            JsonObject bank = new JsonObject();
            bank.addProperty("id", text(element.getAsJsonObject(), "id"));
            bank.addProperty("bank_name", text(element.getAsJsonObject(), "bank_name"));
            banks.add(bank);
        }
        return StubServer.Reply.ok(banks);
    }

    /** The distinct states of the bank's branches; a state's id is its name. */
    private StubServer.Reply bankStates(JsonObject request) {
        String bankId = text(data(request), "bank_id");
        JsonArray states = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject branch : branches(bankId, null, null)) {
            String name = text(branch, "state");
            if (!seen.contains(name)) {
                seen.add(name);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", name);
                entry.addProperty("state", name);
                entry.addProperty("bank_id", bankId);
                states.add(entry);
            }
        }
        return states.size() == 0 ? StubServer.Reply.fail("No branches of this bank") : StubServer.Reply.ok(states);
    }

    /** The distinct cities of the bank's branches in a state; a city's id is its name. */
    private StubServer.Reply bankCities(JsonObject request) {
        JsonObject data = data(request);
        JsonArray cities = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject branch : branches(text(data, "bank_id"), text(data, "bank_state_id"), null)) {
            String name = text(branch, "city");
            if (!seen.contains(name)) {
                seen.add(name);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", name);
                entry.addProperty("city", name);
                entry.addProperty("bank_id", text(data, "bank_id"));
                entry.addProperty("bank_state_id", text(data, "bank_state_id"));
                cities.add(entry);
            }
        }
        return cities.size() == 0 ? StubServer.Reply.fail("No branches in this state") : StubServer.Reply.ok(cities);
    }

    private StubServer.Reply bankBranches(JsonObject request) {
        JsonObject data = data(request);
        JsonArray found = new JsonArray();
        for (JsonObject branch : branches(text(data, "bank_id"), text(data, "bank_state_id"), text(data, "bank_city_id"))) {
            found.add(branch.deepCopy());
        }
        return found.size() == 0 ? StubServer.Reply.fail("No branches in this city") : StubServer.Reply.ok(found);
    }

    private StubServer.Reply ifscDetails(JsonObject request) {
        String ifsc = text(data(request), "ifsc");
        for (JsonElement element : state.getAsJsonArray("banks")) {
            JsonObject bank = element.getAsJsonObject();
            for (JsonElement branch : bank.getAsJsonArray("branches")) {
                if (text(branch.getAsJsonObject(), "ifsc").equalsIgnoreCase(ifsc)) {
                    JsonObject answer = branch.getAsJsonObject().deepCopy();
                    answer.addProperty("id", text(bank, "id"));
                    answer.addProperty("bank_name", text(bank, "bank_name"));
                    return StubServer.Reply.ok(answer);
                }
            }
        }
        return StubServer.Reply.fail("No branch has the IFSC " + ifsc);
    }

    /**
     * What gold raises: its weight (less the stone deduction for gold with stones) at the day's rate
     * times the loan-to-value ratio; an amount gives the weight it needs the same way. A guest
     * (uuid "0") sends the details typed in the screen's form.
     */
    private StubServer.Reply loanEligibility(JsonObject request) {
        if (caller(request) == null && !"0".equals(text(data(request), "uuid"))) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        JsonObject settings = state.getAsJsonObject("eligibility");
        boolean withStone = data.has("with_stone") && data.get("with_stone").getAsBoolean();
        double perGram = settings.get("rate_per_gram").getAsDouble() * settings.get("ltv_percent").getAsDouble() / 100
                * (withStone ? 1 - settings.get("stone_deduction_percent").getAsDouble() / 100 : 1);
        JsonObject answer = new JsonObject();
        if (data.has("gold_weight") && !data.get("gold_weight").isJsonNull()) {
            double weight = data.get("gold_weight").getAsDouble();
            if (weight <= 0) {
                return StubServer.Reply.fail("Enter the weight of your gold");
            }
            answer.addProperty("eligible_amount", String.valueOf((long) Math.floor(weight * perGram)));
        } else if (data.has("amount") && !data.get("amount").isJsonNull()) {
            double amount = data.get("amount").getAsDouble();
            if (amount < 1000) {
                return StubServer.Reply.fail("The least loan is 1000");
            }
            answer.addProperty("required_weight", String.format(java.util.Locale.ROOT, "%.2f", Math.ceil(amount / perGram * 100) / 100));
        } else {
            return StubServer.Reply.fail("Enter a gold weight or an amount");
        }
        return StubServer.Reply.ok(answer);
    }

    private boolean servedPincode(String pincode) {
        for (JsonElement served : state.getAsJsonObject("loan_at_home").getAsJsonArray("pincodes")) {
            if (served.getAsString().equals(pincode)) {
                return true;
            }
        }
        return false;
    }

    private StubServer.Reply loanAtHomePincode(JsonObject request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("preturn", servedPincode(text(data(request), "pin_code")) ? "1" : "0");
        return StubServer.Reply.ok(answer);
    }

    /** Takes a request for a PIN code a branch serves, with a name and mobile number; answers its reference. */
    private StubServer.Reply loanAtHome(JsonObject request) {
        JsonObject data = data(request);
        if (!servedPincode(text(data, "pin_code"))) {
            return StubServer.Reply.fail("Sorry, this PIN code is not served yet");
        }
        String mobile = text(data, "mobile");
        if (text(data, "first_name") == null || text(data, "first_name").trim().isEmpty() || mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
            return StubServer.Reply.fail("A name and a 10-digit mobile number are needed");
        }
        JsonObject taken = data.deepCopy();
        String reference = String.format(java.util.Locale.ROOT, "LAH%05d", loanAtHomeRequests.size() + 1);
        taken.addProperty("reference", reference);
        JsonObject user = caller(request);
        taken.addProperty("uuid", user == null ? "0" : text(user, "uuid"));
        loanAtHomeRequests.add(taken);
        JsonObject answer = new JsonObject();
        answer.addProperty("preturn", reference);
        return StubServer.Reply.ok(answer, "Thank you for your Loan @ Home request " + reference + ". We will call you on " + mobile + " shortly.");
    }

    private StubServer.Reply crmValueList(JsonObject request) {
        JsonArray values = state.getAsJsonObject("crm_value_lists").getAsJsonArray(text(data(request), "list_name"));
        return values == null ? StubServer.Reply.fail("No such list") : StubServer.Reply.ok(values.deepCopy());
    }

    private StubServer.Reply employmentTypes(JsonObject request) {
        return StubServer.Reply.ok(state.getAsJsonArray("employment_types").deepCopy());
    }

    private boolean listHolds(String list, String id) {
        for (JsonElement value : state.getAsJsonObject("crm_value_lists").getAsJsonArray(list)) {
            if (text(value.getAsJsonObject(), "value_detid").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The CRM profile of the caller's own customer code: each value must be one its list offers. */
    public JsonObject crmCustomer(String code) {
        for (JsonElement element : state.getAsJsonArray("crm_customers")) {
            if (text(element.getAsJsonObject(), "crm_cust_code").equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private StubServer.Reply updateProfileCrm(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        JsonObject customer = crmCustomer(text(data, "crm_cust_code"));
        if (customer == null || !text(user, "uuid").equals(text(customer, "uuid"))) {
            return StubServer.Reply.fail("This customer code is not yours");
        }
        String employment = text(data, "employment_type");
        if (!listHolds("annual_income", text(data, "annual_income")) || !listHolds("vehicle_owned", text(data, "vehicle_owned"))
                || !listHolds("residence_type", text(data, "residence_type"))) {
            return StubServer.Reply.fail("Choose each value from its list");
        }
        if ("2".equals(employment) && !listHolds("profession", text(data, "profession"))
                || ("1".equals(employment) || "4".equals(employment)) && !listHolds("sector", text(data, "sector"))) {
            return StubServer.Reply.fail("Choose the profession or sector of this employment");
        }
        if ("2".equals(text(data, "marital_status")) && (text(data, "name_of_spouse") == null || text(data, "name_of_spouse").trim().isEmpty())) {
            return StubServer.Reply.fail("Enter the spouse's name");
        }
        for (String key : new String[]{"marital_status", "name_of_spouse", "family_members", "no_of_children", "annual_income",
                "vehicle_owned", "residence_type", "employment_type", "profession", "sector"}) {
            customer.addProperty(key, text(data, key));
        }
        JsonObject status = new JsonObject();
        status.addProperty("status", "1");
        return StubServer.Reply.ok(status, "Profile updated");
    }

    /** The caller's inbox messages. */
    public JsonArray messagesOf(String uuid) {
        JsonArray mine = new JsonArray();
        for (JsonElement message : state.getAsJsonArray("inbox")) {
            if (text(message.getAsJsonObject(), "uuid").equals(uuid)) {
                mine.add(message);
            }
        }
        return mine;
    }

    private StubServer.Reply notifications(JsonObject request) {
        JsonObject user = caller(request);
        return user == null ? StubServer.Reply.sessionExpired() : StubServer.Reply.ok(messagesOf(text(user, "uuid")).deepCopy());
    }

    /** Deletes the caller's messages of the given ids (others' stay whatever the ids); answers those left. */
    private StubServer.Reply deleteNotifications(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonArray ids = data(request).getAsJsonArray("notification_ids");
        List<String> wanted = new ArrayList<>();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            wanted.add(id.getAsString());
        }
        JsonArray inbox = state.getAsJsonArray("inbox");
        int deleted = 0;
        for (int i = inbox.size() - 1; i >= 0; i--) {
            JsonObject message = inbox.get(i).getAsJsonObject();
            if (text(message, "uuid").equals(text(user, "uuid")) && wanted.contains(text(message, "id"))) {
                inbox.remove(i);
                deleted++;
            }
        }
        if (deleted == 0) {
            return StubServer.Reply.fail("No such message");
        }
        return StubServer.Reply.ok(messagesOf(text(user, "uuid")).deepCopy(), deleted == 1 ? "Message deleted" : deleted + " messages deleted");
    }

    private StubServer.Reply insuranceVendors(JsonObject request) {
        if (caller(request) == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonArray vendors = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("insurance")) {
            JsonObject vendor = element.getAsJsonObject().deepCopy();
            vendor.remove("page");
            vendors.add(vendor);
        }
        return StubServer.Reply.ok(vendors);
    }

    /** The caller's page at a vendor: the vendor's partner page for the customer's own code. */
    private StubServer.Reply insuranceUrl(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        String customer = text(data, "customer_id");
        JsonObject profile = user.has("profile") ? user.getAsJsonObject("profile") : new JsonObject();
        if (customer == null || !(customer.equals(text(profile, "customerid")) || customer.equals(text(user, "muthoot_id")))) {
            return StubServer.Reply.fail("This customer is not yours");
        }
        for (JsonElement element : state.getAsJsonArray("insurance")) {
            JsonObject vendor = element.getAsJsonObject();
            if (vendor.get("vendor_id").getAsInt() == data.get("vendor_id").getAsInt()) {
                JsonObject answer = new JsonObject();
                answer.addProperty("vendor_url", text(vendor, "page") + "?customer=" + customer + "&plan=" + data.get("vendor_code").getAsInt());
                return StubServer.Reply.ok(answer);
            }
        }
        return StubServer.Reply.fail("No such vendor");
    }

    private JsonObject directoryEntry(String customerId) {
        for (JsonElement element : state.getAsJsonArray("crm_directory")) {
            if (text(element.getAsJsonObject(), "muthoot_id").equalsIgnoreCase(String.valueOf(customerId))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The customer ids registered with the mobile number, which must be the caller's own. */
    private StubServer.Reply customersWithMobile(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        String mobile = text(data(request), "mobile_number");
        if (mobile == null || !mobile.equals(text(user, "mobile_number"))) {
            return StubServer.Reply.fail("This mobile number is not yours");
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("crm_directory")) {
            if (mobile.equals(text(element.getAsJsonObject(), "mobile"))) {
                JsonObject customer = new JsonObject();
                customer.addProperty("muthoot_id", text(element.getAsJsonObject(), "muthoot_id"));
                customer.addProperty("branch_name", text(element.getAsJsonObject(), "branch_name"));
                found.add(customer);
            }
        }
        return StubServer.Reply.ok(found);
    }

    /** Texts an OTP to the customer's registered mobile number. */
    private StubServer.Reply linkCustomer(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        String customerId = text(data(request), "muthoot_id");
        JsonObject customer = directoryEntry(customerId);
        if (customer == null) {
            return StubServer.Reply.fail("No customer has this ID");
        }
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            otp.append(random.nextInt(10));
        }
        linkOtps.put(text(user, "uuid") + "/" + text(customer, "muthoot_id"), otp.toString());
        NbfsRoutes.of(server).sms.add(new String[]{text(customer, "mobile"), "Your OTP is " + otp});
        JsonObject answer = new JsonObject();
        answer.addProperty("customerid", text(customer, "muthoot_id"));
        return StubServer.Reply.ok(answer, "OTP sent");
    }

    /** The customer ids linked to a user. */
    public List<String> productLinks(String uuid) {
        List<String> linked = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("product_links")) {
            if (text(element.getAsJsonObject(), "uuid").equals(uuid)) {
                linked.add(text(element.getAsJsonObject(), "customer_id"));
            }
        }
        return linked;
    }

    private StubServer.Reply verifyLinkCustomer(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        JsonObject customer = directoryEntry(text(data, "customer_id"));
        String key = text(user, "uuid") + "/" + (customer == null ? "" : text(customer, "muthoot_id"));
        String otp = text(data, "otp");
        if (customer == null || otp == null || !otp.equals(linkOtps.get(key))) {
            return StubServer.Reply.fail("The OTP is not right");
        }
        linkOtps.remove(key);
        JsonObject link = new JsonObject();
        link.addProperty("uuid", text(user, "uuid"));
        link.addProperty("customer_id", text(customer, "muthoot_id"));
        link.addProperty("link_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        if (!productLinks(text(user, "uuid")).contains(text(customer, "muthoot_id"))) {
            state.getAsJsonArray("product_links").add(link);
        }
        // A user with no customer yet has this one in the profile and as the customer id that the next sign-in answers.
        if (!user.has("profile")) {
            user.add("profile", new JsonObject());
        }
        if (text(user.getAsJsonObject("profile"), "customerid") == null) {
            user.getAsJsonObject("profile").addProperty("customerid", text(customer, "muthoot_id"));
            user.addProperty("muthoot_id", text(customer, "muthoot_id"));
        }
        return StubServer.Reply.ok(link.deepCopy(), "Linked");
    }

    /**
     * The branches and ATMs of the type asked (any when none) whose city, name, address or search
     * words hold the filter; with a position, those within the radius (km), nearest first.
     */
    private StubServer.Reply locations(JsonObject request) {
        JsonObject data = data(request);
        String type = text(data, "location_type");
        String filter = text(data, "filter_string");
        double latitude = data.has("latitude") ? data.get("latitude").getAsDouble() : 0;
        double longitude = data.has("longitude") ? data.get("longitude").getAsDouble() : 0;
        int radius = data.has("radius") ? data.get("radius").getAsInt() : 0;
        boolean near = latitude != 0 || longitude != 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("branches")) {
            JsonObject branch = element.getAsJsonObject();
            if (type != null && !type.equalsIgnoreCase(text(branch, "location_type"))) {
                continue;
            }
            if (filter != null) {
                String words = (text(branch, "city") + " " + text(branch, "branch_name") + " " + text(branch, "address") + " " + text(branch, "search_vector")).toLowerCase();
                if (!words.contains(filter.toLowerCase())) {
                    continue;
                }
            }
            JsonObject answer = branch.deepCopy();
            if (near) {
                double km = distanceKm(latitude, longitude, branch.get("latitude").getAsDouble(), branch.get("longitude").getAsDouble());
                if (radius > 0 && km > radius) {
                    continue;
                }
                answer.addProperty("distance", km);
            }
            found.add(answer);
        }
        if (near) {
            found.sort(java.util.Comparator.comparingDouble(branch -> branch.get("distance").getAsDouble()));
        }
        if (found.isEmpty()) {
            return StubServer.Reply.fail("No branch or ATM matches");
        }
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return StubServer.Reply.ok(list);
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Books an appointment at a branch of the list: a signed-in caller books under their own uuid,
     * a guest under "0"; the same branch, date and time cannot be booked twice by the same mobile.
     */
    private StubServer.Reply bookAppointment(JsonObject request) {
        JsonObject data = data(request);
        JsonObject user = caller(request);
        String uuid = text(data, "uuid");
        if (!("0".equals(uuid) || (user != null && uuid != null && uuid.equals(text(user, "uuid"))))) {
            return StubServer.Reply.sessionExpired();
        }
        String branch = text(data, "branch");
        boolean known = false;
        for (JsonElement element : state.getAsJsonArray("branches")) {
            JsonObject location = element.getAsJsonObject();
            known |= "branch".equalsIgnoreCase(text(location, "location_type")) && String.valueOf(text(location, "branch_name")).equalsIgnoreCase(String.valueOf(branch));
        }
        if (!known) {
            return StubServer.Reply.fail("No branch of that name");
        }
        synchronized (appointments) {
            for (JsonObject booked : appointments) {
                if (branch.equalsIgnoreCase(text(booked, "branch")) && java.util.Objects.equals(text(booked, "mobile"), text(data, "mobile"))
                        && java.util.Objects.equals(text(booked, "appointment_date"), text(data, "appointment_date"))
                        && java.util.Objects.equals(text(booked, "appointment_time"), text(data, "appointment_time"))) {
                    return StubServer.Reply.fail("This appointment is already booked");
                }
            }
            appointments.add(data.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "APT" + (1000 + appointments.size()));
        return StubServer.Reply.ok(answer);
    }

    /**
     * The caller's preferred branches (the "locations" of their sign-in answer): a branch of the list
     * is added, or dropped when it is there already. Answers the list as it now is.
     */
    private StubServer.Reply preferredLocation(JsonObject request) {
        JsonObject user = caller(request);
        JsonObject data = data(request);
        if (user == null || !String.valueOf(text(user, "uuid")).equals(text(data, "uuid"))) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject branch = null;
        for (JsonElement element : state.getAsJsonArray("branches")) {
            if (data.has("branch_id") && element.getAsJsonObject().get("branch_id").getAsInt() == data.get("branch_id").getAsInt()) {
                branch = element.getAsJsonObject();
            }
        }
        if (branch == null) {
            return StubServer.Reply.fail("No such branch");
        }
        synchronized (user) {
            if (!user.has("locations") || !user.get("locations").isJsonArray()) {
                user.add("locations", new JsonArray());
            }
            JsonArray preferred = user.getAsJsonArray("locations");
            boolean dropped = false;
            for (int i = preferred.size() - 1; i >= 0; i--) {
                if (preferred.get(i).getAsJsonObject().get("branch_id").getAsInt() == branch.get("branch_id").getAsInt()) {
                    preferred.remove(i);
                    dropped = true;
                }
            }
            if (!dropped) {
                preferred.add(branch.deepCopy());
            }
            return StubServer.Reply.ok(preferred.deepCopy(), dropped ? "Removed from your preferred branches" : "Added to your preferred branches");
        }
    }

    // Loan applications: featured loans and the loan requests made from them.

    /** The featured schemes, in their order (lowest first). */
    private StubServer.Reply featuredLoans(JsonObject request) {
        List<JsonObject> loans = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("featured_loans")) {
            loans.add(element.getAsJsonObject().deepCopy());
        }
        loans.sort(java.util.Comparator.comparingInt(loan -> loan.get("order").getAsInt()));
        JsonArray answer = new JsonArray();
        loans.forEach(answer::add);
        return answer.size() == 0 ? StubServer.Reply.fail("No featured loans now") : StubServer.Reply.ok(answer);
    }

    /** The states an address may be in, without their cities. */
    private StubServer.Reply addressStates(JsonObject request) {
        JsonArray states = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("address_states")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", text(element.getAsJsonObject(), "id"));
            entry.addProperty("state", text(element.getAsJsonObject(), "state"));
            states.add(entry);
        }
        return StubServer.Reply.ok(states);
    }

    private JsonObject addressState(String id) {
        for (JsonElement element : state.getAsJsonArray("address_states")) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The cities of an address state (its id in "state"). */
    private StubServer.Reply addressCities(JsonObject request) {
        String stateId = text(data(request), "state");
        if (stateId == null) {
            // No state asked: every city, each with its state's id (the personal loan's address).
            JsonArray cities = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("address_states")) {
                for (JsonElement city : element.getAsJsonObject().getAsJsonArray("cities")) {
                    JsonObject entry = city.getAsJsonObject().deepCopy();
                    entry.addProperty("state", text(element.getAsJsonObject(), "id"));
                    cities.add(entry);
                }
            }
            return StubServer.Reply.ok(cities);
        }
        JsonObject found = addressState(stateId);
        if (found == null) {
            return StubServer.Reply.fail("No such state");
        }
        JsonArray cities = new JsonArray();
        for (JsonElement element : found.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject().deepCopy();
            city.addProperty("state", stateId);
            cities.add(city);
        }
        return StubServer.Reply.ok(cities);
    }

    private JsonObject featuredLoan(String id) {
        for (JsonElement element : state.getAsJsonArray("featured_loans")) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean knownIfsc(String ifsc) {
        for (JsonElement bank : state.getAsJsonArray("banks")) {
            for (JsonElement branch : bank.getAsJsonObject().getAsJsonArray("branches")) {
                if (text(branch.getAsJsonObject(), "ifsc").equalsIgnoreCase(ifsc)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A signed-in user's request for a featured scheme: the scheme must be offered, the city one of
     * the address state's, the amount a positive number, and a bank payout's IFSC a known branch's.
     * The request is kept with a lead number, which the answer carries.
     */
    private StubServer.Reply createLoan(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        JsonObject scheme = featuredLoan(text(data, "productId"));
        if (scheme == null) {
            return StubServer.Reply.fail("This scheme is not offered");
        }
        JsonObject address = addressState(text(data, "state"));
        boolean cityFound = false;
        if (address != null) {
            for (JsonElement city : address.getAsJsonArray("cities")) {
                cityFound |= text(city.getAsJsonObject(), "id").equals(text(data, "cityId"));
            }
        }
        if (!cityFound) {
            return StubServer.Reply.fail("Choose the city of your address");
        }
        String amount = text(data, "lead_amount");
        if (amount == null || !amount.matches("[0-9]+") || Long.parseLong(amount) <= 0) {
            return StubServer.Reply.fail("Enter the loan amount");
        }
        if ("bank".equals(text(data, "accountType")) && (text(data, "ifsc") == null || !knownIfsc(text(data, "ifsc")))) {
            return StubServer.Reply.fail("No branch has the IFSC " + text(data, "ifsc"));
        }
        JsonObject taken = data.deepCopy();
        String lead = String.format(java.util.Locale.ROOT, "FL%05d", createdLoans.size() + 1);
        taken.addProperty("lead_no", lead);
        taken.addProperty("uuid", text(user, "uuid"));
        createdLoans.add(taken);
        JsonObject answer = data.deepCopy();
        answer.addProperty("status", "Submitted");
        return StubServer.Reply.ok(answer, "Your request for " + text(scheme, "scheme") + " is taken: lead " + lead);
    }

    /**
     * A signed-in user's gold loan request: a selfie, and an Aadhaar number of 12 digits or another
     * KYC document with at least one picture. It is kept with a reference id, which the answer is.
     */
    private StubServer.Reply goldLoan(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        String selfie = text(data, "image");
        if (selfie == null || selfie.isEmpty()) {
            return StubServer.Reply.fail("Take a selfie first");
        }
        String aadhaar = text(data, "adhaarNumber");
        boolean kycByAadhaar = aadhaar != null && aadhaar.matches("[0-9]{12}");
        boolean kycByDocument = text(data, "otherKyc") != null && data.has("otherKycDocsImage")
                && data.get("otherKycDocsImage").isJsonArray() && data.getAsJsonArray("otherKycDocsImage").size() > 0;
        if (!kycByAadhaar && !kycByDocument) {
            return StubServer.Reply.fail("An Aadhaar number or another KYC document is needed");
        }
        JsonObject taken = data.deepCopy();
        String reference = String.format(java.util.Locale.ROOT, "GL%05d", goldLoans.size() + 1);
        taken.addProperty("reference", reference);
        taken.addProperty("uuid", text(user, "uuid"));
        goldLoans.add(taken);
        return StubServer.Reply.ok(new com.google.gson.JsonPrimitive(reference), "Your gold loan request " + reference + " is taken");
    }

    // Personal loan application (its leads by mobile number: NbfsApplicationsRoutes' history-list):
    // the CRM's customer records, the address districts, the designations, the saved lead of each product and the
    // home loan's PAN check (the personal loan's PAN check is
    // NbfsRoutes' customer-pan-no-verification).

    private JsonObject personalLoanState() {
        return state.getAsJsonObject("personal_loans");
    }

    /** The loan leads, personal and others (the application history's, api/nbfs/history-list). */
    private JsonArray leads() {
        return server.state.file.getAsJsonObject("nbfs_applications").getAsJsonArray("leads");
    }

    /** The open (status 1) leads of a product of a mobile number. */
    private List<JsonObject> openLeads(String product, String mobile) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : leads()) {
            JsonObject lead = element.getAsJsonObject();
            if (product.equals(text(lead, "product")) && mobile != null && mobile.equals(text(lead, "mobile_number")) && "1".equals(text(lead, "status"))) {
                found.add(lead);
            }
        }
        return found;
    }

    /**
     * The CRM's customer records of the caller's mobile number. With overwrite, the caller's open
     * leads waiting at stage 11 or 12 are closed, so a new request may replace them.
     */
    private StubServer.Reply customerSearch(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        String mobile = text(data, "mobile_number");
        if (!text(user, "mobile_number").equals(mobile)) {
            return StubServer.Reply.fail("Not your mobile number");
        }
        if (data.has("overwrite") && data.get("overwrite").getAsBoolean()) {
            for (JsonObject lead : openLeads("personal", mobile)) {
                String stage = text(lead, "lead_stage");
                if ("11".equals(stage) || "12".equals(stage)) {
                    lead.addProperty("status", 0); // replaced
                }
            }
        }
        JsonArray records = new JsonArray();
        for (JsonElement element : personalLoanState().getAsJsonArray("crm_records")) {
            if (mobile.equals(text(element.getAsJsonObject(), "mobile2"))) {
                records.add(element.deepCopy());
            }
        }
        return StubServer.Reply.ok(records);
    }

    /** The districts of an address state (state_id), each with it. */
    private StubServer.Reply districts(JsonObject request) {
        String stateId = text(data(request), "state_id");
        JsonObject found = addressState(stateId);
        if (found == null || !found.has("districts")) {
            return StubServer.Reply.fail("No such state");
        }
        JsonArray districts = new JsonArray();
        for (JsonElement element : found.getAsJsonArray("districts")) {
            JsonObject district = element.getAsJsonObject().deepCopy();
            district.addProperty("state_id", stateId);
            districts.add(district);
        }
        return StubServer.Reply.ok(districts);
    }

    private StubServer.Reply designations(JsonObject request) {
        return StubServer.Reply.ok(personalLoanState().getAsJsonArray("designations").deepCopy());
    }

    private static boolean positive(String amount) {
        return amount != null && amount.matches("[0-9]+") && Long.parseLong(amount) > 0;
    }

    /** The product of a lead's CRM project id. */
    private static String product(String projectId) {
        return "7".equals(projectId) ? "personal" : "8".equals(projectId) ? "home" : "10".equals(projectId) ? "vehicle" : null;
    }

    /**
     * Saves a loan lead (personal, home or vehicle by project_id) of the caller's own mobile
     * number: an amount and a salary, a state, a district of it and a city of it; refused while
     * the caller has another open lead of that product. The lead id answers and the lead opens (stage
     * 1) among the leads that the application history shows: the CRM lead handed in (crm_lead_id) when it is open, else a new one.
     */
    private StubServer.Reply saveLoanLead(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        String product = product(text(data, "project_id"));
        String mobile = text(data, "mobile_number");
        if (product == null) {
            return StubServer.Reply.fail("No such loan product");
        }
        if (!text(user, "mobile_number").equals(mobile)) {
            return StubServer.Reply.fail("Not your mobile number");
        }
        JsonObject handed = null;
        for (JsonObject open : openLeads(product, mobile)) {
            handed = text(data, "crm_lead_id") != null && text(data, "crm_lead_id").equals(text(open, "crm_lead_id")) ? open : handed;
        }
        if (openLeads(product, mobile).size() > (handed == null ? 0 : 1)) {
            return StubServer.Reply.fail("You already have a " + product + " loan request in progress");
        }
        // A vehicle loan asks for the vehicle's on-road price and names no city.
        boolean vehicle = product.equals("vehicle");
        if (!positive(text(data, vehicle ? "on_road_price" : "required_amount")) || !positive(text(data, "monthly_salary"))) {
            return StubServer.Reply.fail("The amount and the monthly salary are needed");
        }
        JsonObject addressState = addressState(text(data, "state_id"));
        if (addressState == null || !holds(addressState.getAsJsonArray("districts"), "districtid", text(data, "district_id"))
                || !vehicle && !holds(addressState.getAsJsonArray("cities"), "id", text(data, "location_id"))) {
            return StubServer.Reply.fail("The address's state, district and city do not agree");
        }
        int number = handed == null ? 70001 + leads().size() : handed.get("lead_id").getAsInt();
        JsonObject lead = handed == null ? new JsonObject() : handed;
        lead.addProperty("product", product);
        lead.addProperty("mobile_number", mobile);
        lead.addProperty("lead_id", number);
        lead.addProperty("status", 1);
        lead.addProperty("lead_stage", 1);
        lead.addProperty("loan_amount", Long.parseLong(text(data, "required_amount")));
        lead.addProperty("lead_name", text(data, "lead_name"));
        lead.addProperty("pan_no", text(data, "kyc_number"));
        if (handed == null) {
            leads().add(lead);
        }
        JsonObject taken = data.deepCopy();
        taken.addProperty("lead_id", String.valueOf(number));
        taken.addProperty("uuid", text(user, "uuid"));
        personalLoans.add(taken);
        return StubServer.Reply.ok(new com.google.gson.JsonPrimitive(String.valueOf(number)), "Lead " + number + " saved");
    }

    /** A PAN in another user's profile is refused (the home loan's applicant or co-applicant). */
    private StubServer.Reply homeLoanPanDuplication(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        String pan = text(data(request), "pan_number");
        for (JsonElement element : server.state.file.getAsJsonObject("nbfs").getAsJsonArray("users")) {
            JsonObject profile = element.getAsJsonObject().getAsJsonObject("profile");
            if (!element.equals(user) && profile != null && pan != null && pan.equalsIgnoreCase(text(profile, "pan_no"))) {
                return StubServer.Reply.fail("This PAN is registered to another customer");
            }
        }
        return StubServer.Reply.ok(new com.google.gson.JsonPrimitive("1"));
    }

    private static boolean holds(JsonArray entries, String key, String id) {
        if (entries == null || id == null) {
            return false;
        }
        for (JsonElement entry : entries) {
            if (id.equals(text(entry.getAsJsonObject(), key))) {
                return true;
            }
        }
        return false;
    }
}
