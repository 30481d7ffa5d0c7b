/*
 * Part of the backend stand-in (see StubServer): the phone app's post-login home. The
 * dashboard's loan products and the dues of each come from the signed-in customer's loans in the
 * shared data file, computed on the "postlogin" section's business date; personalised offers and
 * loan requests (leads) come from that section. Payments started from the dashboard are checked
 * against the loans and recorded as initiated (the gateway that would complete them is another
 * part's; a gold loan repayment is booked once the gateway confirms it, MyLoansRoutes'
 * gateway-payment, a vehicle loan's instalment PaymentRoutes'); statements asked for by e-mail and cancelled loan requests are recorded.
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

public final class PostLoginRoutes implements Routes {
    /** Payments started from the dashboard, in order (status "initiated"). */
    public final List<JsonObject> payments = Collections.synchronizedList(new ArrayList<>());
    /** Statements e-mailed, in order. */
    public final List<JsonObject> statements = Collections.synchronizedList(new ArrayList<>());
    /** Loan requests whose status the customer changed, by lead id. */
    public final Map<String, String> leadStatus = new ConcurrentHashMap<>();

    /** The product type the app shows for a loan's product (gold 1, instant PL 2, PL 4, vehicle 5, SBL 6, BNPL 7). */
    static int productType(String product) {
        switch (product == null ? "" : product) {
            case "gold":
                return 1;
            case "instant_pl":
                return 2;
            case "personal":
                return 4;
            case "vehicle":
                return 5;
            case "sbl":
                return 6;
            case "bnpl":
                return 7;
            default:
                return 0;
        }
    }

    @Override
    public void register(StubServer server) {
        server.route("api/dashboard-details", this::dashboardDetails);
        server.route("api/loans-list", this::loansList);
        server.route("api/sbl-list", this::sblList);
        server.route("api/vl-loan-list", this::vlLoanList);
        server.route("api/validate-payment", this::validatePayment);
        server.route("api/vl-initiate-payment", this::vlInitiatePayment);
        server.route("api/sbl-repay-initiate-payment", this::sblInitiatePayment);
        server.route("api/loan-ledger", this::loanLedger);
        server.route("api/lead-details", this::leadDetails);
        server.route("api/update-lead-details", this::updateLeadDetails);
    }

    private static JsonObject section(StubServer.Call call) {
        return call.state.file.getAsJsonObject("postlogin");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double number(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static JsonObject data(StubServer.Call call) {
        return call.data != null && call.data.isJsonObject() ? call.data.getAsJsonObject() : new JsonObject();
    }

    /** The number at the end of a loan number ("GL-0101-000123" is 123). */
    static long loanSerial(String loanNumber) {
        String digits = loanNumber.replaceAll(".*-", "").replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Interest due on a gold loan: the outstanding principal at the loan's yearly rate for the days
     * from the date interest was paid up to until the business date.
     */
    static long goldInterestDue(JsonObject loan, LocalDate businessDate) {
        LocalDate paidUpTo = LocalDate.parse(text(loan, "interest_paid_upto"));
        long days = Math.max(0, ChronoUnit.DAYS.between(paidUpTo, businessDate));
        return Math.round(number(loan, "outstanding_amount") * number(loan, "interest_rate") / 100.0 * days / 365.0);
    }

    private static List<JsonObject> loans(State.Customer customer, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject loan : customer.loans) {
            if (type == 0 || productType(text(loan, "product")) == type) {
                out.add(loan);
            }
        }
        return out;
    }

    private static JsonObject loanById(State.Customer customer, String advanceId) {
        for (JsonObject loan : customer.loans) {
            if (advanceId != null && advanceId.equals(text(loan, "advance_id"))) {
                return loan;
            }
        }
        return null;
    }

    /** The loan products the customer holds (count and outstanding per type) and the personalised offers. */
    private StubServer.Reply dashboardDetails(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        Map<Integer, double[]> byType = new java.util.TreeMap<>();
        for (JsonObject loan : customer.loans) {
            int type = productType(text(loan, "product"));
            if (type == 0) {
                continue; // a product the app numbers no dues card for (a home loan): not listed
            }
            double[] sums = byType.computeIfAbsent(type, t -> new double[2]);
            sums[0]++;
            sums[1] += number(loan, "outstanding_amount");
        }
        JsonArray vertical = new JsonArray();
        for (Map.Entry<Integer, double[]> e : byType.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("loan_type", String.valueOf(e.getKey()));
            row.addProperty("loan_count", e.getValue()[0]);
            row.addProperty("outstanding_amt", e.getValue()[1]);
            vertical.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("other_vertical_loan", vertical);
        answer.add("personalised_offer", section(call).getAsJsonArray("personalised_offers"));
        return StubServer.Reply.ok(answer);
    }

    /** The customer's gold loans with the interest due on each at the business date. */
    private StubServer.Reply loansList(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        if (!call.str("muthoot_id").equals(customer.muthoot_id)) {
            return StubServer.Reply.fail("No loans for this customer id");
        }
        LocalDate businessDate = LocalDate.parse(text(section(call), "business_date"));
        JsonArray out = new JsonArray();
        for (JsonObject loan : loans(customer, 1)) {
            long interest = goldInterestDue(loan, businessDate);
            long charges = Math.round(number(loan, "charges"));
            JsonObject row = new JsonObject();
            row.addProperty("loan_advanceid", Long.parseLong(text(loan, "advance_id")));
            row.addProperty("unit_code", text(loan, "unit_code"));
            row.addProperty("ptype_short_name", "GL");
            row.addProperty("loan_number", loanSerial(text(loan, "loan_number")));
            row.addProperty("loan_date", text(loan, "loan_date"));
            row.addProperty("expiry_date", text(loan, "expiry_date"));
            row.addProperty("interest_paid_upto", text(loan, "interest_paid_upto"));
            row.addProperty("int_computed_date", businessDate.toString());
            row.addProperty("loan_amount", number(loan, "loan_amount"));
            row.addProperty("outstanding_amount", String.valueOf(number(loan, "outstanding_amount")));
            row.addProperty("interest_rate", String.valueOf(number(loan, "interest_rate")));
            row.addProperty("trans_mode", loan.has("trans_mode") ? loan.get("trans_mode").getAsInt() : 1);
            row.addProperty("payable_interest", interest);
            row.addProperty("payable_charges", charges);
            row.addProperty("payable_principal", Math.round(number(loan, "outstanding_amount")));
            row.addProperty("payingAmount", interest + charges);
            row.addProperty("principal_paid", Math.round(number(loan, "loan_amount") - number(loan, "outstanding_amount")));
            row.addProperty("interest_paid", 0);
            row.addProperty("noOfInstallments", 1);
            row.addProperty("schemeid", 1);
            row.addProperty("minimumAmountDue", 100);
            row.addProperty("topup_available", MyLoansRoutes.topupAvailable(call.state, loan) ? "yes" : "no");
            row.addProperty("renewal_eligiblity", MyLoansRoutes.renewalEligibility(call.state, loan));
            out.add(row);
        }
        return StubServer.Reply.ok(out);
    }

    /** A personal loan by the value of one of its fields: a quick pay's, listed and paid without a sign-in once the caller's device verified its OTP. */
    static JsonObject quickPayLoan(StubServer.Call call, String key, String value) {
        for (State.Customer c : call.state.customers) {
            for (JsonObject loan : c.loans) {
                if ("personal".equals(text(loan, "product")) && value.equals(text(loan, key))
                        && call.metaStr("device_id").equals(call.state.quickPayLoans.get(text(loan, "loan_number")))) {
                    return loan;
                }
            }
        }
        return null;
    }

    /** The customer's EMI loans of the asked type (loan_type 2, 4, 6 or 7) with what is due on each; a quick pay's loan_number: that loan. */
    private StubServer.Reply sblList(StubServer.Call call) {
        JsonObject quickPay = quickPayLoan(call, "loan_number", call.str("loan_number"));
        State.Customer customer = quickPay != null ? PaymentRoutes.owner(call.state, quickPay) : call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        int type;
        try {
            type = Integer.parseInt(call.str("loan_type"));
        } catch (NumberFormatException e) {
            return StubServer.Reply.fail("Unknown loan type");
        }
        JsonArray out = new JsonArray();
        for (JsonObject loan : quickPay != null ? List.of(quickPay) : loans(customer, type)) {
            JsonObject row = new JsonObject();
            row.addProperty("unitcode", text(loan, "unit_code"));
            row.addProperty("loanadvanceid", text(loan, "advance_id"));
            row.addProperty("customername", customer.first_name + " " + customer.last_name);
            row.addProperty("mobile", customer.mobile_number);
            row.addProperty("email", customer.email);
            row.addProperty("customercode", customer.customer_id);
            row.addProperty("loanamount", String.valueOf(number(loan, "loan_amount")));
            row.addProperty("loannumber", text(loan, "loan_number"));
            row.addProperty("productshortname", text(loan, "product"));
            row.addProperty("unitname", text(loan, "unit_name"));
            row.addProperty("principaloutstanding", number(loan, "outstanding_amount"));
            row.addProperty("emiamount", (int) number(loan, "emi_amount"));
            row.addProperty("pendinginstallments", (int) number(loan, "pending_installments"));
            row.addProperty("interestdue", number(loan, "interest_due"));
            row.addProperty("principaldue", number(loan, "principal_due"));
            row.addProperty("charge", number(loan, "charges"));
            row.addProperty("chargetax", Math.round(number(loan, "charges") * 18) / 100.0);
            row.addProperty("advanceamountreceived", number(loan, "advance_received"));
            row.addProperty("emipaidtill", text(loan, "emi_paid_till"));
            row.addProperty("availedon", text(loan, "loan_date"));
            row.addProperty("ischequepresented", "0");
            row.addProperty("isnachprocessed", "0");
            row.addProperty("orgunitid", text(loan, "unit_code"));
            row.addProperty("bookedcharge", 0.0);
            row.addProperty("bookedchargetax", 0.0);
            out.add(row);
        }
        return StubServer.Reply.ok(out);
    }

    /** The customer's vehicle loans (by the mobile number asked for) with their receivable. */
    private StubServer.Reply vlLoanList(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        if (!call.str("mobile_number").equals(customer.mobile_number)) {
            return StubServer.Reply.fail("No loans for this mobile number");
        }
        JsonArray out = new JsonArray();
        for (JsonObject loan : loans(customer, 5)) {
            double emi = number(loan, "emi_amount");
            double receivable = emi * number(loan, "pending_installments") + number(loan, "charges");
            JsonObject row = new JsonObject();
            row.addProperty("loan_id", Double.parseDouble(text(loan, "advance_id")));
            row.addProperty("loan_no", text(loan, "loan_number"));
            row.addProperty("repayer_name", customer.first_name + " " + customer.last_name);
            row.addProperty("instalment_amount", emi);
            row.addProperty("emi_due", number(loan, "pending_installments"));
            row.addProperty("total_receivable_pluschc", String.valueOf(receivable));
            out.add(row);
        }
        return StubServer.Reply.ok(out);
    }

    /** The payment options offered (as the payments part offers them): Worldline and Google Pay, with their charges. */
    static JsonObject gateway() {
        JsonObject gpay = new JsonObject();
        gpay.addProperty("message1", "Google Pay: no charges up to Rs 2,000");
        gpay.addProperty("message2", "Rs 5 above Rs 2,000");
        gpay.addProperty("gpay_bank_charge", 5.0);
        gpay.addProperty("gpay_chargeable_amt", 2000.0);
        JsonObject row = new JsonObject();
        row.addProperty("display_key", "Net banking");
        row.addProperty("display_value", "Rs 10");
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject techProcess = new JsonObject();
        techProcess.add("normal_transaction", rows);
        JsonObject charges = new JsonObject();
        charges.add("TechProcess", techProcess);
        charges.add("GPAY", gpay);
        JsonObject gateway = new JsonObject();
        gateway.add("gateway_charges", charges);
        gateway.addProperty("gateway_types", "techprocess,gpay");
        return gateway;
    }

    /** Records a started payment under its transaction: a gold repayment's answered as text (TXN...), the others' as the number (txn_id). */
    private String record(State.Customer customer, String kind, String loan, double amount) {
        String txn = ("gold".equals(kind) ? "TXN" : "") + (100000 + payments.size() + 1);
        JsonObject payment = new JsonObject();
        payment.addProperty("transaction_id", txn);
        payment.addProperty("uuid", customer.uuid);
        payment.addProperty("kind", kind);
        payment.addProperty("loan", loan);
        payment.addProperty("amount", amount);
        payment.addProperty("status", "initiated");
        payments.add(payment);
        return txn;
    }

    /**
     * Checks each gold-loan payment against the customer's loan: the loan must be theirs, and the
     * amount at least 100 and at most the outstanding principal plus the interest due. Passing
     * payments are recorded as initiated, and wait for the gateway's confirmation that books them;
     * the answer carries the gateway details.
     */
    private StubServer.Reply validatePayment(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonElement list = data(call).get("payments");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return StubServer.Reply.fail("Choose the loans to pay");
        }
        LocalDate businessDate = LocalDate.parse(text(section(call), "business_date"));
        JsonArray results = new JsonArray();
        double total = 0;
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject payment = element.getAsJsonObject();
            String advanceId = String.valueOf(payment.get("loan_advanceid").getAsLong());
            JsonObject loan = loanById(customer, advanceId);
            long amount = payment.get("paying_amount").getAsLong();
            if (loan == null) {
                return StubServer.Reply.fail("Loan " + advanceId + " is not yours");
            }
            long most = Math.round(number(loan, "outstanding_amount")) + goldInterestDue(loan, businessDate);
            if (amount < 100 || amount > most) {
                return StubServer.Reply.fail("Pay between 100 and " + most + " on loan " + text(loan, "loan_number"));
            }
            total += amount;
            JsonObject result = new JsonObject();
            result.addProperty("loan_advanceid", Long.parseLong(advanceId));
            result.addProperty("status", 1);
            result.addProperty("message", "Valid");
            results.add(result);
        }
        String txn = record(customer, "gold", String.valueOf(results.size()) + " loans", total);
        JsonObject pending = new JsonObject();
        pending.addProperty("kind", "gold");
        pending.add("payments", list);
        pending.addProperty("amount", total);
        pending.addProperty("status", PaymentRoutes.PENDING);
        call.state.payments.put(txn, pending);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("transaction_id", txn);
        answer.add("payments", results);
        answer.add("gateway_details", gateway());
        return StubServer.Reply.ok(answer);
    }

    /**
     * Starts a vehicle loan's instalment payment: the loan must be the customer's. It waits for the gateway's
     * confirmation, which books it as the vehicle loan quick pay's (PaymentRoutes' gateway-payment).
     */
    private StubServer.Reply vlInitiatePayment(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        String number = call.str("loan_number");
        for (JsonObject loan : loans(customer, 5)) {
            if (number.equals(text(loan, "loan_number"))) {
                double amount = Double.parseDouble(call.str("transaction_amount"));
                String txn = record(customer, "vehicle", number, amount);
                JsonObject pending = new JsonObject();
                pending.addProperty("transaction_id", txn);
                pending.addProperty("kind", "vehicle");
                pending.addProperty("loan_number", number);
                pending.addProperty("amount", amount);
                pending.addProperty("status", PaymentRoutes.PENDING);
                call.state.payments.put(txn, pending);
                JsonObject answer = new JsonObject();
                answer.add("gateway_details", gateway());
                answer.addProperty("txn_id", Integer.parseInt(txn));
                return StubServer.Reply.ok(answer);
            }
        }
        return StubServer.Reply.fail("Loan " + number + " is not yours");
    }

    /** Starts an EMI or SBL loan's repayment: the loan must be the customer's (a guest's: a quick pay's) and the amount above 0. */
    private StubServer.Reply sblInitiatePayment(StubServer.Call call) {
        State.Customer customer = call.session() != null ? call.session() : PaymentRoutes.owner(call.state, quickPayLoan(call, "advance_id", call.str("loan_id")));
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject loan = loanById(customer, call.str("loan_id"));
        if (loan == null) {
            return StubServer.Reply.fail("Loan " + call.str("loan_id") + " is not yours");
        }
        double amount;
        try {
            amount = Double.parseDouble(call.str("transaction_amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return StubServer.Reply.fail("Nothing to pay on loan " + text(loan, "loan_number"));
        }
        String txn = record(customer, text(loan, "product"), text(loan, "loan_number"), amount);
        JsonObject answer = new JsonObject();
        answer.add("gateway_details", gateway());
        answer.addProperty("txn_id", Integer.parseInt(txn));
        return StubServer.Reply.ok(answer);
    }

    /** E-mails a gold loan's statement for a period to the customer's address, and records it. */
    private StubServer.Reply loanLedger(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject loan = loanById(customer, call.str("loan_advanceid"));
        if (loan == null) {
            return StubServer.Reply.fail("Loan " + call.str("loan_advanceid") + " is not yours");
        }
        if (customer.email == null || customer.email.isEmpty()) {
            return StubServer.Reply.fail("Add an e-mail address to your profile first");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("uuid", customer.uuid);
        sent.addProperty("email", customer.email);
        sent.addProperty("loan_number", text(loan, "loan_number"));
        sent.addProperty("from_date", call.str("from_date"));
        sent.addProperty("to_date", call.str("to_date"));
        statements.add(sent);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "The statement of " + text(loan, "loan_number") + " was sent to " + customer.email);
        return StubServer.Reply.ok(answer);
    }

    /** The customer's loan requests (leads) of a product, "9" for all. */
    private StubServer.Reply leadDetails(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        String product = call.str("product_id");
        JsonArray out = new JsonArray();
        for (JsonElement element : section(call).getAsJsonArray("leads")) {
            JsonObject lead = element.getAsJsonObject();
            if (!customer.uuid.equals(text(lead, "uuid"))) {
                continue;
            }
            if (!product.equals("9") && !product.equals(text(lead, "crm_product_id"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("onle_lead_id", lead.get("onle_lead_id").getAsInt());
            row.addProperty("crm_product_id", lead.get("crm_product_id").getAsInt());
            row.addProperty("crm_lead_id", text(lead, "crm_lead_id"));
            row.addProperty("status", leadStatus.getOrDefault(text(lead, "onle_lead_id"), text(lead, "status")));
            out.add(row);
        }
        return StubServer.Reply.ok(out);
    }

    /** Cancels one of the customer's open loan requests. */
    private StubServer.Reply updateLeadDetails(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        String id = call.str("onle_lead_id");
        for (JsonElement element : section(call).getAsJsonArray("leads")) {
            JsonObject lead = element.getAsJsonObject();
            if (id.equals(text(lead, "onle_lead_id")) && customer.uuid.equals(text(lead, "uuid"))) {
                String current = leadStatus.getOrDefault(id, text(lead, "status"));
                if (!"Open".equals(current)) {
                    return StubServer.Reply.fail("Request " + id + " is " + current);
                }
                leadStatus.put(id, "Cancelled");
                JsonArray answer = new JsonArray();
                JsonObject status = new JsonObject();
                status.addProperty("Name", "status");
                status.addProperty("Value", "Cancelled");
                answer.add(status);
                return StubServer.Reply.ok(answer);
            }
        }
        return StubServer.Reply.fail("No such request");
    }
}
