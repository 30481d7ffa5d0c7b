/*
 * Part of the backend stand-in (see StubServer): the phone app's my-loans screens. Every
 * answer is computed from the signed-in customer's loans in the shared data file, on the
 * "postlogin" section's business date and the "home" section's gold rate, with the "myloans"
 * section's schemes, charges and past repayments: a gold loan's repayment history, the schemes a
 * loan can be topped up or renewed on (the top-up the gold's value allows), top-up charges and the
 * top-up itself, renewal and IPL renewal figures, the OTP of a renewal or top-up and the renewal it
 * confirms, a gateway's confirmation ("gateway-payment": a gold loan's repayment, charges, then interest,
 * then principal, or a renewal, booked only once the gateway confirms the amount due; a renewal with
 * top-up, as a top-up on its own, asks no payment and is booked at once as its summary showed: the new
 * loan, with its new date and expiry, and the credit; a renewed loan is no longer due), the customer's
 * bank accounts (the "link" section's) and an InstaOD withdrawal to one, an EMI loan's repayment as
 * the gateway answered it (only SUCCESS is booked; without a session, only a quick pay's personal loan
 * whose OTP was verified from the caller's device), a PayGov renewal's
 * order and its verification (only a paid order renews the loan), leads from result screens, and a
 * gold loan's service request (a virtual account to pay what is due by bank transfer, kept with the
 * customer's service requests in the "info" section). A renewal's payment page is the gateway's hosted
 * page ("gateway-page/" and the transaction), as the browser opens it: not paid unless a test set it
 * paid (renewalPagePaid), then the gateway confirms the amount due, booked as "gateway-payment" books it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MyLoansRoutes implements Routes {
    /** Repayments, withdrawals and top-ups booked while the server runs (loan advance id, date, amount, mode, category). */
    public final List<JsonObject> booked = Collections.synchronizedList(new ArrayList<>());
    /** EMI repayments the gateway did not pay, as recorded (transaction id, loan, status). */
    public final List<JsonObject> unpaid = Collections.synchronizedList(new ArrayList<>());
    /** PayGov renewal orders by order id (loan, amount, status "initiated", "SUCCESS" or the failure). */
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** Leads from the result screens' offers, in order. */
    public final List<JsonObject> leads = Collections.synchronizedList(new ArrayList<>());
    /** Customers (uuid) whose renewal or top-up OTP was checked and not yet used. */
    private final Set<String> verified = Collections.synchronizedSet(new HashSet<>());
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.route("api/loan-details-history", this::history);
        server.route("api/scheme-details", this::schemeDetails);
        server.route("api/topup-charges", this::topupCharges);
        server.route("api/initiate-transaction", this::initiateTransaction);
        server.route("api/loan-renewal-details", this::renewalDetails);
        server.route("api/ipl-renew-details", this::iplRenewDetails);
        server.route("api/topup-otp", this::topupOtp);
        server.route("api/verify-top-up-otp", this::verifyTopupOtp);
        server.route("api/loan-renew-initiate", this::renewInitiate);
        server.route("gateway-payment", this::gatewayPaid);
        server.route("api/bank-details", this::bankDetails);
        server.route("api/withdrawal", this::withdrawal);
        server.route("api/sbl-update-payment", this::emiPaymentUpdate);
        server.route("api/renew-now", this::renewNow);
        server.route("api/verify-gcr", this::verifyGcr);
        server.route("api/banner-lead-creation", this::bannerLead);
        server.route("api/virtual-acc-creation", this::serviceRequest);
    }

    // ---- state ----

    private static JsonObject section(State state) {
        JsonObject s = state.file.getAsJsonObject("myloans");
        return s == null ? new JsonObject() : s;
    }

    private static LocalDate businessDate(State state) {
        return LocalDate.parse(text(state.file.getAsJsonObject("postlogin"), "business_date"));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double number(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static long parseLong(String text) {
        try {
            return Math.round(Double.parseDouble(text));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static JsonObject loan(State.Customer customer, String advanceId) {
        for (JsonObject loan : customer.loans) {
            if (advanceId != null && advanceId.equals(text(loan, "advance_id"))) {
                return loan;
            }
        }
        return null;
    }

    private static JsonObject goldLoan(State.Customer customer, String advanceId) {
        JsonObject loan = loan(customer, advanceId);
        return loan != null && "gold".equals(text(loan, "product")) ? loan : null;
    }

    /** The scheme of that id, else the first of the section's. */
    private static JsonObject scheme(State state, String schemeId) {
        JsonArray schemes = section(state).getAsJsonArray("schemes");
        for (JsonElement e : schemes) {
            if (String.valueOf(e.getAsJsonObject().get("schemeid").getAsLong()).equals(schemeId)) {
                return e.getAsJsonObject();
            }
        }
        return schemes.get(0).getAsJsonObject();
    }

    /** What the gold pledged is lent against: its weight at the current gold rate, at the section's loan-to-value. */
    private static long goldValue(State state, JsonObject loan) {
        double rate = number(state.file.getAsJsonObject("home").getAsJsonObject("gold_rate"), "current");
        return Math.round(number(loan, "net_weight") * rate * number(section(state), "ltv"));
    }

    /** The top-up the gold allows over the outstanding principal, in hundreds (an InstaOD loan's balance to withdraw). */
    static long topupAllowed(State state, JsonObject loan) {
        long room = goldValue(state, loan) - Math.round(number(loan, "outstanding_amount"));
        return Math.max(0, room / 100 * 100);
    }

    /** A loan's top-up is offered when the gold allows at least the least loan of a scheme. */
    static boolean topupAvailable(State state, JsonObject loan) {
        for (JsonElement e : section(state).getAsJsonArray("schemes")) {
            if (topupAllowed(state, loan) >= number(e.getAsJsonObject(), "min_loanamount")) {
                return true;
            }
        }
        return false;
    }

    /** A loan is due for renewal (eligibility "1") from the section's renewal days before it expires. */
    static String renewalEligibility(State state, JsonObject loan) {
        LocalDate from = LocalDate.parse(text(loan, "expiry_date")).minusDays(Math.round(number(section(state), "renewal_days")));
        return businessDate(state).isBefore(from) ? "0" : "1";
    }

    private static long interestDue(State state, JsonObject loan) {
        return PostLoginRoutes.goldInterestDue(loan, businessDate(state));
    }

    /** The service charge of a new loan of that amount (the section's percentage). */
    private static long serviceCharge(State state, long amount) {
        return Math.round(amount * number(section(state), "service_charge_percent") / 100.0);
    }

    private void book(State state, JsonObject loan, double amount, String mode, String category) {
        JsonObject row = new JsonObject();
        row.addProperty("advance_id", text(loan, "advance_id"));
        row.addProperty("date", businessDate(state).toString());
        row.addProperty("amount", amount);
        row.addProperty("mode", mode);
        row.addProperty("category", category);
        booked.add(row);
    }

    // ---- gold loans ----

    /** A gold loan's repayments, newest first: the data file's and those booked since. */
    private StubServer.Reply history(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        String advanceId = call.str("loan_advanceid");
        if (loan(customer, advanceId) == null) {
            return StubServer.Reply.fail("Loan " + advanceId + " is not yours");
        }
        List<JsonObject> rows = new ArrayList<>();
        JsonArray past = section(call.state).getAsJsonArray("repayments");
        if (past != null) {
            for (JsonElement e : past) {
                rows.add(e.getAsJsonObject());
            }
        }
        synchronized (booked) {
            rows.addAll(booked);
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : rows) {
            if (advanceId.equals(text(row, "advance_id"))) {
                mine.add(row);
            }
        }
        mine.sort((a, b) -> text(b, "date").compareTo(text(a, "date")));
        JsonArray out = new JsonArray();
        for (JsonObject row : mine) {
            JsonObject r = new JsonObject();
            r.addProperty("repayment_date", text(row, "date"));
            r.addProperty("repayment_amount", number(row, "amount"));
            r.addProperty("repay_mode", text(row, "mode"));
            r.addProperty("transaction_category", text(row, "category"));
            out.add(r);
        }
        return StubServer.Reply.ok(out);
    }

    /**
     * The schemes a gold loan can be topped up (is_topup 1) or renewed on, each with the top-up the
     * gold allows (a renewal may take it too) and the new loan's amount; the interest due and the closure charges. A top-up
     * below a scheme's least loan is restricted.
     */
    private StubServer.Reply schemeDetails(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject loan = goldLoan(customer, call.str("loan_advanceid"));
        if (loan == null) {
            return StubServer.Reply.fail("No such gold loan of yours");
        }
        boolean topup = "1".equals(call.str("is_topup"));
        long outstanding = Math.round(number(loan, "outstanding_amount"));
        long allowed = topupAllowed(call.state, loan);
        JsonArray schemes = new JsonArray();
        boolean restricted = true;
        for (JsonElement e : section(call.state).getAsJsonArray("schemes")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject row = s.deepCopy();
            row.addProperty("prod_typeid", 1);
            row.addProperty("ptype_short_name", "GL");
            row.addProperty("trans_mode", 1);
            row.addProperty("roundof_type", 1);
            row.addProperty("topup_amount", allowed);
            row.addProperty("newloanamount", outstanding + (topup ? allowed : 0));
            if (allowed >= number(s, "min_loanamount")) {
                restricted = false;
            }
            schemes.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("schemes", schemes);
        answer.addProperty("payableinterest", String.valueOf(interestDue(call.state, loan)));
        answer.addProperty("servicechargeclosure", String.valueOf(Math.round(number(loan, "charges"))));
        answer.addProperty("otherchargesclosure", String.valueOf(Math.round(number(section(call.state), "other_charge"))));
        answer.addProperty("is_topup_restricted", topup && restricted ? "1" : "0");
        return StubServer.Reply.ok(answer);
    }

    /** The customer's bank accounts that are active, as the app lists them. */
    private static JsonArray banks(State state, State.Customer customer) {
        JsonArray out = new JsonArray();
        for (JsonElement e : LinkRoutes.accountsOf(state, customer.customer_id)) {
            JsonObject account = e.getAsJsonObject();
            if (!"1".equals(text(account, "is_active"))) {
                continue;
            }
            JsonObject full = LinkRoutes.detail(state, customer, account);
            JsonObject row = new JsonObject();
            row.addProperty("account_number", text(full, "account_number"));
            row.addProperty("bank_branch_name", text(full, "bank_branch_name"));
            row.addProperty("bank_name", text(full, "parent_bank_name"));
            row.addProperty("cust_bank_det_id", full.get("cust_bank_det_id").getAsInt());
            row.addProperty("ifsc_code", text(full, "ifsc_code"));
            out.add(row);
        }
        return out;
    }

    /** The charges of a top-up of that amount (it must be within what the gold allows) and the accounts it can be paid to. */
    private StubServer.Reply topupCharges(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject loan = goldLoan(customer, call.str("loan_advanceid"));
        if (loan == null) {
            return StubServer.Reply.fail("No such gold loan of yours");
        }
        long amount = parseLong(call.str("top_up_amount"));
        long allowed = topupAllowed(call.state, loan);
        if (amount <= 0 || amount > allowed) {
            return StubServer.Reply.fail("Top up between 1 and " + allowed);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("servicecharge_newloan", (double) serviceCharge(call.state, amount));
        answer.addProperty("othercharge_newloan", number(section(call.state), "other_charge"));
        answer.add("linked_accounts", banks(call.state, customer));
        return StubServer.Reply.ok(answer);
    }

    /**
     * Starts a top-up's new loan: within what the gold allows, paid to one of the customer's
     * accounts; booked at once, as a renewal with top-up is (the new loan and credit its summary
     * shows), kept as a "topup" payment. A loan due for renewal is topped up only with its renewal
     * (the app offers it no top-up alone): the same. No page comes back, as nothing is left to complete.
     */
    private StubServer.Reply initiateTransaction(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject loan = null;
        for (JsonObject l : customer.loans) {
            if ("gold".equals(text(l, "product")) && PostLoginRoutes.loanSerial(text(l, "loan_number")) == parseLong(call.str("loan_no"))) {
                loan = l;
            }
        }
        if (loan == null) {
            return StubServer.Reply.fail("No such gold loan of yours");
        }
        long amount = parseLong(call.str("top_up_amount"));
        long allowed = topupAllowed(call.state, loan);
        if (amount <= 0 || amount > allowed) {
            return StubServer.Reply.fail("Top up between 1 and " + allowed);
        }
        boolean account = false;
        for (JsonElement e : banks(call.state, customer)) {
            account |= String.valueOf(e.getAsJsonObject().get("cust_bank_det_id").getAsInt()).equals(call.str("cust_bank_det_id"));
        }
        if (!account) {
            return StubServer.Reply.fail("Choose one of your bank accounts");
        }
        String txn = renewalPayment(call.state, loan, call.str("scheme_id"), amount);
        JsonObject topUp = call.state.payments.get(txn);
        topUp.addProperty("kind", "topup");
        topUp.addProperty("status", PaymentRoutes.SUCCESS);
        renew(call.state, loan, topUp);
        JsonObject answer = new JsonObject();
        answer.addProperty("transaction_id", txn);
        return StubServer.Reply.ok(answer);
    }

    /** A renewal's figures on the scheme: the interest due and charges payable now, the new loan (the principal) and its charge. */
    private StubServer.Reply renewalDetails(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject loan = goldLoan(customer, call.str("loan_advance_id"));
        if (loan == null) {
            return StubServer.Reply.fail("No such gold loan of yours");
        }
        scheme(call.state, call.str("scheme_id"));
        long interest = interestDue(call.state, loan);
        long charges = Math.round(number(loan, "charges"));
        long principal = Math.round(number(loan, "outstanding_amount"));
        long newCharge = serviceCharge(call.state, principal);
        JsonObject answer = new JsonObject();
        answer.addProperty("loan_interest", String.valueOf(interest));
        answer.addProperty("loan_charges", String.valueOf(charges));
        answer.addProperty("newloanamount", String.valueOf(principal));
        answer.addProperty("newloan_charges", String.valueOf(newCharge));
        answer.addProperty("payable_amount", String.valueOf(interest + charges + newCharge));
        answer.addProperty("payable_principle", "0");
        answer.addProperty("interest_computeddate", businessDate(call.state).toString());
        return StubServer.Reply.ok(answer);
    }

    /** An IPL renewal's figures on the scheme: the interest due and charges, what is payable, and the date interest is then paid up to. */
    private StubServer.Reply iplRenewDetails(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject loan = goldLoan(customer, call.str("loan_advanceid"));
        if (loan == null) {
            return StubServer.Reply.fail("No such gold loan of yours");
        }
        JsonObject scheme = scheme(call.state, call.str("scheme_id"));
        long interest = interestDue(call.state, loan);
        long charges = Math.round(number(loan, "charges"));
        JsonObject answer = new JsonObject();
        answer.addProperty("schemeid", String.valueOf(scheme.get("schemeid").getAsLong()));
        answer.addProperty("renewal_scheme", text(scheme, "scheme_name"));
        answer.addProperty("payable_interest", interest);
        answer.addProperty("payable_charges", charges);
        answer.addProperty("payable_amount", interest + charges);
        answer.addProperty("interest_paid_upto", businessDate(call.state).toString());
        return StubServer.Reply.ok(answer);
    }

    // ---- renewal and top-up OTP ----

    /** Sends an OTP for the renewal or top-up of the customer's loan to their mobile. */
    private StubServer.Reply topupOtp(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        if (loan(customer, call.str("loan_advanceid")) == null) {
            return StubServer.Reply.fail("Loan " + call.str("loan_advanceid") + " is not yours");
        }
        call.state.issueOtp("loan-otp:" + customer.uuid);
        String mobile = customer.mobile_number;
        JsonObject answer = new JsonObject();
        answer.addProperty("customerid", customer.customer_id);
        answer.addProperty("otp_status", true);
        answer.addProperty("user_mobile", "XXXXXX" + mobile.substring(Math.max(0, mobile.length() - 4)));
        return StubServer.Reply.ok(answer);
    }

    /** Checks the renewal or top-up OTP; a right one lets the renewal go ahead once. */
    private StubServer.Reply verifyTopupOtp(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        if (!call.state.checkOtp("loan-otp:" + customer.uuid, call.str("otp"))) {
            return StubServer.Reply.fail("The OTP is not right");
        }
        verified.add(customer.uuid);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Verified");
        return StubServer.Reply.ok(answer);
    }

    /**
     * Confirms the renewal of the loan on the scheme with its OTP (sent with the renewal or checked
     * before it): what renewing costs now (interest due, charges and the new loan's charge) is to be
     * paid on the gateway's page, whose address comes back. Nothing is booked before the gateway
     * confirms that payment (gateway-payment).
     */
    private StubServer.Reply renewInitiate(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject loan = goldLoan(customer, call.str("old_loan_advance_id"));
        if (loan == null) {
            return StubServer.Reply.fail("No such gold loan of yours");
        }
        // The OTP comes with the renewal itself, or was checked before it (api/verify-top-up-otp).
        if (!verified.remove(customer.uuid) && !call.state.checkOtp("loan-otp:" + customer.uuid, call.str("otp"))) {
            return StubServer.Reply.fail("The OTP is not right");
        }
        String txn = renewalPayment(call.state, loan, call.str("renewal_scheme_id"), 0);
        server.route("gateway-page/" + txn, page -> gatewayPage(page, txn));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", server.baseUrl() + "gateway-page/" + txn);
        return StubServer.Reply.ok(answer);
    }

    /** Set by tests only: the renewal's gateway page, when opened, takes the payment (else it is not paid). */
    public static boolean renewalPagePaid;

    /**
     * The gateway's hosted page of a renewal's payment (the gateway is not rebuilt), as the browser
     * opens it: the payment is not made ("Cancel by user", nothing booked) unless a test set
     * renewalPagePaid; then the gateway confirms the amount due, booked as gateway-payment books it.
     */
    private StubServer.Reply gatewayPage(StubServer.Call call, String txn) {
        JsonObject confirmation = new JsonObject();
        confirmation.addProperty("txn_id", txn);
        confirmation.addProperty("status", renewalPagePaid ? PaymentRoutes.SUCCESS : "Cancel by user");
        confirmation.addProperty("amount", Math.round(number(call.state.payments.get(txn), "amount")));
        return gatewayPaid(new StubServer.Call(call.path, call.meta, confirmation, call.state));
    }

    /**
     * The renewal of the loan on the scheme, waiting for its payment: what renewing costs now. With a
     * top-up nothing is paid, as the top-up summary shows (the caller books it at once): the new loan
     * takes the principal, the top-up, the interest due and the closure charges, and the top-up is
     * credited less the new loan's charges.
     */
    private static String renewalPayment(State state, JsonObject loan, String schemeId, long topUp) {
        JsonObject scheme = scheme(state, schemeId);
        long closure = interestDue(state, loan) + Math.round(number(loan, "charges"));
        long other = Math.round(number(section(state), "other_charge"));
        long amount = topUp > 0 ? 0 : closure + serviceCharge(state, Math.round(number(loan, "outstanding_amount")));
        String txn = "RNW" + (700000 + state.payments.size() + 1);
        JsonObject payment = new JsonObject();
        payment.addProperty("kind", "renewal");
        payment.addProperty("advance_id", text(loan, "advance_id"));
        payment.addProperty("scheme_id", String.valueOf(scheme.get("schemeid").getAsLong()));
        payment.addProperty("amount", amount);
        payment.addProperty("top_up", topUp);
        payment.addProperty("new_loan", Math.round(number(loan, "outstanding_amount")) + topUp + closure + other);
        payment.addProperty("credit", topUp - serviceCharge(state, topUp) - other);
        payment.addProperty("status", PaymentRoutes.PENDING);
        state.payments.put(txn, payment);
        return txn;
    }

    /**
     * The gateway's confirmation of a payment it took (sent by the gateway: its stand-in, once a test
     * set it paid, or the renewal's page): a SUCCESS of the amount due renews the loan on its scheme (interest paid
     * up to the business date, charges cleared, a new loan date and expiry), or pays each gold loan of a
     * repayment (api/validate-payment), and books the amounts. A SUCCESS of another amount is refused
     * and the payment keeps waiting; any other answer leaves it unpaid. Google Pay takes a repayment
     * with its charge (the gateway's, not the loan's): the amount due and that charge is the amount due.
     */
    private StubServer.Reply gatewayPaid(StubServer.Call call) {
        JsonObject payment = call.state.payments.get(call.str("txn_id"));
        boolean repayment = payment != null && "gold".equals(text(payment, "kind"));
        if (payment == null || !repayment && !"renewal".equals(text(payment, "kind")) || !PaymentRoutes.PENDING.equals(text(payment, "status"))) {
            return StubServer.Reply.fail("No payment " + call.str("txn_id") + " waits for the gateway");
        }
        boolean paid = PaymentRoutes.SUCCESS.equals(call.str("status"));
        long due = Math.round(number(payment, "amount"));
        if (paid && parseLong(call.str("amount")) != due && (!repayment || parseLong(call.str("amount")) != due + googlePayCharge(due))) {
            return StubServer.Reply.fail("The amount paid is not the " + Math.round(number(payment, "amount")) + " due on " + call.str("txn_id"));
        }
        payment.addProperty("status", call.str("status"));
        for (State.Customer customer : call.state.customers) {
            JsonObject loan = goldLoan(customer, text(payment, "advance_id"));
            if (paid && loan != null) {
                renew(call.state, loan, payment);
            }
            for (JsonElement e : paid && repayment ? payment.getAsJsonArray("payments") : new JsonArray()) {
                JsonObject paying = e.getAsJsonObject();
                JsonObject repaid = goldLoan(customer, String.valueOf(paying.get("loan_advanceid").getAsLong()));
                if (repaid != null) {
                    repay(call.state, repaid, paying.get("paying_amount").getAsLong());
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", text(payment, "status"));
        return StubServer.Reply.ok(answer);
    }

    /**
     * Renews the loan on the payment's scheme: interest paid up to the business date, charges
     * cleared; with a top-up, the new loan and its credit booked. The loan is a new one from the
     * business date, for the 12 months the renewal screen shows, of its principal (no longer due).
     */
    private void renew(State state, JsonObject loan, JsonObject payment) {
        loan.addProperty("interest_paid_upto", businessDate(state).toString());
        loan.addProperty("interest_rate", number(scheme(state, text(payment, "scheme_id")), "interestrate"));
        loan.addProperty("charges", 0.0);
        loan.addProperty("loan_date", businessDate(state).toString());
        loan.addProperty("expiry_date", businessDate(state).plusMonths(12).toString());
        if (number(payment, "top_up") > 0) {
            loan.addProperty("outstanding_amount", number(payment, "new_loan"));
            book(state, loan, number(payment, "credit"), "Bank transfer", "Top-up");
        } else {
            book(state, loan, number(payment, "amount"), "Online", "Renewal");
        }
        loan.addProperty("loan_amount", number(loan, "outstanding_amount"));
    }

    /** Google Pay's charge on an amount, as a repayment's gateway details offer it (PostLoginRoutes' gateway()). */
    static long googlePayCharge(long amount) {
        JsonObject gpay = PostLoginRoutes.gateway().getAsJsonObject("gateway_charges").getAsJsonObject("GPAY");
        return amount >= number(gpay, "gpay_chargeable_amt") ? Math.round(number(gpay, "gpay_bank_charge")) : 0;
    }

    /**
     * A gold loan's repayment: its charges first (as the app's Pay now sheet and cashback rule count
     * them), then interest (paid up to the business date, or for the days the amount pays), then principal.
     */
    private void repay(State state, JsonObject loan, long amount) {
        long charges = Math.min(amount, Math.round(number(loan, "charges")));
        loan.addProperty("charges", Math.round(number(loan, "charges")) - charges);
        long interest = interestDue(state, loan) + charges; // what the amount pays before principal
        double principal = number(loan, "outstanding_amount");
        LocalDate upTo = amount >= interest ? businessDate(state) : LocalDate.parse(text(loan, "interest_paid_upto"))
                .plusDays(Math.round(Math.floor((amount - charges) * 36500.0 / (principal * number(loan, "interest_rate")))));
        loan.addProperty("interest_paid_upto", upTo.toString());
        loan.addProperty("outstanding_amount", principal - Math.max(0, amount - interest));
        book(state, loan, amount, "Online", amount > interest ? "Principal and interest" : "Interest");
    }

    // ---- InstaOD withdrawal ----

    /** The customer's active bank accounts and the least and most one withdrawal may be. */
    private StubServer.Reply bankDetails(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject answer = new JsonObject();
        answer.add("bank", banks(call.state, customer));
        answer.addProperty("limit_one", String.valueOf(Math.round(number(section(call.state), "withdraw_min"))));
        answer.addProperty("limit_two", String.valueOf(Math.round(number(section(call.state), "withdraw_max"))));
        return StubServer.Reply.ok(answer);
    }

    /**
     * Withdraws from a gold loan's overdraft to one of the customer's accounts: the amount must be
     * within the section's limits and what the gold allows over the principal; the principal grows.
     */
    private StubServer.Reply withdrawal(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject loan = goldLoan(customer, call.str("loan_advanceid"));
        if (loan == null) {
            return StubServer.Reply.fail("No such gold loan of yours");
        }
        boolean account = false;
        for (JsonElement e : banks(call.state, customer)) {
            account |= String.valueOf(e.getAsJsonObject().get("cust_bank_det_id").getAsInt()).equals(call.str("cust_bank_det_id"));
        }
        if (!account) {
            return StubServer.Reply.fail("Choose one of your bank accounts");
        }
        long amount = parseLong(call.str("trans_amount"));
        long most = Math.min(topupAllowed(call.state, loan), Math.round(number(section(call.state), "withdraw_max")));
        long least = Math.round(number(section(call.state), "withdraw_min"));
        if (amount < least || amount > most) {
            return StubServer.Reply.fail("Withdraw between " + least + " and " + most);
        }
        loan.addProperty("outstanding_amount", number(loan, "outstanding_amount") + amount);
        book(call.state, loan, amount, "Bank transfer", "Withdrawal");
        JsonObject answer = new JsonObject();
        answer.add("scratchcard", new JsonArray());
        return StubServer.Reply.ok(answer);
    }

    // ---- service requests ----

    /**
     * A service request for a gold loan of the signed-in customer: a virtual account opened for the
     * amount asked, which must be above 0 and no more than what is due on the loan (its interest at the
     * business date and its charges). The request gets the next number and is kept, in progress, with
     * the customer's service requests.
     */
    private StubServer.Reply serviceRequest(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject loan = goldLoan(customer, call.str("loan_advance_id"));
        if (loan == null) {
            return StubServer.Reply.fail("No such gold loan of yours");
        }
        long amount = parseLong(call.str("trans_amount"));
        long due = interestDue(call.state, loan) + Math.round(number(loan, "charges"));
        if (amount <= 0 || amount > due) {
            return StubServer.Reply.fail("Ask for up to " + due + ", the amount due on this loan");
        }
        JsonObject all = call.state.file.getAsJsonObject("info").getAsJsonObject("service_requests");
        JsonObject request = new JsonObject();
        synchronized (all) {
            long last = 0;
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    last = Math.max(last, parseLong(text(r.getAsJsonObject(), "servicerequestid")));
                }
            }
            long id = last + 1;
            String loanNumber = text(loan, "loan_number");
            request.addProperty("servicerequestid", String.valueOf(id));
            request.addProperty("servicerequest", "SR-" + businessDate(call.state).getYear() + "-" + String.format("%04d", id));
            request.addProperty("loannumber", loanNumber);
            request.addProperty("status", "In progress");
            request.addProperty("statusid", "2");
            request.addProperty("customername", customer.first_name + " " + customer.last_name);
            request.addProperty("requestedamount", String.valueOf(amount));
            request.addProperty("branchname", text(loan, "unit_name"));
            request.addProperty("loanamount", String.valueOf(Math.round(number(loan, "loan_amount"))));
            request.addProperty("virtualaccountno", "VA" + loanNumber.replaceAll("\\D", ""));
            if (!all.has(customer.customer_id)) {
                all.add(customer.customer_id, new JsonArray());
            }
            all.getAsJsonArray(customer.customer_id).add(request);
        }
        JsonObject answer = new JsonObject();
        answer.add("servicerequestid", request.get("servicerequestid"));
        answer.add("servicerequest", request.get("servicerequest"));
        return StubServer.Reply.ok(answer);
    }

    // ---- payments the gateways answered ----

    /**
     * Records what the gateway answered for an EMI loan's repayment (SBL, personal loan, BNPL,
     * InstaPL; a guest's: a quick pay's personal loan): SUCCESS books it, lowers what is outstanding and pays the dues (interest, principal,
     * then charges; each EMI it pays is no longer pending); any other answer leaves the loan unpaid and is recorded as such.
     */
    private StubServer.Reply emiPaymentUpdate(StubServer.Call call) {
        State.Customer customer = call.session() != null ? call.session()
                : PaymentRoutes.owner(call.state, PostLoginRoutes.quickPayLoan(call, "advance_id", call.str("loan_id")));
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject loan = loan(customer, call.str("loan_id"));
        if (loan == null || !call.str("loan_number").equals(text(loan, "loan_number"))) {
            return StubServer.Reply.fail("Loan " + call.str("loan_number") + " is not yours");
        }
        double amount = number(call.data.getAsJsonObject(), "paying_amount");
        String status = call.str("payment_status");
        JsonObject answer = new JsonObject();
        if ("SUCCESS".equals(status) && amount > 0) {
            PaymentRoutes.settle(loan, amount, "interest_due", "principal_due", "charges");
            book(call.state, loan, amount, call.str("pg_type"), "Repayment");
            answer.addProperty("status", "SUCCESS");
        } else {
            JsonObject row = new JsonObject();
            row.addProperty("txn_id", call.str("txn_id"));
            row.addProperty("loan_number", text(loan, "loan_number"));
            row.addProperty("status", status);
            unpaid.add(row);
            answer.addProperty("status", "Not paid: " + (status.isEmpty() ? "no answer from the gateway" : status));
        }
        return StubServer.Reply.ok(answer);
    }

    /** Books a PayGov renewal order for the customer's gold loan: what is payable to renew it, as its renewal figures sum it (interest due, charges and the new loan's charge). */
    private StubServer.Reply renewNow(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject loan = null;
        for (JsonObject l : customer.loans) {
            if ("gold".equals(text(l, "product")) && (call.str("loan_number").equals(text(l, "loan_number"))
                    || PostLoginRoutes.loanSerial(text(l, "loan_number")) == parseLong(call.str("loan_number")))) {
                loan = l;
            }
        }
        if (loan == null) {
            return StubServer.Reply.fail("No such gold loan of yours");
        }
        long amount = interestDue(call.state, loan) + Math.round(number(loan, "charges")) + serviceCharge(call.state, Math.round(number(loan, "outstanding_amount")));
        String orderId = "RN" + (500000 + orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("advance_id", text(loan, "advance_id"));
        order.addProperty("uuid", customer.uuid);
        order.addProperty("amount", amount);
        order.addProperty("status", "initiated");
        orders.put(orderId, order);
        JsonObject answer = new JsonObject();
        answer.addProperty("order_id", orderId);
        answer.addProperty("amount", String.valueOf(amount));
        return StubServer.Reply.ok(answer);
    }

    /**
     * What the PayGov gateway answered for a renewal order: a payment of the order's amount with a
     * gateway transaction and error code 0 (the app's paid answer) renews the loan as any renewal is
     * (on the first scheme, as the order names none), once: a paid order verified again answers its status;
     * anything else leaves the order unpaid with the gateway's error.
     */
    private StubServer.Reply verifyGcr(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject order = orders.get(call.str("order_id"));
        if (order == null || !customer.uuid.equals(text(order, "uuid"))) {
            return StubServer.Reply.fail("No such order of yours");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("order_id", call.str("order_id"));
        answer.addProperty("amount", String.valueOf(Math.round(number(order, "amount"))));
        boolean paid = "0".equals(call.str("error_code")) && !call.str("pg_transaction_id").isEmpty()
                && parseLong(call.str("amount")) == Math.round(number(order, "amount"));
        boolean booked = "SUCCESS".equals(text(order, "status"));
        if (paid || booked) {
            JsonObject loan = loan(customer, text(order, "advance_id"));
            if (!booked) {
                renew(call.state, loan, order);
            }
            order.addProperty("status", "SUCCESS");
            answer.addProperty("status", "SUCCESS");
            answer.addProperty("new_loan_number", text(loan, "loan_number"));
        } else {
            String error = call.str("error_message").isEmpty() ? "Not paid" : call.str("error_message");
            order.addProperty("status", error);
            answer.addProperty("status", error);
        }
        return StubServer.Reply.ok(answer);
    }

    /** A lead for an offer a result screen showed, recorded with who asked and the amount. */
    private StubServer.Reply bannerLead(StubServer.Call call) {
        State.Customer customer = call.session();
        if (customer == null) {
            return StubServer.Reply.sessionExpired();
        }
        JsonObject lead = call.data.getAsJsonObject().deepCopy();
        lead.addProperty("uuid", customer.uuid);
        leads.add(lead);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Thank you, we will call you about this offer");
        return StubServer.Reply.ok(answer);
    }
}
