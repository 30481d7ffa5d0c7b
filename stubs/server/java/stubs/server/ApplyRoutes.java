/*
 * Part of the backend stand-in (see StubServer): the phone app's loan applications, leads, featured
 * loans, gold coin and gold-loan calculator. Masters (states, cities, forex lists, schemes,
 * featured loans, gold coin accounts, gold rate) come from the "apply" section of the data file; each
 * answer is computed from the request and that state: leads get new ids and are kept with the
 * post-login leads of the customer, OTPs are issued and checked, links carry a reference the server
 * records.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.UUID;

public final class ApplyRoutes implements Routes {
    /** The partner links handed out (Insta PL, product leads), in order. */
    public final List<JsonObject> links = Collections.synchronizedList(new ArrayList<>());
    /** The leads created through these routes, in order (each also joins the post-login leads of its customer). */
    public final List<JsonObject> leads = Collections.synchronizedList(new ArrayList<>());
    /** Gold coin quotes handed out with the details, by token: account, pay mode, instalments and total. */
    private final Map<String, JsonObject> goldCoinQuotes = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_MERCHANT_TXN = new AtomicInteger(70001);
    private static final AtomicInteger NEXT_GOLD_COIN_TXN = new AtomicInteger(880001);

    @Override
    public void register(StubServer server) {
        server.route("api/get-ipl-link", this::iplLink);
        server.route("api/featured-loans", ApplyRoutes::featuredLoans);
        server.route("api/gold-coin-detail", this::goldCoinDetail);
        server.route("api/mgbc-initiate-payment", this::goldCoinInitiate);
        server.route("api/mgbc-update-pg-type", ApplyRoutes::goldCoinPgType);
        server.route("api/mgbc-payment-update", this::goldCoinPaymentUpdate);
        StubServer.Handler others = server.handler("gateway-payment");
        server.route("gateway-payment", call -> goldCoinPaid(call, others));
        server.route("api/apply-loan-pre-login", this::applyLoanPreLogin);
        server.route("api/retrieve-pl-crm-master-values", ApplyRoutes::crmMasterValues);
        server.route("api/pl-location-list", ApplyRoutes::locationsOfPincode);
        server.route("api/apply-gold-loan", this::applyLoan);
        server.route("api/loan-product-lead-creation", this::productLead);
        server.route("api/mirage-hl-get-customer-leads", this::homeLoanLeads);
        server.route("api/mirage-hl-check-multiple-customers", ApplyRoutes::homeLoanCustomers);
        server.route("api/mirage-hl-get-state-list", call -> list(call, "hl_states", null, null));
        server.route("api/mirage-hl-get-district-list", call -> list(call, "hl_districts", "stateid", call.str("state_id")));
        server.route("api/mirage-hl-get-city-list", call -> list(call, "hl_cities", "districtid", call.str("state_id")));
        server.route("api/mirage-hl-get-salutation", call -> list(call, "hl_salutations", null, null));
        server.route("api/mirage-hl-get-customer-profile", call -> list(call, "hl_customer_profiles", null, null));
        server.route("api/mirage-hl-get-employer-category", call -> list(call, "hl_employer_categories", null, null));
        server.route("api/mirage-hl-get-other-kyc-docs", call -> list(call, "hl_other_kyc_docs", null, null));
        server.route("api/mirage-hl-update-lead", this::homeLoanUpdateLead);
        server.route("api/mirage-hl-save-hl-request", this::homeLoanSave);
        // the vehicle loan application: its masters (the home loan's states, districts, salutations and profiles), the
        // vehicle types, makes and models, and on-road prices
        server.route("api/vl-state-list", call -> list(call, "hl_states", null, null));
        server.route("api/vl-salutation", call -> list(call, "hl_salutations", null, null));
        server.route("api/vl-customer-profile", call -> list(call, "hl_customer_profiles", null, null));
        server.route("api/vl-employee-category", call -> list(call, "vl_employee_categories", null, null));
        server.route("api/vl-other-kyc", call -> list(call, "vl_kyc_documents", null, null));
        server.route("api/vl-occupation", call -> list(call, "vl_occupations", null, null));
        server.route("api/avl-relationship", call -> list(call, "vl_relationships", null, null));
        server.route("api/vl-district-list", call -> list(call, "hl_districts", "stateid", call.str("state_id")));
        server.route("api/vl-vehicle-type", call -> list(call, "vl_vehicle_types", "product_id", call.str("product_id")));
        server.route("api/vl-brand", call -> list(call, "vl_manufacturers", "vehicle_classification_id", call.str("vehicle_classification_id")));
        server.route("api/vl-model", ApplyRoutes::vehicleModels);
        server.route("api/vl-on-road-price", this::vehicleOnRoadPrice);
        server.route("api/vl-apply-loan", this::vehicleLoanSave);
        // the forex request: the desk's masters, the customer's card summary and the request itself
        server.route("api/lepta-currency", call -> list(call, "forex_currencies", null, null));
        server.route("api/lepta-countries", call -> list(call, "forex_countries", null, null));
        server.route("api/lepta-purpose", call -> list(call, "forex_purposes", "purpose_type_id", call.str("purpose_type_id")));
        server.route("api/lepta-states", call -> list(call, "forex_states", "country_id", call.str("country_id")));
        server.route("api/lepta-branches", call -> list(call, "forex_branches", "state_id", call.str("state_id")));
        server.route("api/forex-summary", ApplyRoutes::forexSummary);
        server.route("api/lepta-save-lead", ApplyRoutes::forexSaveLead);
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

    // ---- gold coin (MGBC) instalments ----

    private static JsonObject goldCoinAccount(StubServer.Call call, String account) {
        for (JsonElement element : apply(call).getAsJsonArray("gold_coin_accounts")) {
            if (text(element.getAsJsonObject(), "account").equalsIgnoreCase(account.trim())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static LocalDate businessDate(StubServer.Call call) {
        return LocalDate.parse(text(call.state.file.getAsJsonObject("postlogin"), "business_date"));
    }

    private static JsonObject amount(String due, String lateFee, String discount) {
        JsonObject row = new JsonObject();
        row.addProperty("dueamount", due);
        row.addProperty("latefee", lateFee);
        row.addProperty("discount", discount);
        return row;
    }

    /**
     * A gold coin account's dues for a pay mode (1 the instalments due, 2 one more in advance, 3 two more),
     * on the business date: an instalment falls due each month from the start date; each one overdue
     * before the current one costs the late fee; advance instalments get the discount.
     */
    private StubServer.Reply goldCoinDetail(StubServer.Call call) {
        JsonObject account = goldCoinAccount(call, call.str("loan_account_number"));
        if (account == null) {
            return StubServer.Reply.fail("No gold coin scheme with account number " + call.str("loan_account_number"));
        }
        int mode = Integer.parseInt(call.str("loan_pay_mode").isEmpty() ? "0" : call.str("loan_pay_mode"));
        if (mode < 1 || mode > 3) {
            return StubServer.Reply.fail("Choose a payment mode");
        }
        JsonObject rules = apply(call).getAsJsonObject("gold_coin");
        int tenure = account.get("tenure").getAsInt();
        int paid = account.get("paid_instalments").getAsInt();
        int instalment = account.get("instalment").getAsInt();
        LocalDate start = LocalDate.parse(text(account, "start_date"));
        LocalDate today = businessDate(call);
        int fallenDue = today.isBefore(start) ? 0 : (int) Math.min(tenure, ChronoUnit.MONTHS.between(start, today) + 1);
        int due = Math.max(0, fallenDue - paid);
        int advance = mode - 1;
        if (mode == 1 && due == 0) {
            return StubServer.Reply.fail("There is no instalment due on " + text(account, "account"));
        }
        if (paid + due + advance > tenure) {
            return StubServer.Reply.fail("Only " + (tenure - paid) + " instalments are left on " + text(account, "account"));
        }
        int count = due + advance;
        long dueAmount = (long) count * instalment;
        long lateFee = (long) Math.max(0, due - 1) * rules.get("late_fee_per_instalment").getAsInt();
        long discount = (long) advance * instalment * rules.get("advance_discount_percent").getAsInt() / 100;
        String token = UUID.randomUUID().toString();
        int merchantTxn = NEXT_MERCHANT_TXN.getAndIncrement();
        JsonObject quote = new JsonObject();
        quote.addProperty("account", text(account, "account"));
        quote.addProperty("mode", mode);
        quote.addProperty("instalments", count);
        quote.addProperty("total", dueAmount + lateFee - discount);
        quote.addProperty("merchanttxnid", merchantTxn);
        goldCoinQuotes.put(token, quote);

        JsonObject customer = new JsonObject();
        customer.addProperty("name", text(account, "name"));
        customer.addProperty("phonenumber", text(account, "phone"));
        customer.addProperty("emailid", text(account, "email"));
        JsonArray amounts = new JsonArray();
        amounts.add(amount(String.valueOf(dueAmount), "", ""));
        amounts.add(amount("", lateFee == 0 ? "" : String.valueOf(lateFee), ""));
        amounts.add(amount("", "", discount == 0 ? "" : String.valueOf(discount)));
        JsonObject info = new JsonObject();
        info.addProperty("schemetenure", String.valueOf(tenure));
        info.addProperty("dueinstallments", String.valueOf(count));
        info.addProperty("actualduedate", start.plusMonths(paid).toString());
        JsonObject scheme = new JsonObject();
        scheme.addProperty("tokenid", token);
        scheme.addProperty("merchanttxnid", merchantTxn);
        scheme.addProperty("schemenumber", text(account, "scheme_number"));
        scheme.addProperty("companycode", text(account, "company_code"));
        scheme.add("customerdetails", customer);
        scheme.add("amountdetails", amounts);
        scheme.add("schemeaddlinfo", info);
        scheme.addProperty("totalpayable", dueAmount + lateFee - discount);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("status", "SUCCESS");
        answer.add("schemedetails", scheme);
        return StubServer.Reply.ok(answer);
    }

    /** Starts the payment of a quote: the total must be the quoted one; the payment is recorded as pending. */
    private StubServer.Reply goldCoinInitiate(StubServer.Call call) {
        JsonObject quote = goldCoinQuotes.get(call.str("tokenid"));
        if (quote == null || !text(quote, "account").equals(call.str("loanaccountnumber"))) {
            return StubServer.Reply.fail("The payment details have expired. Please search the account again");
        }
        if (!String.valueOf(quote.get("total").getAsLong()).equals(call.str("totaldue"))) {
            return StubServer.Reply.fail("The amount does not match the dues of " + text(quote, "account"));
        }
        String txn = String.valueOf(NEXT_GOLD_COIN_TXN.getAndIncrement());
        JsonObject payment = new JsonObject();
        payment.addProperty("transaction_id", txn);
        payment.addProperty("kind", "gold_coin");
        payment.addProperty("token", call.str("tokenid"));
        payment.addProperty("loan_number", text(quote, "account"));
        payment.addProperty("amount", quote.get("total").getAsLong());
        payment.addProperty("merchanttxnid", quote.get("merchanttxnid").getAsInt());
        payment.addProperty("status", PaymentRoutes.PENDING);
        call.state.payments.put(txn, payment);
        JsonObject charges = new JsonObject();
        JsonObject upi = new JsonObject();
        upi.addProperty("message1", "UPI: no charges up to Rs 2,000");
        upi.addProperty("message2", "Rs 5 above Rs 2,000");
        upi.addProperty("upi_bank_charge", 5.0);
        upi.addProperty("upi_chargeable_amt", 2000.0);
        charges.add("UPI", upi);
        charges.add("GPAY", PostLoginRoutes.gateway().getAsJsonObject("gateway_charges").get("GPAY"));
        JsonObject gateway = new JsonObject();
        gateway.add("gateway_charges", charges);
        gateway.addProperty("gateway_types", text(apply(call).getAsJsonObject("gold_coin"), "gateway_types"));
        JsonObject answer = new JsonObject();
        answer.add("gateway_details", gateway);
        answer.addProperty("txn_id", Integer.parseInt(txn));
        return StubServer.Reply.ok(answer);
    }

    /**
     * Records the gateway chosen for a pending gold coin payment and the order it opens with, and answers that order: for
     * UPI, the queue on this host where the payment's status is told, with this transaction's login; for Paytm, its
     * token of the quote's merchant transaction (the order id); for Razorpay, its order and key; the others' is the transaction.
     */
    private static StubServer.Reply goldCoinPgType(StubServer.Call call) {
        JsonObject payment = call.state.payments.get(call.str("txn_id"));
        if (payment == null || !"gold_coin".equals(text(payment, "kind"))) {
            return StubServer.Reply.fail("No such transaction");
        }
        if (!String.valueOf(payment.get("amount").getAsLong()).equals(call.str("total_amount_paid"))) {
            return StubServer.Reply.fail("The amount does not match transaction " + call.str("txn_id"));
        }
        payment.addProperty("pg_type", call.str("pg_type"));
        payment.addProperty("order", "paytm".equals(call.str("pg_type")) ? text(payment, "merchanttxnid")
                : ("razorpay".equals(call.str("pg_type")) ? "order_" : "") + call.str("txn_id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "SUCCESS");
        if ("UPI".equals(call.str("pg_type"))) {
            answer.addProperty("rabbitmq_ip_address", java.net.InetAddress.getLoopbackAddress().getHostAddress());
            answer.addProperty("rabbitmq_username", "upi-" + call.str("txn_id"));
            answer.addProperty("rabbitmq_password", State.sha256("rabbitmq:" + call.str("txn_id")).substring(0, 16));
        } else if ("paytm".equals(call.str("pg_type"))) {
            GatewayOrders.paytm(answer, call.str("customer_id"), text(payment, "merchanttxnid"), text(payment, "amount"));
        } else if ("razorpay".equals(call.str("pg_type"))) {
            GatewayOrders.razorpay(answer, call.str("txn_id"));
        }
        return StubServer.Reply.ok(answer);
    }

    /**
     * A gateway's confirmation of a gold coin payment, by the order the gateway was opened with (Paytm's, Razorpay's, Google
     * Pay's, as mgbc-update-pg-type recorded it; the payments of one quote share Paytm's, and the latest that waits is the
     * one confirmed): a SUCCESS of the amount due (Google Pay's with its charge) marks it paid,
     * and the app's report then credits the instalments; another amount is refused; any other answer leaves it unpaid. The
     * confirmations of other payments go on to the part that started them.
     */
    private static StubServer.Reply goldCoinPaid(StubServer.Call call, StubServer.Handler others) throws Exception {
        JsonObject confirmed = null;
        for (JsonObject payment : call.state.payments.values()) {
            if ("gold_coin".equals(text(payment, "kind")) && call.str("txn_id").equals(text(payment, "order"))
                    && (confirmed == null || PaymentRoutes.PENDING.equals(text(payment, "status")))) {
                confirmed = payment;
            }
        }
        return confirmed != null ? PaymentRoutes.confirm(call, confirmed) : others.handle(call);
    }

    /**
     * The app reports the gateway's answer. The status is the one recorded for the transaction (a gateway's
     * confirmation marks it paid); a paid one credits the instalments to the account, once.
     */
    private StubServer.Reply goldCoinPaymentUpdate(StubServer.Call call) {
        JsonObject payment = call.state.payments.get(call.str("txn_id"));
        if (payment == null || !"gold_coin".equals(text(payment, "kind"))
                || !text(payment, "loan_number").equals(call.str("loan_account_number"))) {
            return StubServer.Reply.fail("No such transaction");
        }
        payment.addProperty("gateway_response", call.str("gateway_response"));
        payment.addProperty("pg_type", call.str("pg_type"));
        boolean paid = PaymentRoutes.SUCCESS.equals(text(payment, "status"));
        JsonObject quote = paid ? goldCoinQuotes.remove(text(payment, "token")) : goldCoinQuotes.get(text(payment, "token"));
        if (paid && quote != null) {
            JsonObject account = goldCoinAccount(call, text(payment, "loan_number"));
            account.addProperty("paid_instalments", account.get("paid_instalments").getAsInt() + quote.get("instalments").getAsInt());
        }
        JsonObject info = new JsonObject();
        info.addProperty("tokenid", text(payment, "token"));
        info.addProperty("schemenumber", text(payment, "loan_number"));
        info.addProperty("merchanttxnid", quote == null ? 0 : quote.get("merchanttxnid").getAsInt());
        info.addProperty("paytxnid", Integer.parseInt(call.str("txn_id")));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", paid ? 0 : 1);
        answer.addProperty("status", paid ? "SUCCESS" : "FAILED");
        answer.add("payinfo", info);
        answer.add("scratchcard", new JsonArray());
        return StubServer.Reply.ok(answer);
    }

    // ---- leads ----

    /**
     * Creates a lead: a new online lead id and CRM lead id, kept with the request's fields and added to the
     * post-login leads of the customer (uuid, "" for a guest) as Open.
     */
    static JsonObject createLead(StubServer.Call call, List<JsonObject> leads, String uuid, String productId, JsonObject fields) {
        JsonArray all = call.state.file.getAsJsonObject("postlogin").getAsJsonArray("leads");
        int id = 0;
        for (JsonElement element : all) {
            id = Math.max(id, element.getAsJsonObject().get("onle_lead_id").getAsInt());
        }
        id++;
        JsonObject lead = new JsonObject();
        lead.addProperty("uuid", uuid);
        lead.addProperty("onle_lead_id", id);
        lead.addProperty("crm_product_id", Integer.parseInt(productId));
        lead.addProperty("crm_lead_id", "CRM-" + id);
        lead.addProperty("status", "Open");
        all.add(lead);
        JsonObject kept = lead.deepCopy();
        kept.add("fields", fields);
        leads.add(kept);
        return lead;
    }

    private static JsonObject leadAnswer(String crmLeadId, String status, boolean registered) {
        JsonObject answer = new JsonObject();
        answer.addProperty("crm_leadid", crmLeadId);
        answer.addProperty("error_msg", "");
        answer.addProperty("lead_status", status);
        answer.addProperty("is_user_registered", registered ? "1" : "0");
        return answer;
    }

    /**
     * A guest's loan enquiry. The fields are checked; without an otp an OTP is sent to the mobile number;
     * with the OTP that was sent, the lead is created (for the customer who has that mobile, if any).
     */
    private StubServer.Reply applyLoanPreLogin(StubServer.Call call) {
        String mobile = call.str("mobile_number");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return StubServer.Reply.fail("Enter a valid mobile number");
        }
        if (call.str("user_first_name").isEmpty() || call.str("user_last_name").isEmpty()) {
            return StubServer.Reply.fail("Enter your name");
        }
        if (!call.str("pin").matches("[0-9]{6}")) {
            return StubServer.Reply.fail("Enter a valid pincode");
        }
        if (!call.str("amount").matches("[0-9]+") || Long.parseLong(call.str("amount")) == 0) {
            return StubServer.Reply.fail("Enter the loan amount");
        }
        State.Customer customer = call.state.byMobile(mobile);
        String purpose = "prelogin-lead:" + mobile;
        if (call.str("otp").isEmpty()) {
            call.state.issueOtp(purpose);
            return StubServer.Reply.ok(leadAnswer("", "OTP_SENT", customer != null),
                    "An OTP has been sent to ******" + mobile.substring(6));
        }
        if (!call.state.checkOtp(purpose, call.str("otp"))) {
            return StubServer.Reply.fail("The OTP is not valid");
        }
        JsonObject fields = call.data.getAsJsonObject().deepCopy();
        fields.remove("otp");
        JsonObject lead = createLead(call, leads, customer == null ? "" : customer.uuid, call.str("product_id"), fields);
        return StubServer.Reply.ok(leadAnswer(text(lead, "crm_lead_id"), "Open", customer != null));
    }

    // ---- loan requests of a signed-in customer ----

    /** The CRM master values of a group under a parent value (states of a country, cities of a state, ...). */
    private static StubServer.Reply crmMasterValues(StubServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement element : apply(call).getAsJsonArray("crm_masters")) {
            JsonObject master = element.getAsJsonObject();
            if (text(master, "group").equals(call.str("value_group_id"))
                    && (text(master, "parent").equals("0") || text(master, "parent").equals(call.str("parent_id")))) {
                JsonObject row = new JsonObject();
                row.addProperty("crm_key", text(master, "crm_key"));
                row.addProperty("crm_layout_key", "");
                row.addProperty("id", master.get("id").getAsInt());
                row.addProperty("layout_type", "");
                row.addProperty("list_value", text(master, "value"));
                out.add(row);
            }
        }
        return StubServer.Reply.ok(out);
    }

    private static JsonObject pincode(StubServer.Call call, String key, String value) {
        for (JsonElement element : apply(call).getAsJsonArray("pincodes")) {
            if (text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The locations served under a pincode (an empty list for one not served). */
    private static StubServer.Reply locationsOfPincode(StubServer.Call call) {
        JsonArray out = new JsonArray();
        JsonObject found = pincode(call, "pin_code", call.str("pincode"));
        if (found != null) {
            JsonObject row = found.deepCopy();
            row.remove("location_id");
            out.add(row);
        }
        return StubServer.Reply.ok(out);
    }

    /**
     * A signed-in customer's loan request: the customer's own mobile, a name, a 6-digit pincode and an
     * amount. A personal loan (product 402) needs the pincode checked for the location chosen and a valid
     * PAN; an appointment (is_appointment 1) needs its date and time. The lead is created for the customer.
     */
    private StubServer.Reply applyLoan(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        if (!customer.mobile_number.equals(call.str("user_mobile"))) {
            return StubServer.Reply.fail("The mobile number is not registered with this customer");
        }
        if (call.str("user_first_name").isEmpty()) {
            return StubServer.Reply.fail("Enter your name");
        }
        String pin = call.str("pin");
        if (!pin.matches("[0-9]{6}")) {
            return StubServer.Reply.fail("Invalid value " + pin + " of Corres Pincode_L.\r\n");
        }
        if (!call.str("lead_amount").matches("[0-9]+") || Long.parseLong(call.str("lead_amount")) == 0) {
            return StubServer.Reply.fail("Enter the loan amount");
        }
        String product = call.str("product_id");
        if (product.equals("402")) {
            JsonObject served = pincode(call, "pincode_id", call.str("pin_code_id"));
            if (served == null || !text(served, "pin_code").equals(pin)
                    || !text(served, "location_id").equals(call.str("servicable_loaction"))) {
                return StubServer.Reply.fail("Invalid value " + pin + " of Corres Pincode_L.\r\n");
            }
            if (!call.str("pan_no").matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
                return StubServer.Reply.fail("Invalid PAN " + call.str("pan_no"));
            }
        }
        if (call.str("is_appointment").equals("1") && (call.str("appointment_date").isEmpty() || call.str("appointment_time").isEmpty())) {
            return StubServer.Reply.fail("Choose the date and time of the appointment");
        }
        JsonObject lead = createLead(call, leads, customer.uuid, product, call.data.getAsJsonObject().deepCopy());
        JsonObject answer = new JsonObject();
        answer.addProperty("onle_lead_id", text(lead, "onle_lead_id"));
        answer.addProperty("crm_leadid", text(lead, "crm_lead_id"));
        answer.addProperty("error_msg", "");
        answer.addProperty("status", "Open");
        return StubServer.Reply.ok(answer);
    }

    // ---- partner loan products ----

    /**
     * A signed-in customer's lead for a partner's loan product (one of the data file's lead products) under a
     * campaign: the lead is created for the customer and the partner's loan page comes back as a link with
     * the lead and a new reference.
     */
    private StubServer.Reply productLead(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        String product = call.str("product_id");
        JsonObject found = null;
        for (JsonElement element : apply(call).getAsJsonArray("lead_products")) {
            if (text(element.getAsJsonObject(), "product_id").equals(product)) {
                found = element.getAsJsonObject();
            }
        }
        if (found == null) {
            return StubServer.Reply.fail("This loan product is not available");
        }
        if (!call.str("campaign_id").matches("[1-9][0-9]*")) {
            return StubServer.Reply.fail("Invalid campaign");
        }
        JsonObject lead = createLead(call, leads, customer.uuid, product, call.data.getAsJsonObject().deepCopy());
        JsonObject answer = new JsonObject();
        answer.addProperty("loan_url", link(text(found, "partner_url"), customer.customer_id, "lead")
                + "&lead=" + text(lead, "onle_lead_id"));
        return StubServer.Reply.ok(answer);
    }

    // ---- home loan application (the lead of a home loan request, product 20) ----


    /** A list of the data file's "apply" section, only the rows whose key has the value asked for (all without a key). */
    /**
     * A vehicle's on-road price: its ex-showroom price plus the state's road tax (percent) and the district's
     * registration fee; its interest rates as the vehicle lists them. An unknown vehicle or state is refused.
     */
    private StubServer.Reply vehicleOnRoadPrice(StubServer.Call call) {
        JsonObject vehicle = find(apply(call).getAsJsonArray("vl_vehicles"), "vehicle_id", call.str("vehicle_id"));
        JsonObject tax = find(apply(call).getAsJsonArray("vl_road_tax"), "stateid", call.str("state_id"));
        if (vehicle == null || tax == null) {
            return StubServer.Reply.fail("No on-road price for this vehicle here");
        }
        JsonObject fee = find(apply(call).getAsJsonArray("vl_registration_fees"), "districtid", call.str("district_id"));
        long exShowroom = vehicle.get("ex_showroom").getAsLong();
        long price = exShowroom + exShowroom * tax.get("percent").getAsLong() / 100 + (fee == null ? 0 : fee.get("fee").getAsLong());
        JsonObject out = new JsonObject();
        out.addProperty("on_road_price", price);
        out.addProperty("price_id", vehicle.get("vehicle_id").getAsLong() * 100 + tax.get("stateid").getAsLong());
        out.addProperty("interest_rate_from", vehicle.get("interest_rate_from").getAsDouble());
        out.addProperty("interest_rate_to", vehicle.get("interest_rate_to").getAsDouble());
        return StubServer.Reply.ok(out);
    }

    /**
     * The signed-in customer's vehicle loan application: kept (as vl_application) on the newest of the customer's
     * vehicle loan requests (product 35) that has none yet; the date of birth, a 6-digit pincode and a tenure of
     * 1 to 4 years are needed. The answer is the lead id the request is kept under (its CRM id, else its online id).
     */
    private StubServer.Reply vehicleLoanSave(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject lead = null;
        for (JsonElement element : call.state.file.getAsJsonObject("postlogin").getAsJsonArray("leads")) {
            JsonObject candidate = element.getAsJsonObject();
            if (customer.uuid.equals(text(candidate, "uuid")) && "35".equals(text(candidate, "crm_product_id"))
                    && !candidate.has("vl_application")) {
                lead = candidate;
            }
        }
        if (lead == null) {
            return StubServer.Reply.fail("Send the vehicle loan request first");
        }
        if (call.str("dob").isEmpty() || !call.str("pin_code").matches("[1-9][0-9]{5}")) {
            return StubServer.Reply.fail("Enter the personal details of the vehicle loan application");
        }
        if (!call.str("loan_tenure").matches("[1-4]")) {
            return StubServer.Reply.fail("The loan tenure must be 1 to 4 years");
        }
        lead.add("vl_application", call.data.getAsJsonObject().deepCopy());
        JsonObject answer = new JsonObject();
        String crm = text(lead, "crm_lead_id");
        answer.addProperty("lead_id", crm.isEmpty() ? text(lead, "onle_lead_id") : crm);
        return StubServer.Reply.ok(answer);
    }

    /** The models of a vehicle type (classification) and make (manufacturer). */
    private static StubServer.Reply vehicleModels(StubServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement element : apply(call).getAsJsonArray("vl_vehicles")) {
            JsonObject vehicle = element.getAsJsonObject();
            if (text(vehicle, "vehicle_classification_id").equals(call.str("vehicle_classification_id"))
                    && text(vehicle, "vehicle_manufacture_id").equals(call.str("vehicle_manufacture_id"))) {
                out.add(vehicle.deepCopy());
            }
        }
        return StubServer.Reply.ok(out);
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement element : rows) {
            if (text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static StubServer.Reply list(StubServer.Call call, String name, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement element : apply(call).getAsJsonArray(name)) {
            if (key == null || text(element.getAsJsonObject(), key).equals(value)) {
                out.add(element.deepCopy());
            }
        }
        return StubServer.Reply.ok(out);
    }

    /** A home loan lead's stage (kept on the lead as hl_stage): 11 created online, 12 personal details in, 13 applied. */
    private static int stage(JsonObject lead) {
        return lead.has("hl_stage") ? lead.get("hl_stage").getAsInt() : 11;
    }

    /** The customer's home loan leads, newest first, or only the one with the ids given. */
    private List<JsonObject> homeLoanLeadsOf(StubServer.Call call, State.Customer customer, String onlineId, String crmId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : call.state.file.getAsJsonObject("postlogin").getAsJsonArray("leads")) {
            JsonObject lead = element.getAsJsonObject();
            if (customer.uuid.equals(text(lead, "uuid")) && "20".equals(text(lead, "crm_product_id"))
                    && (onlineId == null || onlineId.equals(text(lead, "onle_lead_id")) || crmId.equals(text(lead, "crm_lead_id")))) {
                out.add(0, lead);
            }
        }
        return out;
    }

    private JsonArray leadRows(List<JsonObject> leads, State.Customer customer) {
        JsonArray out = new JsonArray();
        for (JsonObject lead : leads) {
            JsonObject row = new JsonObject();
            row.addProperty("lead_id", lead.get("onle_lead_id").getAsInt());
            row.addProperty("lead_stage", stage(lead));
            row.addProperty("lead_name", customer.first_name + " " + customer.last_name);
            row.addProperty("customerid", Double.parseDouble(customer.customer_id));
            row.addProperty("status", "Open".equals(text(lead, "status")) ? 1 : 0);
            out.add(row);
        }
        return out;
    }

    /** The home loan leads of the signed-in customer's lead (by its online or CRM id), with their stages. */
    private StubServer.Reply homeLoanLeads(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        List<JsonObject> leads = homeLoanLeadsOf(call, customer, call.str("onle_lead_id"), call.str("crm_lead_id"));
        if (leads.isEmpty()) {
            return StubServer.Reply.fail("No home loan request " + call.str("crm_lead_id") + " for this customer");
        }
        return StubServer.Reply.ok(leadRows(leads, customer));
    }

    /** The customer records that share the signed-in customer's mobile number. */
    private static StubServer.Reply homeLoanCustomers(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonArray out = new JsonArray();
        for (JsonElement element : apply(call).getAsJsonArray("hl_customers")) {
            if (customer.mobile_number.equals(text(element.getAsJsonObject(), "mobile"))) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                row.addProperty("mobile2", text(row, "mobile"));
                row.remove("mobile");
                out.add(row);
            }
        }
        return StubServer.Reply.ok(out);
    }

    /** The newest of the customer's home loan leads still open to the application (stage 11 or 12). */
    private JsonObject openHomeLoanLead(StubServer.Call call, State.Customer customer) {
        for (JsonObject lead : homeLoanLeadsOf(call, customer, null, null)) {
            if (stage(lead) == 11 || stage(lead) == 12) {
                return lead;
            }
        }
        return null;
    }

    /**
     * The personal and address details of the customer's open home loan lead: a name, a date of birth
     * (month/day/year), a 6-digit pincode and the state, district and city (each a known one, the district
     * in the state, the city in the district). The lead moves on to stage 12.
     */
    private StubServer.Reply homeLoanUpdateLead(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject lead = openHomeLoanLead(call, customer);
        if (lead == null) {
            return StubServer.Reply.fail("No open home loan request for this customer");
        }
        if (call.str("customerName").isEmpty() || !call.str("dateOfBirth").matches("\\d{2}/\\d{2}/\\d{4}")) {
            return StubServer.Reply.fail("Enter the name and date of birth");
        }
        if (!call.str("pinCode").matches("[1-9][0-9]{5}")) {
            return StubServer.Reply.fail("Invalid pincode " + call.str("pinCode"));
        }
        JsonObject district = row(call, "hl_districts", "districtid", call.str("districtId"));
        JsonObject city = row(call, "hl_cities", "city_id", call.str("cityId"));
        if (district == null || city == null || !text(district, "stateid").equals(call.str("stateId"))
                || !text(city, "districtid").equals(call.str("districtId"))) {
            return StubServer.Reply.fail("Select a city of the district and state chosen");
        }
        lead.addProperty("hl_stage", 12);
        lead.add("hl_personal", call.data.getAsJsonObject().deepCopy());
        List<JsonObject> one = new ArrayList<>();
        one.add(lead);
        return StubServer.Reply.ok(leadRows(one, customer));
    }

    private static JsonObject row(StubServer.Call call, String name, String key, String value) {
        for (JsonElement element : apply(call).getAsJsonArray(name)) {
            if (text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The home loan application of the customer's lead whose personal details are in (stage 12): an amount
     * above 0 and a tenure of 1 to 30 years. The application is kept on the lead, which is at stage 13, and its CRM
     * lead id comes back.
     */
    private StubServer.Reply homeLoanSave(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject lead = null;
        for (JsonObject candidate : homeLoanLeadsOf(call, customer, null, null)) {
            if (stage(candidate) == 12) {
                lead = candidate;
                break;
            }
        }
        if (lead == null) {
            return StubServer.Reply.fail("Enter the personal details of the home loan request first");
        }
        if (!call.str("required_amount").matches("[0-9]{1,12}") || Long.parseLong(call.str("required_amount")) == 0) {
            return StubServer.Reply.fail("Enter the loan amount");
        }
        if (!call.str("loan_tenure").matches("[0-9]{1,2}") || Integer.parseInt(call.str("loan_tenure")) < 1
                || Integer.parseInt(call.str("loan_tenure")) > 30) {
            return StubServer.Reply.fail("The loan tenure must be 1 to 30 years");
        }
        lead.addProperty("hl_stage", 13);
        lead.add("hl_application", call.data.getAsJsonObject().deepCopy());
        JsonObject answer = new JsonObject();
        answer.addProperty("lead_id", text(lead, "crm_lead_id"));
        return StubServer.Reply.ok(answer);
    }

    // ---- forex requests ----

    private static JsonObject find(StubServer.Call call, String name, String key, String value) {
        for (JsonElement element : apply(call).getAsJsonArray(name)) {
            if (text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The forex requests (leads) a customer has made. */
    private static int forexLeadCount(StubServer.Call call, String customerId) {
        int count = 0;
        for (JsonElement element : apply(call).getAsJsonArray("forex_leads")) {
            if (text(element.getAsJsonObject(), "customer_id").equals(customerId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The signed-in customer's standing with the forex desk: new when the customer has no forex card and no
     * request yet; the card's loaded total, balance, expiry (dd/MM/yyyy) and the country code of its last load.
     */
    private static StubServer.Reply forexSummary(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject card = find(call, "forex_cards", "customer_id", customer.customer_id);
        int requests = forexLeadCount(call, customer.customer_id);
        boolean isNew = card == null && requests == 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("is_new_traveller", isNew);
        answer.addProperty("traveller_status", isNew ? "New traveller"
                : "Existing traveller: " + requests + (requests == 1 ? " forex request" : " forex requests"));
        answer.addProperty("total_forex_amount", card == null ? "" : text(card, "total_loaded"));
        answer.addProperty("forex_balance_amount", card == null ? "" : text(card, "balance"));
        answer.addProperty("expiry_date", card == null ? ""
                : LocalDate.parse(text(card, "expiry")).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        answer.addProperty("country_code", card == null ? "" : text(card, "country_code"));
        return StubServer.Reply.ok(answer);
    }

    /**
     * A forex buy (1) or sell (2) request of the signed-in customer: the currency must be the desk's at its rate,
     * the amount in rupees the foreign amount at that rate (to the paisa); the country, purpose and branch must
     * exist, the mobile be valid. The request is kept under a new lead id.
     */
    private static StubServer.Reply forexSaveLead(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        String type = call.str("transaction_type");
        if (!type.equals("1") && !type.equals("2")) {
            return StubServer.Reply.fail("Choose to buy or sell");
        }
        JsonObject currency = find(call, "forex_currencies", "currency_id", call.str("currency_id"));
        if (currency == null || !text(currency, "currency_code").equals(call.str("currency"))) {
            return StubServer.Reply.fail("The desk does not deal in " + call.str("currency"));
        }
        java.math.BigDecimal rate = currency.get("conversion_mode").getAsBigDecimal();
        java.math.BigDecimal fcAmount;
        java.math.BigDecimal lcAmount;
        try {
            fcAmount = new java.math.BigDecimal(call.str("fcamount"));
            lcAmount = new java.math.BigDecimal(call.str("lcamount"));
            if (rate.compareTo(new java.math.BigDecimal(call.str("transaction_rate"))) != 0) {
                return StubServer.Reply.fail("The rate of " + text(currency, "currency_code") + " is now " + rate.toPlainString());
            }
        } catch (NumberFormatException e) {
            return StubServer.Reply.fail("Enter the amount");
        }
        if (fcAmount.signum() <= 0) {
            return StubServer.Reply.fail("Enter the amount");
        }
        java.math.BigDecimal computed = fcAmount.multiply(rate).setScale(2, java.math.RoundingMode.HALF_UP);
        if (computed.compareTo(lcAmount) != 0) {
            return StubServer.Reply.fail("The amount in rupees is " + computed.toPlainString() + " at the rate of " + rate.toPlainString());
        }
        if (find(call, "forex_countries", "country_id", call.str("country_id")) == null) {
            return StubServer.Reply.fail("Choose the country of travel");
        }
        JsonObject purpose = find(call, "forex_purposes", "sub_purpose_id", call.str("purpose"));
        if (purpose == null) {
            return StubServer.Reply.fail("Choose the purpose of travel");
        }
        JsonObject branch = find(call, "forex_branches", "org_unitid", call.str("unit_id"));
        if (branch == null) {
            return StubServer.Reply.fail("Choose the branch");
        }
        if (!call.str("mobile").matches("[6-9][0-9]{9}") || call.str("first_name").isEmpty()) {
            return StubServer.Reply.fail("Enter the name and a valid mobile number");
        }
        try {
            LocalDate.parse(call.str("expected_process_date"));
        } catch (java.time.format.DateTimeParseException e) {
            return StubServer.Reply.fail("Enter the date of the purchase");
        }
        JsonArray all = apply(call).getAsJsonArray("forex_leads");
        int id = 7000;
        for (JsonElement element : all) {
            id = Math.max(id, element.getAsJsonObject().get("lepta_lead_id").getAsInt());
        }
        id++;
        JsonObject lead = call.data.getAsJsonObject().deepCopy();
        lead.addProperty("lepta_lead_id", id);
        lead.addProperty("customer_id", customer.customer_id);
        lead.addProperty("branch", text(branch, "unit_name"));
        lead.addProperty("lcamount", computed.toPlainString());
        all.add(lead);
        JsonObject answer = new JsonObject();
        answer.addProperty("lepta_lead_id", id);
        return StubServer.Reply.ok(answer);
    }
}
