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
 * bank-account screens: POST api/nbfs/..., the app's envelope {meta, data}
 * in, {meta, data, message, response_code, errors} out, on the shared stand-in server. State is the
 * "nbfs_applications" section of stubs/server/data.json (loan leads by mobile number and product,
 * whether a new bank account needs eSign or a penny-drop check) plus the older generation's users
 * ("nbfs", whose bank_accounts are the active ones), kept in memory; callers are known by the
 * access token that NbfsRoutes issued at sign-in, and see only their own leads and accounts (a customer's active
 * accounts are kept on the user holding it, as its loans, also for a user who linked it). A new
 * bank account is added after an OTP texted to the user's mobile number, and waits (is_active 20)
 * until the eSign round that the server opens for it comes back signed. A CRM lead (apply-loan-c-r-m)
 * joins the user's leads of its product, so the application history lists it. Coupon Khazana's merchants,
 * their offers and coupons left are in "vas"; a coupon issued is texted to the customer and counted
 * off. The vehicle loan's catalogue is in "vehicles": vehicle types by product, models by type and
 * manufacturer, on-road prices by model, state and district. Every call is recorded.
 */
public final class NbfsApplicationsRoutes implements Routes {
    private static final Map<StubServer, NbfsApplicationsRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private StubServer server;
    private JsonObject state;
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** Bank accounts added in the app that wait for their eSign or bank check, with the owner's uuid. */
    public final List<JsonObject> pendingBankAccounts = Collections.synchronizedList(new ArrayList<>());
    /** OTPs issued for an account being added, by "uuid/account number"; "ok" once checked. */
    private final Map<String, String> bankOtps = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    /** Coupons issued: merchant, offer, customer and code. */
    public final List<JsonObject> coupons = Collections.synchronizedList(new ArrayList<>());
    private int nextAccount = 1;
    private int nextNsdlLog = 1;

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
        route("customer-bank-account-detail", this::bankAccounts);
        route("add-bank-otp", this::addBankOtp);
        route("add-customer-bank-account", this::addBankAccount);
        route("update-nsdl-data", this::updateNsdlData);
        route("delete-customer-bank-account", this::deleteBankAccount);
        route("apply-loan-c-r-m", this::applyLoanCrm);
        route("vas-states", this::vasStates);
        route("vas-cities", this::vasCities);
        route("vas-categories", this::vasCategories);
        route("vas-offers", this::vasOffers);
        route("vas-creative", this::vasCreative);
        route("vas-coupon", this::vasCoupon);
        route("vehicletype", this::vehicleTypes);
        route("vehicle-loan-manufacturer", this::vehicleManufacturers);
        route("vehicle-names", this::vehicleNames);
        route("vehicle-loan-on-road-price", this::onRoadPrice);
        route("vehicle-loan-pincode", this::vehicleLoanPincode);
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

    /** The user holding the caller's customer (its active bank accounts), also for a user who linked it. */
    private JsonObject held(JsonObject user) {
        return NbfsRoutes.of(server).holderOf(user);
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

    private String flag(String name) {
        return text(state.getAsJsonObject("bank_linking"), name);
    }

    /** The user's active accounts (those kept at a branch are marked so) and, when asked, those still waiting. */
    private StubServer.Reply bankAccounts(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonArray accounts = new JsonArray();
        if (held(user).has("bank_accounts")) {
            for (JsonElement element : held(user).getAsJsonArray("bank_accounts")) {
                JsonObject account = element.getAsJsonObject().deepCopy();
                if (!account.has("parent_bank_name")) {
                    account.addProperty("parent_bank_name", text(account, "bank_name"));
                }
                if (!account.has("is_created_thru")) {
                    account.addProperty("is_created_thru", "1");
                }
                account.addProperty("is_active", "1");
                accounts.add(account);
            }
        }
        if ("1".equals(text(data(request), "is_non_active_required"))) {
            for (JsonObject pending : pendingOf(user)) {
                JsonObject account = pending.deepCopy();
                account.remove("uuid");
                accounts.add(account);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("is_esign_enabled", flag("esign_enabled"));
        answer.addProperty("is_pennydrop_enabled", flag("pennydrop_enabled"));
        answer.add("bank_account_details", accounts);
        return StubServer.Reply.ok(answer);
    }

    private List<JsonObject> pendingOf(JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (pendingBankAccounts) {
            for (JsonObject account : pendingBankAccounts) {
                if (text(user, "uuid").equals(text(account, "uuid"))) {
                    found.add(account);
                }
            }
        }
        return found;
    }

    /** Without an OTP: texts one to the user's mobile number for this account. With one: checks it. */
    private StubServer.Reply addBankOtp(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        String key = text(user, "uuid") + "/" + text(data, "account_number");
        String otp = text(data, "otp");
        JsonObject answer = new JsonObject();
        if (otp == null) {
            StringBuilder issued = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                issued.append(random.nextInt(10));
            }
            bankOtps.put(key, issued.toString());
            NbfsRoutes.of(server).sms.add(new String[]{text(user, "mobile_number"), "Your OTP to link your bank account is " + issued});
            answer.addProperty("otp_status", true);
            answer.addProperty("status", "success");
        } else {
            boolean right = otp.equals(bankOtps.get(key));
            if (right) {
                bankOtps.put(key, "ok");
            }
            answer.addProperty("otp_status", false);
            answer.addProperty("status", right ? "success" : "failed");
        }
        return StubServer.Reply.ok(answer);
    }

    private JsonObject bank(String id) {
        for (JsonElement bank : server.state.file.getAsJsonObject("nbfs_accounts").getAsJsonArray("banks")) {
            if (bank.getAsJsonObject().get("id").getAsString().equals(id)) {
                return bank.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new account (cust_bank_det_id "0") once its OTP was checked, or a new eSign round for a waiting one. */
    private StubServer.Reply addBankAccount(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        String id = text(data, "cust_bank_det_id");
        JsonObject account = null;
        if (id == null || "0".equals(id)) {
            String number = text(data, "account_number");
            if (!"ok".equals(bankOtps.get(text(user, "uuid") + "/" + number))) {
                return StubServer.Reply.fail("Verify the OTP sent to your mobile number first");
            }
            JsonObject bank = bank(text(data, "bank_id"));
            String ifsc = text(data, "ifsc");
            if (bank == null || ifsc == null || !ifsc.toUpperCase().matches("[A-Z]{4}[A-Z0-9]{7}")) {
                return StubServer.Reply.fail("Check the bank and the IFSC");
            }
            for (JsonElement element : bankAccountsOf(user)) {
                if (number.equals(text(element.getAsJsonObject(), "account_number"))) {
                    return StubServer.Reply.fail("This account is already linked");
                }
            }
            bankOtps.remove(text(user, "uuid") + "/" + number);
            account = new JsonObject();
            account.addProperty("cust_bank_det_id", "CBD" + (nextAccount++));
            account.addProperty("uuid", text(user, "uuid"));
            account.addProperty("parent_id", text(bank, "id"));
            account.addProperty("parent_bank_name", text(bank, "bank_name"));
            account.addProperty("bank_name", text(bank, "bank_name"));
            account.addProperty("bank_branch_name", text(data, "branch_name"));
            account.addProperty("account_number", number);
            account.addProperty("ifsc_code", ifsc.toUpperCase());
            account.addProperty("is_created_thru", "2");
            account.addProperty("is_esigned", "0");
            account.addProperty("billdesk_verification_status", "0");
            if ("1".equals(flag("esign_enabled")) || "1".equals(flag("pennydrop_enabled"))) {
                account.addProperty("is_active", "20");
                pendingBankAccounts.add(account);
            } else {
                activate(user, account);
            }
        } else {
            for (JsonObject pending : pendingOf(user)) {
                if (id.equals(text(pending, "cust_bank_det_id"))) {
                    account = pending;
                }
            }
            if (account == null) {
                return StubServer.Reply.fail("No such account waits for eSign");
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("cust_bank_det_id", text(account, "cust_bank_det_id"));
        answer.addProperty("is_active", Integer.parseInt(text(account, "is_active")));
        answer.addProperty("is_esigned", Integer.parseInt(text(account, "is_esigned")));
        answer.addProperty("billdesk_verification_status", Integer.parseInt(text(account, "billdesk_verification_status")));
        answer.addProperty("is_esign_enabled", flag("esign_enabled"));
        answer.addProperty("is_pennydrop_enabled", flag("pennydrop_enabled"));
        answer.addProperty("status", "success");
        if ("20".equals(text(account, "is_active")) && "1".equals(flag("esign_enabled")) && !"1".equals(text(account, "is_esigned"))) {
            // A new eSign round: the document to sign names the round and the account.
            String log = "NSDL" + (nextNsdlLog++);
            account.addProperty("nsdl_log_id", log);
            answer.addProperty("nsdl_log_id", log);
            answer.addProperty("xml", "<Esign txn=\"" + log + "\" ts=\"" + java.time.LocalDateTime.now().withNano(0)
                    + "\"><Doc account=\"" + text(account, "account_number") + "\" ifsc=\"" + text(account, "ifsc_code")
                    + "\" name=\"" + text(data, "customer_name") + "\"/></Esign>");
        }
        return StubServer.Reply.ok(answer);
    }

    private JsonArray bankAccountsOf(JsonObject user) {
        JsonArray all = held(user).has("bank_accounts") ? held(user).getAsJsonArray("bank_accounts").deepCopy() : new JsonArray();
        for (JsonObject pending : pendingOf(user)) {
            all.add(pending);
        }
        return all;
    }

    private void activate(JsonObject user, JsonObject account) {
        user = held(user);
        pendingBankAccounts.remove(account);
        JsonObject active = account.deepCopy();
        active.remove("uuid");
        active.addProperty("is_active", "1");
        if (!user.has("bank_accounts")) {
            user.add("bank_accounts", new JsonArray());
        }
        user.getAsJsonArray("bank_accounts").add(active);
    }

    /** The end of an eSign round: signed (the response names this round) makes the account active, else it keeps waiting. */
    private StubServer.Reply updateNsdlData(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        JsonObject account = null;
        for (JsonObject pending : pendingOf(user)) {
            if (text(pending, "cust_bank_det_id").equals(text(data, "cust_bank_det_id"))) {
                account = pending;
            }
        }
        if (account == null || text(account, "nsdl_log_id") == null || !text(account, "nsdl_log_id").equals(text(data, "nsdl_log_id"))) {
            return StubServer.Reply.fail("No eSign round is open for this account");
        }
        String signed = text(data, "xml");
        if (signed != null && signed.contains("txn=\"" + text(account, "nsdl_log_id") + "\"")) {
            account.addProperty("is_esigned", "1");
            if (!"1".equals(flag("pennydrop_enabled"))) {
                activate(user, account);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("is_esigned", Integer.parseInt(text(account, "is_esigned")));
        answer.addProperty("billdesk_verification_status", Integer.parseInt(text(account, "billdesk_verification_status")));
        answer.addProperty("add_bank_status", pendingBankAccounts.contains(account) ? 20 : 1);
        return StubServer.Reply.ok(answer);
    }

    /** Only an account the customer added in the app can be deleted there. */
    private StubServer.Reply deleteBankAccount(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        String id = text(data(request), "cust_bank_det_id");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "failed");
        for (JsonObject pending : pendingOf(user)) {
            if (pending.get("cust_bank_det_id").getAsString().equals(id)) {
                pendingBankAccounts.remove(pending);
                answer.addProperty("status", "success");
            }
        }
        if (held(user).has("bank_accounts")) {
            JsonArray accounts = held(user).getAsJsonArray("bank_accounts");
            for (int i = accounts.size() - 1; i >= 0; i--) {
                JsonObject account = accounts.get(i).getAsJsonObject();
                if (id != null && id.equals(text(account, "cust_bank_det_id")) && "2".equals(text(account, "is_created_thru"))) {
                    accounts.remove(i);
                    answer.addProperty("status", "success");
                }
            }
        }
        answer.addProperty("cust_bank_det_id", id);
        return StubServer.Reply.ok(answer);
    }

    private JsonObject vas() {
        return state.getAsJsonObject("vas");
    }

    private static int number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    /** The merchants at a place (state code and city), of one category when it is given (not 0). */
    private List<JsonObject> merchants(JsonObject data) {
        List<JsonObject> found = new ArrayList<>();
        int category = number(data, "business_category_id");
        for (JsonElement element : vas().getAsJsonArray("merchants")) {
            JsonObject merchant = element.getAsJsonObject();
            if (text(merchant, "state_code").equals(text(data, "state_code")) && text(merchant, "city").equalsIgnoreCase(String.valueOf(text(data, "city")))
                    && (category == 0 || category == number(merchant, "category_id"))) {
                found.add(merchant);
            }
        }
        return found;
    }

    private StubServer.Reply vasStates(JsonObject request) {
        if (caller(request) == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonArray states = new JsonArray();
        for (JsonElement element : vas().getAsJsonArray("states")) {
            JsonObject state = element.getAsJsonObject().deepCopy();
            state.remove("cities");
            states.add(state);
        }
        return StubServer.Reply.ok(states);
    }

    private StubServer.Reply vasCities(JsonObject request) {
        if (caller(request) == null) {
            return StubServer.Reply.sessionExpired();
        }
        String code = text(data(request), "state_code");
        for (JsonElement element : vas().getAsJsonArray("states")) {
            if (element.getAsJsonObject().get("state_code").getAsString().equals(code)) {
                JsonArray cities = new JsonArray();
                for (JsonElement city : element.getAsJsonObject().getAsJsonArray("cities")) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("city", city.getAsString());
                    cities.add(entry);
                }
                return StubServer.Reply.ok(cities);
            }
        }
        return StubServer.Reply.fail("No offers in this state yet");
    }

    /** The categories that have merchants at the place, in the file's order. */
    private StubServer.Reply vasCategories(JsonObject request) {
        if (caller(request) == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        data.remove("business_category_id");
        List<JsonObject> here = merchants(data);
        JsonArray categories = new JsonArray();
        for (JsonElement element : vas().getAsJsonArray("categories")) {
            for (JsonObject merchant : here) {
                if (number(merchant, "category_id") == number(element.getAsJsonObject(), "category_id")) {
                    categories.add(element.deepCopy());
                    break;
                }
            }
        }
        return StubServer.Reply.ok(categories);
    }

    private static final int PAGE_SIZE = 10;

    /** One page of merchants (their offers, without coupon state), each carrying the total. */
    private StubServer.Reply vasOffers(JsonObject request) {
        if (caller(request) == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        List<JsonObject> all = merchants(data);
        int page = Math.max(1, number(data, "page_index"));
        JsonArray offers = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            JsonObject merchant = all.get(i).deepCopy();
            for (String hidden : new String[]{"coupons_left", "coupon_prefix", "creatives", "category_id", "state_code", "city"}) {
                merchant.remove(hidden);
            }
            merchant.addProperty("result_count", all.size());
            offers.add(merchant);
        }
        return StubServer.Reply.ok(offers);
    }

    private JsonObject merchantOfOffer(int offerId) {
        for (JsonElement element : vas().getAsJsonArray("merchants")) {
            for (JsonElement offer : element.getAsJsonObject().getAsJsonArray("offers")) {
                if (number(offer.getAsJsonObject(), "offer_det_id") == offerId) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private StubServer.Reply vasCreative(JsonObject request) {
        if (caller(request) == null) {
            return StubServer.Reply.sessionExpired();
        }
        int offerId = number(data(request), "offer_id");
        JsonObject merchant = merchantOfOffer(offerId);
        JsonArray images = new JsonArray();
        if (merchant != null && merchant.has("creatives")) {
            for (JsonElement creative : merchant.getAsJsonArray("creatives")) {
                if (number(creative.getAsJsonObject(), "offer_det_id") == offerId) {
                    JsonObject image = new JsonObject();
                    image.addProperty("creative_img", text(creative.getAsJsonObject(), "creative_img"));
                    images.add(image);
                }
            }
        }
        return StubServer.Reply.ok(images);
    }

    /** A coupon while the merchant has any left: its prefix and a serial, texted to the customer; else an empty prefix. */
    private StubServer.Reply vasCoupon(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        JsonObject merchant = merchantOfOffer(number(data, "offer_id"));
        if (merchant == null || !text(merchant, "merchant_id").equals(text(data, "merchant_id"))) {
            return StubServer.Reply.fail("No such offer");
        }
        JsonArray answer = new JsonArray();
        JsonObject coupon = new JsonObject();
        synchronized (this) {
            int left = number(merchant, "coupons_left");
            if (left > 0) {
                merchant.addProperty("coupons_left", left - 1);
                String code = text(merchant, "coupon_prefix") + String.format("%04d", coupons.size() + 1);
                coupon.addProperty("coupon_prefix", code);
                JsonObject issued = new JsonObject();
                issued.addProperty("merchant_id", text(merchant, "merchant_id"));
                issued.addProperty("offer_id", number(data, "offer_id"));
                issued.addProperty("customer_id", text(data, "customer_id"));
                issued.addProperty("code", code);
                coupons.add(issued);
                NbfsRoutes.of(server).sms.add(new String[]{text(user, "mobile_number"), "Your coupon code for " + text(merchant, "merchant_display_name") + " is " + code});
            } else {
                coupon.add("coupon_prefix", com.google.gson.JsonNull.INSTANCE);
            }
        }
        answer.add(coupon);
        return StubServer.Reply.ok(answer);
    }

    /** The CRM's products by their ids, as the application history files them. */
    private static String product(int productId) {
        switch (productId) {
            case 9:
                return "gold";
            case 402:
                return "personal";
            case 20:
                return "home";
            case 35:
                return "vehicle";
            default:
                return null;
        }
    }

    /**
     * A lead: a known product, the address's city in its state (the create-loan address lists), a
     * PIN code, an amount and the customer's mobile number. It joins the leads under the user's
     * mobile number (a guest's, uuid "0", as typed in the form); the answer carries the application's lead id and the CRM's.
     */
    private StubServer.Reply applyLoanCrm(JsonObject request) {
        JsonObject user = caller(request);
        JsonObject data = data(request);
        if (user == null && !"0".equals(text(data, "uuid"))) {
            return StubServer.Reply.sessionExpired();
        }
        String product = product(number(data, "product_id"));
        if (product == null) {
            return StubServer.Reply.fail("This loan is not offered");
        }
        boolean cityFound = false;
        for (JsonElement element : server.state.file.getAsJsonObject("nbfs_accounts").getAsJsonArray("address_states")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(text(data, "state_id"))) {
                for (JsonElement city : element.getAsJsonObject().getAsJsonArray("cities")) {
                    cityFound |= city.getAsJsonObject().get("id").getAsString().equals(text(data, "city_id"));
                }
            }
        }
        if (!cityFound) {
            return StubServer.Reply.fail("Choose the city of your address");
        }
        String pin = text(data, "pin");
        String amount = text(data, "lead_amount");
        if (pin == null || !pin.matches("[1-9][0-9]{5}")) {
            return StubServer.Reply.fail("Enter a valid PIN code");
        }
        if (amount == null || !amount.matches("[0-9]+") || Long.parseLong(amount) <= 0) {
            return StubServer.Reply.fail("Enter the loan amount");
        }
        int leadId = 10000;
        for (JsonElement element : state.getAsJsonArray("leads")) {
            JsonObject lead = element.getAsJsonObject();
            leadId = Math.max(leadId, Math.max(number(lead, "lead_id"), number(lead, "onle_lead_id")));
        }
        leadId++;
        String crmLeadId = "CRM-" + (90000 + leadId % 10000);
        JsonObject lead = new JsonObject();
        lead.addProperty("product", product);
        lead.addProperty("mobile_number", user == null ? text(data, "user_mobile") : text(user, "mobile_number"));
        lead.addProperty("crm_lead_id", crmLeadId);
        if ("gold".equals(product)) {
            lead.addProperty("crm_product_id", 9);
            lead.addProperty("onle_lead_id", leadId);
            lead.add("crm_status", com.google.gson.JsonNull.INSTANCE);
        } else {
            // A new lead: "interested" (status 1); a personal loan's stage 2 reads "submitted".
            lead.addProperty("lead_id", leadId);
            lead.addProperty("status", 1);
            lead.addProperty("lead_stage", 2);
        }
        lead.addProperty("loan_amount", Long.parseLong(amount));
        lead.addProperty("pin", pin);
        lead.addProperty("request_type", number(data, "request_type"));
        state.getAsJsonArray("leads").add(lead);
        JsonObject answer = new JsonObject();
        answer.addProperty("onle_lead_id", String.valueOf(leadId));
        answer.addProperty("crm_leadid", crmLeadId);
        answer.addProperty("status", "success");
        return StubServer.Reply.ok(answer);
    }

    private JsonObject vehicles() {
        return state.getAsJsonObject("vehicles");
    }

    /** The vehicle types (classifications) offered under a vehicle loan product (product_id). */
    private StubServer.Reply vehicleTypes(JsonObject request) {
        if (caller(request) == null) {
            return StubServer.Reply.sessionExpired();
        }
        String productId = text(data(request), "product_id");
        JsonArray found = new JsonArray();
        for (JsonElement element : vehicles().getAsJsonArray("classifications")) {
            JsonObject type = element.getAsJsonObject();
            if (text(type, "product_id").equals(productId)) {
                JsonObject answer = type.deepCopy();
                answer.remove("product_id");
                found.add(answer);
            }
        }
        return StubServer.Reply.ok(found);
    }

    /** The models of a vehicle type, of one manufacturer when it is given. */
    private List<JsonObject> models(JsonObject data) {
        List<JsonObject> found = new ArrayList<>();
        int type = number(data, "vehicle_classification_id");
        int manufacturer = number(data, "vehicle_manufacture_id");
        for (JsonElement element : vehicles().getAsJsonArray("models")) {
            JsonObject model = element.getAsJsonObject();
            if (type == number(model, "vehicle_classification_id")
                    && (manufacturer == 0 || manufacturer == number(model, "vehicle_manufacture_id"))) {
                found.add(model);
            }
        }
        return found;
    }

    /** The manufacturers that make a vehicle type (vehicle_classification_id), each once. */
    private StubServer.Reply vehicleManufacturers(JsonObject request) {
        if (caller(request) == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonArray found = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject model : models(data(request))) {
            int id = number(model, "vehicle_manufacture_id");
            if (!seen.contains(id)) {
                seen.add(id);
                JsonObject answer = new JsonObject();
                answer.addProperty("vehicle_manufacture_id", id);
                answer.addProperty("manufacture_name", text(model, "manufacture_name"));
                found.add(answer);
            }
        }
        return StubServer.Reply.ok(found);
    }

    /** The models of a vehicle type by one manufacturer, with their risk category and minimum CIBIL score. */
    private StubServer.Reply vehicleNames(JsonObject request) {
        if (caller(request) == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonArray found = new JsonArray();
        for (JsonObject model : models(data(request))) {
            JsonObject answer = model.deepCopy();
            answer.remove("vehicle_classification_id");
            answer.remove("vehicle_manufacture_id");
            answer.remove("manufacture_name");
            found.add(answer);
        }
        return StubServer.Reply.ok(found);
    }

    /** A model's on-road price and interest range in a state and district: empty where none is known (the form then takes one typed in). */
    private StubServer.Reply onRoadPrice(JsonObject request) {
        if (caller(request) == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject data = data(request);
        JsonArray found = new JsonArray();
        for (JsonElement element : vehicles().getAsJsonArray("prices")) {
            JsonObject price = element.getAsJsonObject();
            if (number(price, "vehicle_id") == number(data, "vehicle_id") && text(price, "state_id").equals(text(data, "state_id"))
                    && text(price, "district_id").equals(text(data, "district_id"))) {
                JsonObject answer = price.deepCopy();
                answer.remove("vehicle_id");
                answer.remove("state_id");
                answer.remove("district_id");
                found.add(answer);
            }
        }
        return StubServer.Reply.ok(found);
    }

    /** The vehicle loan's PIN code check: "1" where a branch serves it, "2" in a negative area, "0" otherwise. */
    private StubServer.Reply vehicleLoanPincode(JsonObject request) {
        if (caller(request) == null) {
            return StubServer.Reply.sessionExpired();
        }
        String pincode = text(data(request), "pincode");
        for (JsonElement negative : vehicles().getAsJsonArray("negative_pincodes")) {
            if (negative.getAsString().equals(pincode)) {
                return StubServer.Reply.ok(new com.google.gson.JsonPrimitive("2"));
            }
        }
        for (JsonElement served : vehicles().getAsJsonArray("pincodes")) {
            if (served.getAsString().equals(pincode)) {
                return StubServer.Reply.ok(new com.google.gson.JsonPrimitive("1"));
            }
        }
        return StubServer.Reply.ok(new com.google.gson.JsonPrimitive("0"));
    }
}
