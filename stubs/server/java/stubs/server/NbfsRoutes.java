package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Stand-in server routes of the older generation (in.lantalor.genericnbfsapp): POST api/nbfs/...,
 * each taking the app's envelope {meta, data} and answering {meta, data, message, response_code,
 * errors}, registered on the shared stand-in server (StubServer). State is the "nbfs" section of
 * stubs/server/data.json, kept in memory: users sign in with their password and get an access token
 * that later calls must carry; OTPs and temporary passwords are issued, texted (recorded in sms) and
 * checked. Every call is recorded.
 */
public final class NbfsRoutes implements Routes {
    public static final int OK = 200;
    public static final int REFUSED = 401;
    private static final Map<StubServer, NbfsRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private JsonObject state;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** Text messages the server sent: {mobile number, text}. */
    public final List<String[]> sms = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, String> tempPasswords = new ConcurrentHashMap<>();
    /** Open and finished payment transactions by id: the payer, the loans and amounts, the gateway, the outcome. */
    public final Map<String, JsonObject> transactions = new ConcurrentHashMap<>();
    /** Withdrawals paid out of overdraft loans: the payer, the loan, the amount and where it went. */
    public final List<JsonObject> withdrawals = Collections.synchronizedList(new ArrayList<>());
    /** Top-ups made: the loan closed, the new loan, the amounts and where the top-up went. */
    public final List<JsonObject> topUps = Collections.synchronizedList(new ArrayList<>());
    /** Aadhaar e-sign jobs by id: the mobile number the OTP went to, the form, whether it is signed. */
    public final Map<String, JsonObject> esignJobs = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The older generation's routes of a running server (tests read their state). */
    public static NbfsRoutes of(StubServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(StubServer server) {
        state = server.state.file.getAsJsonObject("nbfs");
        BY_SERVER.put(server, this);
        route(server, "login", this::login);
        route(server, "forgot-user-name", this::forgotUserName);
        route(server, "forgot-password", this::forgotPassword);
        route(server, "validate-otp", this::validateOtp);
        route(server, "update-password", this::updatePassword);
        route(server, "registration", this::registration);
        route(server, "validate-payment", this::validatePayment);
        route(server, "p-l-quick-pay-otp", this::plQuickPayOtp);
        route(server, "p-l-quick-pay-verify-otp", this::plQuickPayVerifyOtp);
        route(server, "p-l-quick-pay-loan-list", this::plQuickPayLoanList);
        route(server, "p-l-quick-pay-loan-details", this::plQuickPayLoanDetails);
        route(server, "p-l-quick-pay-initiate", this::plQuickPayInitiate);
        route(server, "p-l-quick-pay-p-g-type", this::plQuickPayPgType);
        route(server, "p-l-quick-pay-update-payment", this::plQuickPayUpdatePayment);
        route(server, "mgbc-get-loan-details", this::mgbcLoanDetails);
        route(server, "mgbc-initiate-payment", this::mgbcInitiatePayment);
        route(server, "mgbc-update-p-g-type", this::mgbcUpdatePgType);
        route(server, "update-m-g-b-c-payment", this::mgbcUpdatePayment);
        route(server, "hl-loan-details", this::hlLoanDetails);
        route(server, "hl-generate-otp", this::hlGenerateOtp);
        route(server, "hl-otp-verification", this::hlOtpVerification);
        route(server, "hl-get-loan-details", this::hlGetLoanDetails);
        route(server, "hl-payment", this::hlPayment);
        route(server, "hl-payment-update", this::hlPaymentUpdate);
        route(server, "payment-details", this::paymentDetails);
        route(server, "update-payment-status", this::updatePaymentStatus);
        route(server, "i-p-l-renewal-details", this::iplRenewalDetails);
        route(server, "validate-withdraw", this::validateWithdraw);
        route(server, "withdraw", this::withdraw);
        route(server, "m-visa-card", this::mVisaCards);
        route(server, "bank-details", this::bankDetails);
        route(server, "ogl-topup", this::oglTopup);
        route(server, "ogl-top-up-charge", this::oglTopUpCharge);
        route(server, "zip-url", this::zipUrl);
        route(server, "create-ogl-loan", this::createOglLoan);
        route(server, "pledge-report", this::pledgeReport);
        route(server, "generate-aadhar-otp", this::generateAadharOtp);
        route(server, "aadhar-verify-otp", this::aadharVerifyOtp);
        route(server, "loan-renewal-details", this::loanRenewalDetails);
        route(server, "initiate-loan-renewal", this::initiateLoanRenewal);
        route(server, "renew-expired-loan", this::renewExpiredLoan);
        route(server, "update-renewal-esign-status", this::updateRenewalEsignStatus);
        route(server, "linked-account-list", this::linkedAccountList);
        route(server, "link-account-otp", this::linkAccountOtp);
        route(server, "link-account-multiple-save", this::linkAccountSave);
        route(server, "customer-pan-no-verification", this::panNoVerification);
        route(server, "pan-update-otp", this::panUpdateOtp);
        route(server, "loan-details", this::loanDetails);
        route(server, "loan", this::loans);
        route(server, "email-statement", this::emailStatement);
        route(server, "quick-pay", this::quickPay);
        route(server, "quick-pay-otp", this::quickPayOtp);
        route(server, "quick-pay-verify-otp", this::quickPayVerifyOtp);
        route(server, "quick-pay-topup", this::quickPayTopup);
    }

    private void route(StubServer server, String name, Function<JsonObject, StubServer.Reply> handler) {
        server.route("api/nbfs/" + name, call -> {
            JsonObject request = new JsonObject();
            request.add("meta", call.meta);
            request.add("data", call.data);
            calls.add(name + " " + request);
            return handler.apply(request);
        });
    }

    /** The app's envelope: a good answer carries data, a refusal its message. */
    private static StubServer.Reply reply(int code, String message, JsonElement data) {
        return code == OK ? StubServer.Reply.ok(data, message) : StubServer.Reply.fail(message);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private JsonObject findUser(String key, String value) {
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (value != null && value.equalsIgnoreCase(text(user, key))) {
                return user;
            }
        }
        return null;
    }

    /**
     * The user holding a customer's loans: a user who linked the customer has its id too, but no loans,
     * wherever either is listed. With no holder, the first user with the id.
     */
    private JsonObject holder(String customerId) {
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("loans") && customerId != null && customerId.equalsIgnoreCase(text(user, "muthoot_id"))) {
                return user;
            }
        }
        return findUser("muthoot_id", customerId);
    }

    /** The user's record as the app sees it: no password, with the token just issued. */
    private JsonObject publicUser(JsonObject user, String token) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.addProperty("token", token);
        return copy;
    }

    private StubServer.Reply login(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject user = findUser("username", text(data, "username"));
        if (user == null || !text(user, "password").equals(text(data, "password"))) {
            return reply(REFUSED, "Invalid username or password", null);
        }
        String token = "nbfs-" + text(user, "uuid") + "-" + counter.incrementAndGet();
        tokens.put(token, text(user, "uuid"));
        return reply(OK, "Login successful", publicUser(user, token));
    }

    private String digits(int n) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < n; i++) {
            out.append(random.nextInt(10));
        }
        return out.toString();
    }

    /** Issues a new OTP for this mobile number and texts it. */
    private void sendOtp(String mobile, int length) {
        String otp = digits(length);
        otps.put(mobile, otp);
        sms.add(new String[]{mobile, "Your OTP is " + otp});
    }

    /** Checks (and on success uses up) the OTP issued to this mobile number. */
    private boolean checkOtp(String mobile, String otp) {
        return otp != null && mobile != null && otp.equals(otps.get(mobile)) && otps.remove(mobile) != null;
    }

    /** The last text sent to this number, or null. */
    public String lastSms(String mobile) {
        synchronized (sms) {
            for (int i = sms.size() - 1; i >= 0; i--) {
                if (sms.get(i)[0].equals(mobile)) {
                    return sms.get(i)[1];
                }
            }
        }
        return null;
    }

    public JsonObject user(String username) {
        return findUser("username", username);
    }

    private StubServer.Reply forgotUserName(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        String mobile = text(data, "mobile_number");
        JsonObject user = findUser("mobile_number", mobile);
        if (user == null) {
            return reply(404, "No account is registered with this mobile number", null);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("uuid", text(user, "uuid"));
        if (text(data, "otp") == null) {
            sendOtp(mobile, 4);
            return reply(OK, "OTP sent", answer);
        }
        if (!checkOtp(mobile, text(data, "otp"))) {
            return reply(400, "The OTP is not valid", null);
        }
        sms.add(new String[]{mobile, "Your username is " + text(user, "username")});
        return reply(OK, "Username sent", answer);
    }

    private StubServer.Reply forgotPassword(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject user = findUser("username", text(data, "username"));
        String mobile = text(data, "mobile_number");
        if (user == null || !text(user, "mobile_number").equals(mobile)) {
            return reply(404, "No account matches this username and mobile number", null);
        }
        boolean webpay = user.has("webpay") && user.get("webpay").getAsBoolean();
        if (webpay) {
            sendOtp(mobile, 5);
        } else {
            String temp = Integer.toString(100000 + random.nextInt(900000));
            tempPasswords.put(text(user, "uuid"), temp);
            sms.add(new String[]{mobile, "Dear customer, the requested temporary password is " + temp + ", valid for 30 minutes."});
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("webpay_user", webpay);
        answer.addProperty("otp_status", true);
        answer.addProperty("uuid", text(user, "uuid"));
        answer.addProperty("user_name", text(user, "username"));
        return reply(OK, "Reset requested", answer);
    }

    /** A web-pay user's OTP: the right one resets the password to a new one sent by text. */
    private StubServer.Reply validateOtp(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        String mobile = text(data, "mobile_number");
        JsonObject user = findUser("uuid", text(data, "uuid"));
        JsonObject answer = new JsonObject();
        answer.addProperty("uuid", text(data, "uuid"));
        if (user == null || !checkOtp(mobile, text(data, "otp"))) {
            answer.addProperty("status", "failure");
            return reply(OK, "The OTP is not valid", answer);
        }
        String password = "Np" + digits(6);
        user.addProperty("password", password);
        sms.add(new String[]{mobile, "Your new password is " + password});
        answer.addProperty("status", "success");
        return reply(OK, "Password reset", answer);
    }

    private StubServer.Reply updatePassword(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        String uuid = text(data, "uuid");
        JsonObject user = findUser("uuid", uuid);
        String temp = text(data, "temp_password");
        if (user == null || temp == null || !temp.equals(tempPasswords.get(uuid))) {
            return reply(400, "The temporary password is not valid", null);
        }
        tempPasswords.remove(uuid);
        user.addProperty("password", text(data, "password"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return reply(OK, "Password changed", answer);
    }

    /** Without an OTP: checks the username and mobile number are free and sends an OTP. With it: creates the user. */
    private StubServer.Reply registration(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        String mobile = text(data, "mobile_number");
        if (findUser("username", text(data, "username")) != null) {
            return reply(409, "This username is taken", null);
        }
        if (findUser("mobile_number", mobile) != null) {
            return reply(409, "This mobile number is already registered", null);
        }
        if (text(data, "otp") == null) {
            sendOtp(mobile, 4);
            JsonObject answer = new JsonObject();
            answer.addProperty("mobile_number", mobile);
            answer.addProperty("otp_status", true);
            return reply(OK, "OTP sent", answer);
        }
        if (!checkOtp(mobile, text(data, "otp"))) {
            return reply(400, "The OTP is not valid", null);
        }
        JsonObject user = new JsonObject();
        for (String key : new String[]{"username", "password", "first_name", "last_name", "email", "mobile_number", "referral_code"}) {
            user.addProperty(key, text(data, key));
        }
        user.addProperty("uuid", "U-" + (2000 + counter.incrementAndGet()));
        user.addProperty("role", 1);
        state.getAsJsonArray("users").add(user);
        String token = "nbfs-" + text(user, "uuid") + "-" + counter.incrementAndGet();
        tokens.put(token, text(user, "uuid"));
        return reply(OK, "Registered", publicUser(user, token));
    }

    /** The user whose access token the request carries (its meta's app_token), or null. */
    private JsonObject caller(JsonObject request) {
        JsonObject meta = request.getAsJsonObject("meta");
        String owner = tokenOwner(text(meta, "app_token"));
        return owner == null ? null : findUser("uuid", owner);
    }

    /** The user holding the caller's customer id (its loans and bank accounts), also for a user who linked it. */
    JsonObject holderOf(JsonObject caller) {
        JsonObject holder = holder(text(caller, "muthoot_id"));
        return holder == null ? caller : holder;
    }

    /** One of the loans of the caller's customer id (held by its holder, also for a user who linked it). */
    private JsonObject loanOf(JsonObject caller, long advanceId) {
        JsonObject user = holderOf(caller);
        if (user.has("loans")) {
            for (JsonElement element : user.getAsJsonArray("loans")) {
                if (element.getAsJsonObject().get("loanAdvanceId").getAsLong() == advanceId) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** What is still to pay on a loan: principal, interest and charges. */
    public static double due(JsonObject loan) {
        return loan.get("payablePrincipal").getAsDouble() + loan.get("payableInterest").getAsDouble() + loan.get("payableCharges").getAsDouble();
    }

    private static JsonObject paymentAnswer(long advanceId, int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("loan_advanceid", advanceId);
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        answer.addProperty("no_edit", false);
        return answer;
    }

    private static JsonObject charge(String name, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("display_key", name);
        row.addProperty("display_value", value);
        return row;
    }

    /** Each loan must be the caller's, and each amount at least 100 and at most what is due. */
    private StubServer.Reply validatePayment(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonArray answers = new JsonArray();
        JsonArray accepted = new JsonArray();
        double total = 0;
        for (JsonElement element : request.getAsJsonObject("data").getAsJsonArray("payments")) {
            JsonObject payment = element.getAsJsonObject();
            long advanceId = payment.get("loan_advanceid").getAsLong();
            double amount = payment.get("paying_amount").getAsDouble();
            JsonObject loan = loanOf(user, advanceId);
            if (loan == null) {
                answers.add(paymentAnswer(advanceId, 0, "This loan is not yours"));
            } else if (amount < 100) {
                answers.add(paymentAnswer(advanceId, 0, "Pay at least Rs. 100"));
            } else if (amount > due(loan)) {
                answers.add(paymentAnswer(advanceId, 0, "More than the amount due"));
            } else {
                answers.add(paymentAnswer(advanceId, 1, "OK"));
                accepted.add(payment);
                total += amount;
            }
        }
        String id = "NBFS" + (100000 + counter.incrementAndGet());
        JsonObject transaction = new JsonObject();
        transaction.addProperty("uuid", text(user, "uuid"));
        transaction.addProperty("amount", total);
        transaction.add("payments", accepted);
        transaction.addProperty("status", "OPEN");
        transactions.put(id, transaction);

        JsonObject gpay = new JsonObject();
        gpay.addProperty("message1", "Pay from any bank account with Google Pay");
        gpay.addProperty("message2", "Rs. 10 is added for amounts of Rs. 2000 and more");
        gpay.addProperty("gpay_bank_charge", 10.0);
        gpay.addProperty("gpay_chargeable_amt", 2000.0);
        JsonObject gateway = new JsonObject();
        JsonArray rows = new JsonArray();
        rows.add(charge("Net banking", "Rs. 10"));
        JsonObject normal = new JsonObject();
        normal.add("normal_transaction", rows);
        gateway.add("TechProcess", normal);
        gateway.add("PayTm", normal.deepCopy());
        gateway.add("Razorpay", normal.deepCopy());
        gateway.add("GPAY", gpay);
        JsonObject answer = new JsonObject();
        answer.addProperty("transaction_id", id);
        answer.add("payments", answers);
        answer.add("gateway_charges", gateway);
        return reply(OK, "Validated", answer);
    }

    /** The gateway chosen for the caller's open transaction, and that gateway's order for it. */
    private StubServer.Reply paymentDetails(JsonObject request) {
        JsonObject user = caller(request);
        JsonObject data = request.getAsJsonObject("data");
        JsonObject transaction = transactions.get(text(data, "transaction_id"));
        if (user == null || transaction == null || !text(user, "uuid").equals(text(transaction, "uuid"))) {
            return reply(REFUSED, "No such transaction", null);
        }
        transaction.addProperty("pg_type", text(data, "pg_type"));
        String id = text(data, "transaction_id");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        GatewayOrders.razorpay(answer, id);
        GatewayOrders.paytm(answer, text(data, "customer_id"), id, transaction.get("amount").getAsString());
        return reply(OK, "Order created", answer);
    }

    /** The gateway's answer: on SUCCESS each loan's due is reduced by what was paid on it. */
    private StubServer.Reply updatePaymentStatus(JsonObject request) {
        JsonObject user = caller(request);
        JsonObject data = request.getAsJsonObject("data");
        JsonObject transaction = transactions.get(text(data, "transaction_id"));
        if (user == null || transaction == null || !text(user, "uuid").equals(text(transaction, "uuid"))) {
            return reply(REFUSED, "No such transaction", null);
        }
        if (!"OPEN".equals(text(transaction, "status"))) {
            return reply(400, "This transaction is already closed", null);
        }
        JsonArray answers = new JsonArray();
        boolean paid = true;
        JsonObject renewal = renewalScheme(text(data, "scheme_id"));
        for (JsonElement element : data.getAsJsonArray("payments")) {
            JsonObject payment = element.getAsJsonObject();
            long advanceId = payment.get("loan_advanceid").getAsLong();
            JsonObject loan = loanOf(user, advanceId);
            boolean ok = loan != null && "SUCCESS".equals(text(payment, "payment_status"));
            paid &= ok;
            if (ok) {
                double amount = payment.get("paying_amount").getAsDouble();
                // An IPL renewal (the payment names its scheme): the scheme's renewal charge is paid first and
                // the loan runs on under that scheme.
                if (renewal != null) {
                    amount -= renewalCharge(loan, renewal);
                    loan.addProperty("schemeId", text(renewal, "schemeid"));
                }
                // Charges first, then interest, then principal.
                for (String part : new String[]{"payableCharges", "payableInterest", "payablePrincipal"}) {
                    double take = Math.min(amount, loan.get(part).getAsDouble());
                    loan.addProperty(part, loan.get(part).getAsDouble() - take);
                    amount -= take;
                }
            }
            answers.add(paymentAnswer(advanceId, ok ? 1 : 0, ok ? "Paid" : "Not paid"));
        }
        transaction.addProperty("status", paid ? "PAID" : "FAILED");
        transaction.addProperty("gateway_response", text(data, "gateway_response"));
        JsonObject answer = new JsonObject();
        answer.addProperty("transaction_id", text(data, "transaction_id"));
        answer.add("payments", answers);
        return reply(OK, paid ? "Paid" : "Not paid", answer);
    }

    /** The personal loan by number (with or without its "PL/" prefix), customer code or mobile number. */
    public JsonObject personalLoan(JsonObject data) {
        String number = text(data, "loan_number");
        String code = text(data, "customer_code");
        String mobile = text(data, "mobile_no");
        for (JsonElement element : state.getAsJsonArray("personal_loans")) {
            JsonObject loan = element.getAsJsonObject();
            if ((number != null && number.replaceAll("\\D", "").equals(text(loan, "loan_number")))
                    || (code != null && code.equalsIgnoreCase(text(loan, "cust_code")))
                    || (mobile != null && mobile.equals(text(loan, "mobile")))) {
                return loan;
            }
        }
        return null;
    }

    public JsonObject personalLoanById(int id) {
        return personalLoanById(String.valueOf(id));
    }

    private JsonObject personalLoanById(String id) {
        for (JsonElement element : state.getAsJsonArray("personal_loans")) {
            if (text(element.getAsJsonObject(), "ol_loan_id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** What the borrower owes: principal and interest due, charges, less advances received. */
    public static double personalLoanDue(JsonObject loan) {
        return loan.get("principal_due").getAsDouble() + loan.get("interest_due").getAsDouble() + loan.get("charge_amount").getAsDouble()
                - loan.get("adv_amount_received").getAsDouble();
    }

    private StubServer.Reply plQuickPayOtp(JsonObject request) {
        JsonObject loan = personalLoan(request.getAsJsonObject("data"));
        if (loan == null) {
            return reply(404, "No personal loan matches these details", null);
        }
        sendOtp(text(loan, "mobile"), 4);
        JsonObject answer = new JsonObject();
        answer.addProperty("mobile", text(loan, "mobile"));
        answer.addProperty("otp_status", true);
        return reply(OK, "OTP sent", answer);
    }

    private StubServer.Reply plQuickPayVerifyOtp(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        String mobile = text(data, "mobile_no");
        if (!checkOtp(mobile, text(data, "otp"))) {
            return reply(400, "The OTP is not valid", null);
        }
        verifiedMobiles.add(mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return reply(OK, "Verified", answer);
    }

    private StubServer.Reply plQuickPayLoanList(JsonObject request) {
        JsonObject loan = personalLoan(request.getAsJsonObject("data"));
        if (loan == null || !verifiedMobiles.contains(text(loan, "mobile"))) {
            return reply(REFUSED, "Verify the mobile number first", null);
        }
        JsonArray list = new JsonArray();
        list.add(loan.deepCopy());
        return reply(OK, "Loans", list);
    }

    private StubServer.Reply plQuickPayLoanDetails(JsonObject request) {
        JsonObject loan = personalLoanById(text(request.getAsJsonObject("data"), "loan_id"));
        if (loan == null || !verifiedMobiles.contains(text(loan, "mobile"))) {
            return reply(REFUSED, "Verify the mobile number first", null);
        }
        return reply(OK, "Dues", loan.deepCopy());
    }

    private StubServer.Reply plQuickPayInitiate(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject loan = personalLoanById(text(data, "loan_id"));
        if (loan == null || !verifiedMobiles.contains(text(loan, "mobile"))) {
            return reply(REFUSED, "Verify the mobile number first", null);
        }
        double amount;
        try {
            amount = Double.parseDouble(text(data, "transaction_amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount < 1 || amount > personalLoanDue(loan)) {
            return reply(400, "The amount must be between 1 and the amount due", null);
        }
        int txn = 600000 + counter.incrementAndGet();
        JsonObject transaction = new JsonObject();
        transaction.addProperty("loan_id", text(loan, "ol_loan_id"));
        transaction.addProperty("amount", amount);
        transaction.addProperty("status", "OPEN");
        transactions.put("pl-" + txn, transaction);
        JsonObject charges = new JsonObject();
        JsonArray rows = new JsonArray();
        rows.add(charge("Net banking", "Rs. 10"));
        JsonObject normal = new JsonObject();
        normal.add("normal_transaction", rows);
        charges.add("Razorpay", normal);
        JsonObject gateway = new JsonObject();
        gateway.addProperty("gateway_types", "razorpay");
        gateway.add("gateway_charges", charges);
        JsonObject answer = new JsonObject();
        answer.addProperty("txn_id", txn);
        answer.add("gateway_details", gateway);
        return reply(OK, "Payment opened", answer);
    }

    private StubServer.Reply plQuickPayPgType(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject transaction = transactions.get("pl-" + text(data, "txn_id"));
        if (transaction == null) {
            return reply(400, "No such payment", null);
        }
        transaction.addProperty("pg_type", text(data, "pg_type"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        GatewayOrders.razorpay(answer, "pl_" + text(data, "txn_id"));
        return reply(OK, "Gateway recorded", answer);
    }

    /** SUCCESS takes the amount off the charges, then the interest, then the principal due. */
    private StubServer.Reply plQuickPayUpdatePayment(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject transaction = transactions.get("pl-" + text(data, "transaction_id"));
        JsonObject loan = personalLoanById(text(data, "loan_id"));
        if (transaction == null || loan == null || !"OPEN".equals(text(transaction, "status"))) {
            return reply(400, "No such payment", null);
        }
        boolean paid = "SUCCESS".equals(text(data, "payment_status"));
        transaction.addProperty("status", paid ? "PAID" : "FAILED");
        transaction.addProperty("gateway_response", text(data, "gateway_response"));
        if (paid) {
            double amount = transaction.get("amount").getAsDouble();
            for (String part : new String[]{"charge_amount", "interest_due", "principal_due"}) {
                double take = Math.min(amount, loan.get(part).getAsDouble());
                loan.addProperty(part, loan.get(part).getAsDouble() - take);
                amount -= take;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", paid ? "success" : "failure");
        return reply(OK, paid ? "Paid" : "Not paid", answer);
    }

    public JsonObject goldCoinScheme(String account) {
        for (JsonElement element : state.getAsJsonArray("gold_coin_schemes")) {
            if (element.getAsJsonObject().get("loan_account_number").getAsString().equalsIgnoreCase(account == null ? "" : account)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A scheme's dues for a mode: 1 the instalments due with the late fee, 2 one instalment in
     * advance, 3 two. The answer's merchant transaction id is the one the payment must quote.
     */
    private StubServer.Reply mgbcLoanDetails(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject scheme = goldCoinScheme(text(data, "loan_account_number"));
        int mode = data.get("loan_pay_mode").getAsInt();
        if (scheme == null) {
            return reply(404, "No gold coin scheme has this account number", null);
        }
        int instalment = scheme.get("instalment").getAsInt();
        int due = mode == 1 ? instalment * scheme.get("due_installments").getAsInt() : instalment * (mode - 1);
        int lateFee = mode == 1 ? scheme.get("late_fee").getAsInt() : 0;
        if (mode == 1 && due == 0) {
            return reply(400, "Nothing is due on this scheme", null);
        }
        int merchantTxn = 700000 + counter.incrementAndGet();
        JsonObject transaction = new JsonObject();
        transaction.addProperty("account", text(scheme, "loan_account_number"));
        transaction.addProperty("mode", mode);
        transaction.addProperty("amount", due + lateFee);
        transaction.addProperty("status", "QUOTED");
        transactions.put("mgbc-" + merchantTxn, transaction);

        JsonObject customer = new JsonObject();
        customer.addProperty("name", text(scheme, "name"));
        customer.addProperty("phonenumber", text(scheme, "phone_number"));
        customer.addProperty("emailId", text(scheme, "email"));
        JsonObject info = new JsonObject();
        info.addProperty("dueinstallments", mode == 1 ? scheme.get("due_installments").getAsString() : String.valueOf(mode - 1));
        info.addProperty("actualduedate", text(scheme, "actual_due_date"));
        info.addProperty("schemetenure", text(scheme, "tenure"));
        JsonArray amounts = new JsonArray();
        JsonObject dueAmount = new JsonObject();
        dueAmount.addProperty("dueamount", String.valueOf(due));
        JsonObject late = new JsonObject();
        late.addProperty("latefee", String.valueOf(lateFee));
        amounts.add(dueAmount);
        amounts.add(late);
        JsonObject details = new JsonObject();
        details.addProperty("tokenid", text(scheme, "token_id"));
        details.addProperty("totalpayable", due + lateFee);
        details.add("amountdetails", amounts);
        details.addProperty("merchanttxnid", merchantTxn);
        details.addProperty("schemenumber", text(scheme, "scheme_number"));
        details.add("customerdetails", customer);
        details.add("schemeaddlinfo", info);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("status", "success");
        answer.add("schemedetails", details);
        return reply(OK, "Dues", answer);
    }

    private JsonObject quoted(JsonObject data, String merchantKey) {
        return transactions.get("mgbc-" + text(data, merchantKey));
    }

    /** The payment of a quote: the scheme's token and the quoted total must match. */
    private StubServer.Reply mgbcInitiatePayment(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject transaction = quoted(data, "merchanttxnid");
        JsonObject scheme = goldCoinScheme(text(data, "loanaccountnumber"));
        if (transaction == null || scheme == null || !text(scheme, "token_id").equals(text(data, "tokenid"))
                || transaction.get("amount").getAsInt() != data.get("totaldue").getAsInt()) {
            return reply(400, "This payment does not match the dues", null);
        }
        int txn = 900000 + counter.incrementAndGet();
        transaction.addProperty("txn_id", txn);
        transaction.addProperty("status", "OPEN");
        JsonObject charges = new JsonObject();
        JsonArray rows = new JsonArray();
        rows.add(charge("Wallet", "Rs. 0"));
        JsonObject normal = new JsonObject();
        normal.add("normal_transaction", rows);
        charges.add("PayTm", normal);
        JsonObject gateway = new JsonObject();
        gateway.addProperty("gateway_types", "paytm");
        gateway.add("gateway_charges", charges);
        JsonObject answer = new JsonObject();
        answer.addProperty("txn_id", txn);
        answer.add("gateway_details", gateway);
        return reply(OK, "Payment opened", answer);
    }

    private StubServer.Reply mgbcUpdatePgType(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject transaction = quoted(data, "merchanttxnid");
        if (transaction == null || !transaction.has("txn_id") || !transaction.get("txn_id").getAsString().equals(text(data, "txn_id"))) {
            return reply(400, "No such payment", null);
        }
        transaction.addProperty("pg_type", text(data, "pg_type"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        GatewayOrders.paytm(answer, text(transaction, "account"), text(data, "txn_id"), transaction.get("amount").getAsString());
        return reply(OK, "Gateway recorded", answer);
    }

    /** Paid when Paytm's answer says TXN_SUCCESS: the instalments paid come off those due. */
    private StubServer.Reply mgbcUpdatePayment(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject transaction = quoted(data, "merchanttxnid");
        JsonObject scheme = goldCoinScheme(text(data, "loan_account_number"));
        if (transaction == null || scheme == null || !"OPEN".equals(text(transaction, "status"))) {
            return reply(400, "No such payment", null);
        }
        String response = text(data, "gateway_response");
        boolean paid = response != null && response.contains("TXN_SUCCESS");
        transaction.addProperty("status", paid ? "PAID" : "FAILED");
        transaction.addProperty("gateway_response", response);
        if (paid && transaction.get("mode").getAsInt() == 1) {
            scheme.addProperty("due_installments", 0);
            scheme.addProperty("late_fee", 0);
        }
        JsonObject payInfo = new JsonObject();
        payInfo.addProperty("tokenid", text(scheme, "token_id"));
        payInfo.addProperty("merchanttxnid", text(data, "merchanttxnid"));
        payInfo.addProperty("schemenumber", text(scheme, "scheme_number"));
        payInfo.addProperty("paytxnid", transaction.get("txn_id").getAsInt());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", paid ? "success" : "failure");
        answer.addProperty("code", paid ? 200 : 400);
        answer.add("payinfo", payInfo);
        return reply(OK, paid ? "Paid" : "Not paid", answer);
    }

    /** Mobile numbers that passed the home-loan quick-pay OTP. */
    private final java.util.Set<String> verifiedMobiles = ConcurrentHashMap.newKeySet();

    public JsonObject homeLoan(String loanNo) {
        for (JsonElement element : state.getAsJsonArray("home_loans")) {
            if (element.getAsJsonObject().get("loan_no").getAsString().equalsIgnoreCase(loanNo == null ? "" : loanNo.trim())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** "5/3/1985" as "1985-03-05"; anything else as it is. */
    private static String isoDate(String date) {
        String[] parts = date == null ? new String[0] : date.trim().split("/");
        if (parts.length != 3) {
            return date;
        }
        return String.format("%04d-%02d-%02d", Integer.parseInt(parts[2]), Integer.parseInt(parts[1]), Integer.parseInt(parts[0]));
    }

    public static double homeLoanDue(JsonObject loan) {
        return loan.get("overdue_emi_amount").getAsDouble() + loan.get("penal_interest").getAsDouble() + loan.get("other_charges").getAsDouble();
    }

    /** The loan is found by its number with the borrower's date of birth or its EMI. */
    private StubServer.Reply hlLoanDetails(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject loan = homeLoan(text(data, "loan_number"));
        String dob = text(data, "dob");
        String emi = text(data, "emi_amount");
        boolean matches = loan != null && (dob != null && !dob.isEmpty() ? loan.get("dob").getAsString().equals(isoDate(dob))
                : emi != null && !emi.isEmpty() && Math.abs(Double.parseDouble(emi) - loan.get("emi_amount").getAsDouble()) < 0.01);
        if (!matches) {
            return reply(404, "No home loan matches these details", null);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("loan_no", text(loan, "loan_no"));
        answer.addProperty("contact_no", text(loan, "contact_no"));
        answer.addProperty("mhil_loan_xl_upload_id", text(loan, "mhil_loan_xl_upload_id"));
        JsonArray list = new JsonArray();
        list.add(answer);
        return reply(OK, "Found", list);
    }

    private StubServer.Reply hlGenerateOtp(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject loan = homeLoan(text(data, "loan_number"));
        String mobile = text(data, "mobile_number");
        if (loan == null || !text(loan, "contact_no").equals(mobile)) {
            return reply(404, "This mobile number is not registered with the loan", null);
        }
        sendOtp(mobile, 4);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("mobile_number", mobile);
        return reply(OK, "OTP sent", answer);
    }

    private StubServer.Reply hlOtpVerification(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        String mobile = text(data, "mobile_number");
        if (!checkOtp(mobile, text(data, "otp"))) {
            return reply(400, "The OTP is not valid", null);
        }
        verifiedMobiles.add(mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return reply(OK, "Verified", answer);
    }

    /** The loan of a verified mobile number, or null. */
    private JsonObject verifiedHomeLoan(JsonObject data, String mobileKey, String loanKey) {
        JsonObject loan = homeLoan(text(data, loanKey));
        String mobile = text(data, mobileKey);
        return loan != null && mobile != null && verifiedMobiles.contains(mobile) && text(loan, "contact_no").equals(mobile) ? loan : null;
    }

    private StubServer.Reply hlGetLoanDetails(JsonObject request) {
        JsonObject loan = verifiedHomeLoan(request.getAsJsonObject("data"), "mobile_number", "loan_number");
        if (loan == null) {
            return reply(REFUSED, "Verify the mobile number first", null);
        }
        JsonObject answer = loan.deepCopy();
        answer.remove("dob");
        answer.addProperty("amount_to_be_collected", homeLoanDue(loan));
        return reply(OK, "Dues", answer);
    }

    private StubServer.Reply hlPayment(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject loan = null;
        for (JsonElement element : state.getAsJsonArray("home_loans")) {
            if (text(element.getAsJsonObject(), "mhil_loan_xl_upload_id").equals(text(data, "xluploadid"))) {
                loan = element.getAsJsonObject();
            }
        }
        String mobile = text(data, "mobilenumber");
        if (loan == null || !verifiedMobiles.contains(mobile) || !text(loan, "contact_no").equals(mobile)) {
            return reply(REFUSED, "Verify the mobile number first", null);
        }
        double amount = Double.parseDouble(text(data, "collectedamount"));
        if (amount < 1 || amount > homeLoanDue(loan)) {
            return reply(400, "The amount must be between 1 and the amount due", null);
        }
        int id = 8000 + counter.incrementAndGet();
        JsonObject transaction = new JsonObject();
        transaction.addProperty("loan_no", text(loan, "loan_no"));
        transaction.addProperty("amount", amount);
        transaction.addProperty("status", "OPEN");
        transactions.put(String.valueOf(id), transaction);
        JsonObject charges = new JsonObject();
        JsonArray rows = new JsonArray();
        rows.add(charge("Net banking", "Rs. 10"));
        JsonObject normal = new JsonObject();
        normal.add("normal_transaction", rows);
        charges.add("Razorpay", normal);
        JsonObject gateway = new JsonObject();
        gateway.addProperty("gateway_order", "order_hl_" + id);
        gateway.addProperty("gateway_types", "razorpay");
        gateway.add("gateway_charges", charges);
        JsonObject answer = new JsonObject();
        answer.addProperty("mhil_txn_id", id);
        answer.add("gateway_details", gateway);
        return reply(OK, "Payment opened", answer);
    }

    /** Paid when the gateway answered a payment id; the amount then comes off the overdue EMI first. */
    private StubServer.Reply hlPaymentUpdate(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject transaction = transactions.get(text(data, "txn_id"));
        JsonObject loan = verifiedHomeLoan(data, "mobile_number", "loan_number");
        if (transaction == null || loan == null || !"OPEN".equals(text(transaction, "status"))) {
            return reply(400, "No such payment", null);
        }
        String response = text(data, "gateway_response");
        boolean paid = response != null && response.startsWith("razorpay_payment_id:");
        transaction.addProperty("status", paid ? "PAID" : "FAILED");
        transaction.addProperty("gateway_response", response);
        if (paid) {
            double amount = transaction.get("amount").getAsDouble();
            for (String part : new String[]{"penal_interest", "other_charges", "overdue_emi_amount"}) {
                double take = Math.min(amount, loan.get(part).getAsDouble());
                loan.addProperty(part, loan.get(part).getAsDouble() - take);
                amount -= take;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", paid ? "success" : "failure");
        return reply(OK, paid ? "Paid" : "Not paid", answer);
    }

    /**
     * The schemes one of the caller's loans can be renewed under: the interest due, the loan's
     * charges plus the scheme's renewal charge (its percentage of the loan amount), and their sum.
     */
    private StubServer.Reply iplRenewalDetails(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonObject loan;
        try {
            loan = loanOf(user, Long.parseLong(text(request.getAsJsonObject("data"), "loan_advanceid")));
        } catch (NumberFormatException e) {
            loan = null;
        }
        if (loan == null) {
            return reply(400, "This loan is not yours", null);
        }
        JsonArray schemes = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("renewal_schemes")) {
            JsonObject scheme = element.getAsJsonObject();
            double interest = loan.get("payableInterest").getAsDouble();
            double charges = loan.get("payableCharges").getAsDouble() + renewalCharge(loan, scheme);
            JsonObject row = new JsonObject();
            row.addProperty("loan_date", text(loan, "availedOn"));
            row.addProperty("interest_paid_upto", text(loan, "interestPaidUpto"));
            row.addProperty("schemeid", text(scheme, "schemeid"));
            row.addProperty("renewal_scheme", text(scheme, "renewal_scheme"));
            row.addProperty("payable_interest", String.format(java.util.Locale.ROOT, "%.2f", interest));
            row.addProperty("payable_charges", String.format(java.util.Locale.ROOT, "%.2f", charges));
            row.addProperty("payable_amount", String.format(java.util.Locale.ROOT, "%.2f", interest + charges));
            schemes.add(row);
        }
        return reply(OK, "Renewal schemes", schemes);
    }

    /** The IPL renewal scheme of this id ("0" or none: not a renewal). */
    private JsonObject renewalScheme(String schemeId) {
        for (JsonElement element : state.getAsJsonArray("renewal_schemes")) {
            if (element.getAsJsonObject().get("schemeid").getAsString().equals(schemeId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** What renewing a loan under a scheme charges: the scheme's percentage of the loan amount, to the paisa. */
    private static double renewalCharge(JsonObject loan, JsonObject scheme) {
        return Math.round(loan.get("loanAmount").getAsDouble() * scheme.get("charge_percent").getAsDouble()) / 100.0;
    }

    /** A bank account of the caller's customer (kept on the user holding it), by its id. */
    private JsonObject bankAccount(JsonObject caller, String id) {
        JsonObject user = holderOf(caller);
        if (user.has("bank_accounts") && id != null) {
            for (JsonElement element : user.getAsJsonArray("bank_accounts")) {
                if (id.equals(text(element.getAsJsonObject(), "cust_bank_det_id"))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Why a withdrawal may not be made, or null: the loan must be one of the caller's overdraft
     * loans, the amount at least 1000, in multiples of 10 and within the loan's balance, paid to one of
     * the caller's bank accounts (mode 99), to a named beneficiary by money transfer (5) or to a card
     * of the caller (6).
     */
    private String withdrawalRefusal(JsonObject user, JsonObject data, boolean payout) {
        JsonObject loan = loanOf(user, data.get("loan_advanceid").getAsLong());
        if (loan == null) {
            return "This loan is not yours";
        }
        String schemeId = text(data, "scheme_id");
        if (schemeId != null && !"0".equals(schemeId)) {
            return topUpRefusal(user, loan, schemeId, text(data, "trans_amount"), text(data, "bank_transaction_mode"),
                    text(data, "cust_bank_det_id"));
        }
        if (!loan.has("odgBalanceAmount")) {
            return "This loan has no overdraft to withdraw from";
        }
        double amount;
        try {
            amount = Double.parseDouble(text(data, "trans_amount").trim());
        } catch (RuntimeException e) {
            return "Enter a valid amount";
        }
        if (amount < 1000 || amount % 10 != 0) {
            return "Withdraw at least Rs. 1000, in multiples of Rs. 10";
        }
        if (amount > loan.get("odgBalanceAmount").getAsDouble()) {
            return "More than the available balance";
        }
        String mode = text(data, "bank_transaction_mode");
        if ("99".equals(mode)) {
            return bankAccount(user, text(data, "cust_bank_det_id")) == null ? "Choose one of your bank accounts" : null;
        }
        if ("5".equals(mode)) {
            JsonObject beneficiary = data.getAsJsonObject("imt_beneficiary_data");
            boolean named = beneficiary != null && text(beneficiary, "BeneficiaryName") != null
                    && !text(beneficiary, "BeneficiaryName").trim().isEmpty() && text(beneficiary, "BeneficiaryMobNo") != null;
            return !payout || named ? null : "Enter the beneficiary's name and mobile number";
        }
        if ("6".equals(mode)) {
            String card = payout ? text(data.getAsJsonObject("mvisa"), "CARD_IDENTIFIER") : text(data, "card_identifier");
            if (user.has("cards") && card != null) {
                for (JsonElement element : user.getAsJsonArray("cards")) {
                    if (card.equals(text(element.getAsJsonObject(), "card_identifier"))) {
                        return null;
                    }
                }
            }
            return "This card is not yours";
        }
        return "Choose where the money goes";
    }

    private StubServer.Reply validateWithdraw(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        String refusal = withdrawalRefusal(user, request.getAsJsonObject("data"), false);
        if (refusal != null) {
            return reply(400, refusal, null);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        return reply(OK, "Valid", answer);
    }

    /** Pays out of the overdraft: the balance goes down and the principal due up by the amount. */
    private StubServer.Reply withdraw(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonObject data = request.getAsJsonObject("data");
        String refusal = withdrawalRefusal(user, data, true);
        if (refusal != null) {
            return reply(400, refusal, null);
        }
        JsonObject loan = loanOf(user, data.get("loan_advanceid").getAsLong());
        double amount = Double.parseDouble(text(data, "trans_amount").trim());
        loan.addProperty("odgBalanceAmount", loan.get("odgBalanceAmount").getAsDouble() - amount);
        loan.addProperty("payablePrincipal", loan.get("payablePrincipal").getAsDouble() + amount);
        JsonObject withdrawal = data.deepCopy();
        withdrawal.addProperty("uuid", text(user, "uuid"));
        withdrawals.add(withdrawal);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        return reply(OK, "Withdrawn", answer);
    }

    /** The cards the customer holds with the lender. */
    private StubServer.Reply mVisaCards(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        return user.has("cards") ? reply(OK, "Cards", user.getAsJsonArray("cards")) : reply(400, "No cards", null);
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private JsonObject topUpSettings() {
        return state.getAsJsonObject("topup");
    }

    private JsonObject topUpScheme(String schemeId) {
        for (JsonElement element : topUpSettings().getAsJsonArray("schemes")) {
            if (element.getAsJsonObject().get("schemeid").getAsString().equals(schemeId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The charges of closing a loan: the service charge (a share of the loan amount) and the others. */
    private double[] closureCharges(JsonObject loan) {
        JsonObject settings = topUpSettings();
        return new double[]{round2(loan.get("loanAmount").getAsDouble() * settings.get("service_charge_closure_percent").getAsDouble() / 100),
                settings.get("other_charges_closure").getAsDouble()};
    }

    /** What is repaid when the loan is closed for a top-up: principal, interest and closure charges. */
    private double closingAmount(JsonObject loan) {
        double[] closure = closureCharges(loan);
        return loan.get("payablePrincipal").getAsDouble() + loan.get("payableInterest").getAsDouble() + closure[0] + closure[1];
    }

    /**
     * The most a gold loan can be topped up by under a scheme: the gold's value at the day's rate,
     * lent up to the scheme's share, less what closing the loan takes (whole rupees, at least 0).
     */
    private double topUpLimit(JsonObject loan, JsonObject scheme) {
        if (!loan.has("collateral") || loan.get("transMode").getAsInt() != 1) {
            return 0;
        }
        double lendable = loan.get("collateral").getAsDouble() * topUpSettings().get("rate_per_gram").getAsDouble()
                * scheme.get("ltv_percent").getAsDouble() / 100;
        return Math.max(0, Math.floor(lendable - closingAmount(loan)));
    }

    /** Why this top-up may not be made, or null. */
    private String topUpRefusal(JsonObject user, JsonObject loan, String schemeId, String amountText, String mode, String bankId) {
        JsonObject scheme = topUpScheme(schemeId);
        if (scheme == null) {
            return "No such scheme";
        }
        double amount;
        try {
            amount = Double.parseDouble(amountText.trim());
        } catch (RuntimeException e) {
            return "Enter a valid amount";
        }
        if (amount < scheme.get("min_loanamount").getAsDouble() || amount > topUpLimit(loan, scheme)) {
            return "The top-up amount is more than this loan allows";
        }
        if ("99".equals(mode) && bankAccount(user, bankId) == null) {
            return "Choose one of your bank accounts";
        }
        return "99".equals(mode) || "5".equals(mode) ? null : "Choose where the money goes";
    }

    private StubServer.Reply bankDetails(JsonObject request) {
        JsonObject user = holderOf(caller(request));
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        if (!user.has("bank_accounts") || user.getAsJsonArray("bank_accounts").size() == 0) {
            return reply(400, "No bank account is registered", null);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("limit_one", "1000");
        answer.addProperty("limit_two", "10");
        answer.add("bank", user.getAsJsonArray("bank_accounts").deepCopy());
        return reply(OK, "Bank accounts", answer);
    }

    /** A loan's top-up offer: the closure charges and each scheme with the top-up it allows. */
    private StubServer.Reply oglTopup(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonObject loan = loanOf(user, request.getAsJsonObject("data").get("loan_advanceid").getAsLong());
        if (loan == null) {
            return reply(400, "This loan is not yours", null);
        }
        if (!loan.has("collateral") || loan.get("transMode").getAsInt() != 1 || loan.has("closed")) {
            return reply(400, "Only an open gold loan can be renewed or topped up", null);
        }
        JsonArray schemes = new JsonArray();
        for (JsonElement element : topUpSettings().getAsJsonArray("schemes")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.remove("ltv_percent");
            row.addProperty("topup_amount", String.format(java.util.Locale.ROOT, "%.0f", topUpLimit(loan, element.getAsJsonObject())));
            schemes.add(row);
        }
        double[] closure = closureCharges(loan);
        JsonObject answer = new JsonObject();
        answer.addProperty("servicechargeclosure", String.format(java.util.Locale.ROOT, "%.2f", closure[0]));
        answer.addProperty("otherchargesclosure", String.format(java.util.Locale.ROOT, "%.2f", closure[1]));
        answer.add("schemes", schemes);
        return reply(OK, "Top-up offer", answer);
    }

    /** The charges of opening the new loan: the service charge (a share of it) and the others. */
    private StubServer.Reply oglTopUpCharge(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonObject data = request.getAsJsonObject("data");
        JsonObject loan = loanOf(user, data.get("loan_advanceid").getAsLong());
        if (loan == null) {
            return reply(400, "This loan is not yours", null);
        }
        String refusal = topUpRefusal(user, loan, text(data, "scheme_id"), text(data, "top_up_amount"), "5", null);
        if (refusal != null) {
            return reply(400, refusal, null);
        }
        double newLoan = closingAmount(loan) + Double.parseDouble(text(data, "top_up_amount").trim());
        JsonObject settings = topUpSettings();
        JsonObject answer = new JsonObject();
        answer.addProperty("servicecharge_newloan", String.format(java.util.Locale.ROOT, "%.2f",
                round2(newLoan * settings.get("service_charge_opening_percent").getAsDouble() / 100)));
        answer.addProperty("othercharge_newloan", String.format(java.util.Locale.ROOT, "%.2f", settings.get("other_charges_opening").getAsDouble()));
        return reply(OK, "Charges", answer);
    }

    /** The partner store's page, for customers the store is open to. */
    private StubServer.Reply zipUrl(JsonObject request) {
        JsonObject user = caller(request);
        JsonObject profile = user == null ? null : user.getAsJsonObject("profile");
        if (profile == null || !"true".equals(text(profile, "is_zip_enabled"))) {
            return reply(400, "The store is not open to you", null);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("vendor_url", "https://store.lender.example/topup?loan="
                + java.net.URLEncoder.encode(String.valueOf(text(request.getAsJsonObject("data"), "baseloan_number")), java.nio.charset.StandardCharsets.UTF_8));
        return reply(OK, "Store", answer);
    }

    /**
     * Closes the loan and opens the new one: the new loan amount must be what closing the loan
     * takes plus the top-up; the new loan gets the next number and the old one is repaid.
     */
    private StubServer.Reply createOglLoan(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonObject data = request.getAsJsonObject("data");
        JsonObject loan = loanOf(user, data.get("closing_loan_id").getAsLong());
        if (loan == null) {
            return reply(400, "This loan is not yours", null);
        }
        String refusal = topUpRefusal(user, loan, text(data, "scheme_id"), text(data, "transferred_amount"),
                text(data, "bank_transaction_mode"), text(data, "cust_bank_det_id"));
        if (refusal != null) {
            return reply(400, refusal, null);
        }
        double topUp = Double.parseDouble(text(data, "transferred_amount").trim());
        double newAmount = closingAmount(loan) + topUp;
        if (Math.abs(newAmount - Double.parseDouble(text(data, "new_loan_amount"))) > 0.01) {
            return reply(400, "The new loan amount does not match", null);
        }
        JsonObject created = replaceLoan(user, loan, newAmount, text(data, "scheme_id"));
        JsonObject record = data.deepCopy();
        record.addProperty("uuid", text(user, "uuid"));
        record.addProperty("new_loan_advanceid", created.get("loanAdvanceId").getAsLong());
        topUps.add(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("loan_advanceid", created.get("loanAdvanceId").getAsString());
        answer.addProperty("loan_number", readableNumber(created));
        return reply(OK, "Loan created", answer);
    }

    private static String readableNumber(JsonObject loan) {
        return text(loan, "unitCode") + "/" + text(loan, "pTypeSHortName") + "/" + text(loan, "loanNumber");
    }

    /** Closes the loan (repaid) and opens a new one on the same gold for this amount under this scheme, on the loan's holder. */
    private JsonObject replaceLoan(JsonObject caller, JsonObject loan, double amount, String schemeId) {
        JsonObject user = holderOf(caller);
        long advanceId = 0;
        long number = 0;
        for (JsonElement element : user.getAsJsonArray("loans")) {
            advanceId = Math.max(advanceId, element.getAsJsonObject().get("loanAdvanceId").getAsLong());
            number = Math.max(number, element.getAsJsonObject().get("loanNumber").getAsLong());
        }
        JsonObject created = loan.deepCopy();
        created.addProperty("loanAdvanceId", advanceId + 1);
        created.addProperty("loanNumber", number + 1);
        created.addProperty("loanAmount", round2(amount));
        created.addProperty("payablePrincipal", round2(amount));
        created.addProperty("payableInterest", 0.0);
        created.addProperty("payableCharges", 0.0);
        created.addProperty("schemeId", schemeId);
        user.getAsJsonArray("loans").add(created);
        for (String part : new String[]{"payablePrincipal", "payableInterest", "payableCharges"}) {
            loan.addProperty(part, 0.0);
        }
        loan.addProperty("closed", true);
        return created;
    }

    /** The pledge form of one of the caller's loans. */
    private StubServer.Reply pledgeReport(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        String id = text(request.getAsJsonObject("data"), "loan_advanceid");
        if (id == null || loanOf(user, Long.parseLong(id)) == null) {
            return reply(400, "This loan is not yours", null);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("name", "Pledge form " + id);
        answer.addProperty("url", "https://docs.lender.example/pledge/" + id + ".pdf");
        return reply(OK, "Pledge form", answer);
    }

    /** Starts an e-sign of a form: an OTP goes to the caller's mobile number. */
    private StubServer.Reply generateAadharOtp(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonObject data = request.getAsJsonObject("data");
        String mobile = text(user, "mobile_number");
        sendOtp(mobile, 6);
        String jobId = "JOB" + counter.incrementAndGet();
        JsonObject job = new JsonObject();
        job.addProperty("mobile", mobile);
        job.addProperty("pledge_form", text(data, "pledge_form"));
        job.addProperty("signed", false);
        esignJobs.put(jobId, job);
        JsonObject answer = new JsonObject();
        answer.addProperty("job_id", jobId);
        JsonArray jobs = new JsonArray();
        jobs.add(answer);
        return reply(OK, "OTP sent", jobs);
    }

    /** The right OTP signs the job's form; the answer is the signed form's address. */
    private StubServer.Reply aadharVerifyOtp(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject job = esignJobs.get(text(data, "job_id"));
        if (caller(request) == null || job == null) {
            return reply(REFUSED, "No such e-sign request", null);
        }
        if (!checkOtp(text(job, "mobile"), text(data, "otp"))) {
            return reply(400, "Wrong OTP", null);
        }
        job.addProperty("signed", true);
        JsonObject answer = new JsonObject();
        answer.addProperty("esigned_url", text(job, "pledge_form").replace(".pdf", "-signed.pdf"));
        return reply(OK, "Signed", answer);
    }

    /** Renewals paid for: the old loan, the new one, the transaction. */
    public final List<JsonObject> renewals = Collections.synchronizedList(new ArrayList<>());

    /**
     * A renewal's figures under a scheme: the interest and charges due are paid with the new loan's
     * charges (0.5 % of it and 50); the new loan carries the principal, up to what the gold lends
     * under the scheme. Whole rupees.
     */
    private JsonObject renewalFigures(JsonObject loan, JsonObject scheme) {
        JsonObject settings = topUpSettings();
        double lendable = loan.get("collateral").getAsDouble() * settings.get("rate_per_gram").getAsDouble()
                * scheme.get("ltv_percent").getAsDouble() / 100;
        long principal = Math.round(loan.get("payablePrincipal").getAsDouble());
        long newAmount = Math.min(principal, (long) Math.floor(lendable));
        long interest = Math.round(loan.get("payableInterest").getAsDouble());
        long charges = Math.round(loan.get("payableCharges").getAsDouble());
        long newCharges = Math.round(newAmount * settings.get("service_charge_opening_percent").getAsDouble() / 100
                + settings.get("other_charges_opening").getAsDouble());
        JsonObject figures = new JsonObject();
        figures.addProperty("newloan_charges", newCharges);
        // What the new loan does not carry of the principal is paid now.
        figures.addProperty("payable_principle", principal - newAmount);
        figures.addProperty("loan_interest", interest);
        figures.addProperty("newloanamount", newAmount);
        figures.addProperty("loan_charges", charges);
        figures.addProperty("payable_amount", principal - newAmount + interest + charges + newCharges);
        return figures;
    }

    /** The caller's open gold loan and a renewal scheme, or the refusal. */
    private Object renewable(JsonObject request, String loanKey, String schemeKey) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonObject data = request.getAsJsonObject("data");
        JsonObject loan = loanOf(user, data.get(loanKey).getAsLong());
        JsonObject scheme = topUpScheme(text(data, schemeKey));
        if (loan == null || !loan.has("collateral") || loan.has("closed")) {
            return reply(400, "This loan cannot be renewed", null);
        }
        if (scheme == null) {
            return reply(400, "No such scheme", null);
        }
        return new JsonObject[]{user, loan, scheme};
    }

    private StubServer.Reply loanRenewalDetails(JsonObject request) {
        Object found = renewable(request, "loan_advance_id", "scheme_id");
        if (found instanceof StubServer.Reply) {
            return (StubServer.Reply) found;
        }
        JsonObject[] parts = (JsonObject[]) found;
        return reply(OK, "Renewal", renewalFigures(parts[1], parts[2]));
    }

    /** Opens the renewal's transaction once the amounts sent are the renewal's figures. */
    private StubServer.Reply initiateLoanRenewal(JsonObject request) {
        Object found = renewable(request, "old_loan_advance_id", "renewal_scheme_id");
        if (found instanceof StubServer.Reply) {
            return (StubServer.Reply) found;
        }
        JsonObject[] parts = (JsonObject[]) found;
        JsonObject data = request.getAsJsonObject("data");
        JsonObject figures = renewalFigures(parts[1], parts[2]);
        if (data.get("paying_amount").getAsLong() != figures.get("payable_amount").getAsLong()
                || data.get("new_loan_amount").getAsLong() != figures.get("newloanamount").getAsLong()) {
            return reply(400, "The renewal amounts have changed. Please start again", null);
        }
        String id = "NBFS" + (100000 + counter.incrementAndGet());
        JsonObject transaction = new JsonObject();
        transaction.addProperty("uuid", text(parts[0], "uuid"));
        transaction.addProperty("amount", figures.get("payable_amount").getAsDouble());
        transaction.addProperty("status", "OPEN");
        transaction.addProperty("renewal_of", parts[1].get("loanAdvanceId").getAsLong());
        transaction.addProperty("scheme_id", text(parts[2], "schemeid"));
        transactions.put(id, transaction);
        JsonObject gpay = new JsonObject();
        gpay.addProperty("message1", "Pay from any bank account with Google Pay");
        gpay.addProperty("message2", "Rs. 10 is added for amounts of Rs. 2000 and more");
        gpay.addProperty("gpay_bank_charge", 10.0);
        gpay.addProperty("gpay_chargeable_amt", 2000.0);
        JsonObject gateway = new JsonObject();
        gateway.add("GPAY", gpay);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("transaction_id", id);
        answer.add("gateway_charges", gateway);
        return reply(OK, "Renewal started", answer);
    }

    /** Paid (the gateway answered a payment id), the loan is renewed: closed and opened anew. */
    private StubServer.Reply renewExpiredLoan(JsonObject request) {
        Object found = renewable(request, "old_loan_advance_id", "renewal_scheme_id");
        if (found instanceof StubServer.Reply) {
            return (StubServer.Reply) found;
        }
        JsonObject[] parts = (JsonObject[]) found;
        JsonObject data = request.getAsJsonObject("data");
        JsonObject transaction = transactions.get(text(data, "transaction_id"));
        if (transaction == null || !text(parts[0], "uuid").equals(text(transaction, "uuid"))
                || !transaction.has("renewal_of") || transaction.get("renewal_of").getAsLong() != parts[1].get("loanAdvanceId").getAsLong()) {
            return reply(400, "No such renewal", null);
        }
        if (!"OPEN".equals(text(transaction, "status"))) {
            return reply(400, "This transaction is already closed", null);
        }
        String response = text(data, "gateway_response");
        boolean paid = response != null && (response.contains("\"razorpay_payment_id\":\"pay_") || response.contains("TXN_SUCCESS"));
        transaction.addProperty("gateway_response", response);
        transaction.addProperty("status", paid ? "PAID" : "FAILED");
        if (!paid) {
            return reply(400, "The payment was not received", null);
        }
        long newAmount = renewalFigures(parts[1], parts[2]).get("newloanamount").getAsLong();
        JsonObject created = replaceLoan(parts[0], parts[1], newAmount, text(parts[2], "schemeid"));
        JsonObject record = data.deepCopy();
        record.addProperty("new_loan_advanceid", created.get("loanAdvanceId").getAsLong());
        renewals.add(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("loan_advanceid", created.get("loanAdvanceId").getAsLong());
        answer.addProperty("loan_number", readableNumber(created));
        return reply(OK, "Renewed", answer);
    }

    /** Records that a loan's pledge form was e-signed (a signed e-sign job for it must exist). */
    private StubServer.Reply updateRenewalEsignStatus(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonObject loan = loanOf(user, request.getAsJsonObject("data").get("loan_advance_id").getAsLong());
        if (loan == null) {
            return reply(400, "This loan is not yours", null);
        }
        boolean signed = false;
        for (JsonObject job : esignJobs.values()) {
            signed |= job.get("signed").getAsBoolean() && String.valueOf(text(job, "pledge_form")).contains("/" + loan.get("loanAdvanceId").getAsString() + ".pdf");
        }
        if (!signed) {
            return reply(400, "The pledge form is not signed", null);
        }
        loan.addProperty("esigned", true);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        return reply(OK, "Recorded", answer);
    }

    /** The customer id each user asked to link, until its OTP is verified. */
    private final Map<String, Integer> pendingLinks = new ConcurrentHashMap<>();

    private JsonObject customer(String key, String value) {
        for (JsonElement element : state.getAsJsonArray("customers")) {
            if (value != null && value.trim().equalsIgnoreCase(text(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray linkedOf(JsonObject user) {
        if (!user.has("linked_accounts")) {
            user.add("linked_accounts", new JsonArray());
        }
        return user.getAsJsonArray("linked_accounts");
    }

    /** The customer accounts the caller has linked, newest last. */
    private StubServer.Reply linkedAccountList(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonArray accounts = new JsonArray();
        for (JsonElement element : linkedOf(user)) {
            JsonObject link = element.getAsJsonObject();
            JsonObject customer = customer("customerid", text(link, "customerid"));
            JsonObject row = new JsonObject();
            row.addProperty("linked_customerid", customer.get("customerid").getAsInt());
            row.addProperty("linked_cust_name", text(customer, "name"));
            row.addProperty("linked_cust_code", text(customer, "cust_code"));
            row.addProperty("cust_linked_id", accounts.size() + 1);
            row.addProperty("created_on", text(link, "created_on"));
            accounts.add(row);
        }
        return reply(OK, "Linked accounts", accounts);
    }

    /** An OTP to the mobile number of the customer with this code, unless already linked. */
    private StubServer.Reply linkAccountOtp(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonObject customer = customer("cust_code", text(request.getAsJsonObject("data"), "muthoot_id_link"));
        if (customer == null) {
            return reply(400, "No customer has this code", null);
        }
        for (JsonElement element : linkedOf(user)) {
            if (customer.get("customerid").getAsString().equals(text(element.getAsJsonObject(), "customerid"))) {
                return reply(400, "This account is already linked", null);
            }
        }
        sendOtp(text(customer, "mobile"), 4);
        pendingLinks.put(text(user, "uuid"), customer.get("customerid").getAsInt());
        JsonObject answer = new JsonObject();
        answer.addProperty("customerid_link", customer.get("customerid").getAsInt());
        return reply(OK, "OTP sent", answer);
    }

    /** The OTP sent to the linked customer's number links that customer to the caller. */
    private StubServer.Reply linkAccountSave(JsonObject request) {
        JsonObject user = caller(request);
        JsonObject data = request.getAsJsonObject("data");
        Integer pending = user == null ? null : pendingLinks.get(text(user, "uuid"));
        if (pending == null || pending != data.get("customerid_link").getAsInt()
                || !String.valueOf(text(user, "muthoot_id")).equals(text(data, "parent_customerid"))) {
            return reply(REFUSED, "No link is waiting for this OTP", null);
        }
        JsonObject customer = customer("customerid", String.valueOf(pending));
        if (!checkOtp(text(customer, "mobile"), text(data, "otp"))) {
            return reply(400, "Wrong OTP", null);
        }
        pendingLinks.remove(text(user, "uuid"));
        JsonObject link = new JsonObject();
        link.addProperty("customerid", pending);
        link.addProperty("created_on", java.time.LocalDate.now().toString());
        linkedOf(user).add(link);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        return reply(OK, "Linked", answer);
    }

    /** The user, if any, other than this one whose profile holds the PAN. */
    private JsonObject panHolder(String pan, JsonObject except) {
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject profile = element.getAsJsonObject().getAsJsonObject("profile");
            if (element != except && profile != null && pan != null && pan.equalsIgnoreCase(text(profile, "pan_no"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private StubServer.Reply panNoVerification(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        if (panHolder(text(request.getAsJsonObject("data"), "pan_no"), user) != null) {
            return reply(400, "This PAN is registered to another customer", null);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        return reply(OK, "PAN available", answer);
    }

    /**
     * Without an OTP: one goes to the caller's mobile number (if the profile may update its PAN).
     * With the right OTP: the PAN is recorded in the profile, pending verification.
     */
    private StubServer.Reply panUpdateOtp(JsonObject request) {
        JsonObject user = caller(request);
        JsonObject profile = user == null ? null : user.getAsJsonObject("profile");
        if (profile == null || !"true".equals(text(profile, "is_pan_update_allowed"))) {
            return reply(REFUSED, "PAN update is not allowed", null);
        }
        JsonObject data = request.getAsJsonObject("data");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        String otp = text(data, "otp");
        if (otp == null) {
            sendOtp(text(user, "mobile_number"), 4);
            return reply(OK, "OTP sent", answer);
        }
        String pan = text(data, "pan_number");
        if (pan == null || panHolder(pan, user) != null) {
            return reply(400, "This PAN is registered to another customer", null);
        }
        if (!checkOtp(text(user, "mobile_number"), otp)) {
            return reply(400, "Wrong OTP", null);
        }
        profile.addProperty("pan_no", pan.toUpperCase(java.util.Locale.ROOT));
        profile.addProperty("is_pan_verified", "0");
        return reply(OK, "PAN recorded", answer);
    }

    /** Statements emailed: the address and the loan. */
    public final List<String[]> emails = Collections.synchronizedList(new ArrayList<>());

    /** Repayments of a loan: those in the data, then the paid transactions of this server. */
    private JsonArray repayments(JsonObject user, JsonObject loan) {
        JsonArray history = new JsonArray();
        if (loan.has("repayments")) {
            for (JsonElement element : loan.getAsJsonArray("repayments")) {
                history.add(element.getAsJsonObject().deepCopy());
            }
        }
        for (JsonObject transaction : transactions.values()) {
            if (!"PAID".equals(text(transaction, "status")) || !text(user, "uuid").equals(text(transaction, "uuid")) || !transaction.has("payments")) {
                continue;
            }
            for (JsonElement element : transaction.getAsJsonArray("payments")) {
                JsonObject payment = element.getAsJsonObject();
                if (payment.get("loan_advanceid").getAsLong() == loan.get("loanAdvanceId").getAsLong()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("repay_mode", "Online (" + text(transaction, "pg_type") + ")");
                    row.addProperty("repayment_date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                    row.addProperty("repayment_amount", payment.get("paying_amount").getAsString());
                    history.add(row);
                }
            }
        }
        return history;
    }

    /** One of the caller's loans in detail: dues, what is paid, its gold, its term and its repayments. */
    /**
     * My loans: the open loans of the caller's own customer id (held by its holder, also for a user
     * who linked that customer), or of a customer account the caller has linked
     * (asked for by its code). Code 1001 when there are none.
     */
    private StubServer.Reply loans(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        String customerId = text(request.getAsJsonObject("data"), "muthoot_id");
        JsonObject owner = null;
        if (customerId != null && customerId.trim().equalsIgnoreCase(text(user, "muthoot_id"))) {
            owner = holder(customerId.trim());
        } else {
            boolean linked = false;
            for (JsonElement element : linkedOf(user)) {
                JsonObject customer = customer("customerid", text(element.getAsJsonObject(), "customerid"));
                linked |= customer != null && customerId != null && customerId.trim().equalsIgnoreCase(text(customer, "cust_code"));
            }
            if (!linked) {
                return reply(400, "This customer account is not linked to yours", null);
            }
            owner = holder(customerId.trim());
        }
        JsonArray loans = new JsonArray();
        if (owner != null && owner.has("loans")) {
            for (JsonElement element : owner.getAsJsonArray("loans")) {
                JsonObject loan = element.getAsJsonObject();
                if (loan.has("closed")) {
                    continue;
                }
                loans.add(loanRow(owner, loan));
            }
        }
        if (loans.size() == 0) {
            return StubServer.Reply.fail(1001, "You have no active loans");
        }
        return reply(OK, "Loans", loans);
    }

    private StubServer.Reply loanDetails(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonObject loan = loanOf(user, request.getAsJsonObject("data").get("loan_advanceid").getAsLong());
        if (loan == null) {
            return reply(400, "This loan is not yours", null);
        }
        JsonArray history = repayments(user, loan);
        double repaid = 0;
        for (JsonElement element : history) {
            repaid += element.getAsJsonObject().get("repayment_amount").getAsDouble();
        }
        String availed = text(loan, "availedOn");
        JsonObject answer = new JsonObject();
        answer.addProperty("customerid", text(loan, "customerId"));
        answer.addProperty("loan_number", loan.get("loanNumber").getAsLong());
        answer.addProperty("loan_advanceid", loan.get("loanAdvanceId").getAsLong());
        answer.addProperty("loan_amount", loan.get("loanAmount").getAsDouble());
        answer.addProperty("loan_date", availed);
        answer.addProperty("expiry_date", java.time.LocalDateTime.parse(availed.replace(' ', 'T')).plusMonths(12).toString().replace('T', ' ') + ":00");
        answer.addProperty("loan_tenure", 12);
        answer.addProperty("period_type", "M");
        answer.addProperty("interest_paid_upto", text(loan, "interestPaidUpto"));
        answer.addProperty("unit_code", text(loan, "unitCode"));
        answer.addProperty("unit_name", "Branch " + text(loan, "unitCode"));
        answer.addProperty("trans_mode", loan.get("transMode").getAsInt());
        answer.addProperty("ptype_short_name", text(loan, "pTypeSHortName"));
        answer.addProperty("printing_name", text(loan, "printingName"));
        answer.addProperty("payable_principal", loan.get("payablePrincipal").getAsDouble());
        answer.addProperty("payable_interest", loan.get("payableInterest").getAsDouble());
        answer.addProperty("payable_charges", loan.get("payableCharges").getAsDouble());
        answer.addProperty("principal_paid", Math.max(0, loan.get("loanAmount").getAsDouble() - loan.get("payablePrincipal").getAsDouble()));
        answer.addProperty("interest_paid", repaid);
        if (loan.has("collateral")) {
            answer.addProperty("net_weight", loan.get("collateral").getAsBigDecimal());
        }
        if (loan.has("odgBalanceAmount")) {
            answer.addProperty("odg_balance_amount", loan.get("odgBalanceAmount").getAsDouble());
        }
        // An interest waiver or a cashback offered on the loan.
        if (loan.has("interestAfterWaiver")) {
            answer.addProperty("interest_after_waiver", loan.get("interestAfterWaiver").getAsDouble());
        }
        if (loan.has("cashbackOfferValue")) {
            answer.addProperty("cashbackoffervalue", loan.get("cashbackOfferValue").getAsInt());
        }
        answer.addProperty("is_pan_verified", "1".equals(text(user.getAsJsonObject("profile"), "is_pan_verified")) ? 1 : 0);
        answer.add("loan_history", history);
        return reply(OK, "Loan details", answer);
    }

    /** Emails one of the caller's loans' statement to the caller's address. */
    private StubServer.Reply emailStatement(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        long advanceId = request.getAsJsonObject("data").get("loan_advanceid").getAsLong();
        if (loanOf(user, advanceId) == null) {
            return reply(400, "This loan is not yours", null);
        }
        if (text(user, "email") == null) {
            return reply(400, "Add an email address to your profile first", null);
        }
        emails.add(new String[]{text(user, "email"), String.valueOf(advanceId)});
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "sent");
        return reply(OK, "Statement sent", answer);
    }

    /** A loan as the loan lists send it. */
    private static JsonObject loanRow(JsonObject owner, JsonObject loan) {
        String availed = text(loan, "availedOn");
        JsonObject row = new JsonObject();
        row.addProperty("uuid", text(owner, "uuid"));
        row.addProperty("loan_number", loan.get("loanNumber").getAsLong());
        row.addProperty("loan_amount", loan.get("loanAmount").getAsDouble());
        row.addProperty("loan_date", availed);
        row.addProperty("expiry_date", java.time.LocalDateTime.parse(availed.replace(' ', 'T')).plusMonths(12).toString().replace('T', ' ') + ":00");
        row.addProperty("interest_paid_upto", text(loan, "interestPaidUpto"));
        row.addProperty("loan_advanceid", loan.get("loanAdvanceId").getAsLong());
        row.addProperty("unit_code", text(loan, "unitCode"));
        row.addProperty("trans_mode", loan.get("transMode").getAsInt());
        row.addProperty("printing_name", text(loan, "printingName"));
        row.addProperty("ptype_short_name", text(loan, "pTypeSHortName"));
        boolean gold = loan.has("collateral") && loan.get("transMode").getAsInt() == 1;
        row.addProperty("renewal_eligiblity", gold && loan.has("renewable") ? "1" : "0");
        row.addProperty("topup_available", gold ? "yes" : "no");
        return row;
    }

    // ---- Quick pay without signing in: the loan by its number, a customer id, an OTP to
    // the borrower's mobile, then a token for the borrower's loans. ----

    /** The mobile number each quick-pay OTP went to, by the borrower's customer id. */
    private final Map<String, String> quickPayPending = new ConcurrentHashMap<>();

    /** The user holding the loan numbered "unit/type/number" (the unit code compared as a number), or null. */
    private JsonObject[] loanByNumber(String number) {
        String[] parts = number == null ? new String[0] : number.trim().split("/");
        if (parts.length != 3) {
            return null;
        }
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (!user.has("loans")) {
                continue;
            }
            for (JsonElement item : user.getAsJsonArray("loans")) {
                JsonObject loan = item.getAsJsonObject();
                try {
                    if (Long.parseLong(parts[0].trim()) == Long.parseLong(text(loan, "unitCode"))
                            && parts[1].trim().equalsIgnoreCase(text(loan, "pTypeSHortName"))
                            && Long.parseLong(parts[2].trim()) == loan.get("loanNumber").getAsLong()) {
                        return new JsonObject[]{user, loan};
                    }
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private JsonObject[] loanByAdvanceId(long advanceId) {
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject loan = loanOf(element.getAsJsonObject(), advanceId);
            // The loan's holder, not a user who linked its customer.
            if (loan != null && element.getAsJsonObject().has("loans")) {
                return new JsonObject[]{element.getAsJsonObject(), loan};
            }
        }
        return null;
    }

    /** The loan by its number (typed or read from its QR code), closed ones included. */
    private StubServer.Reply quickPay(JsonObject request) {
        JsonObject[] found = loanByNumber(text(request.getAsJsonObject("data"), "quickpay"));
        if (found == null) {
            return StubServer.Reply.fail(1001, "No loan matches this number");
        }
        JsonArray list = new JsonArray();
        list.add(loanRow(found[0], found[1]));
        return reply(OK, "Loan", list);
    }

    /** An OTP to the mobile of the loan's (or the customer id's) borrower; 801 when the loan is closed. */
    private StubServer.Reply quickPayOtp(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        JsonObject owner;
        String customerId = text(data, "muthoot_id");
        if (customerId != null && !customerId.trim().isEmpty()) {
            owner = holder(customerId.trim());
            if (owner == null) {
                return reply(400, "No customer has this id", null);
            }
        } else {
            long advanceId = data.has("loan_advance_id") ? data.get("loan_advance_id").getAsLong() : 0;
            JsonObject[] found = advanceId != 0 ? loanByAdvanceId(advanceId)
                    : loanByNumber(text(data, "unit_code") + "/" + text(data, "ptype_short_name") + "/" + text(data, "loan_number"));
            if (found == null) {
                return reply(400, "No loan matches these details", null);
            }
            if (found[1].has("closed")) {
                return StubServer.Reply.fail(801, "This loan is closed");
            }
            owner = found[0];
        }
        String mobile = text(owner, "mobile_number");
        sendOtp(mobile, 4);
        quickPayPending.put(text(owner, "muthoot_id"), mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("user_mobile", mobile);
        answer.addProperty("otp_status", true);
        answer.addProperty("customerid", text(owner, "muthoot_id"));
        return reply(OK, "OTP sent", answer);
    }

    /** The right OTP gives a token for the borrower's loans. */
    private StubServer.Reply quickPayVerifyOtp(JsonObject request) {
        JsonObject data = request.getAsJsonObject("data");
        String customerId = text(data, "customerid");
        String mobile = customerId == null ? null : quickPayPending.get(customerId);
        if (!checkOtp(mobile, text(data, "otp"))) {
            return reply(400, "The OTP is not valid", null);
        }
        quickPayPending.remove(customerId);
        JsonObject owner = holder(customerId);
        String token = "nbfs-" + text(owner, "uuid") + "-" + counter.incrementAndGet();
        tokens.put(token, text(owner, "uuid"));
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        return reply(OK, "Verified", answer);
    }

    /** The top-up the borrower could take on the loan: the best scheme's amount, or none. */
    private StubServer.Reply quickPayTopup(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return reply(REFUSED, "Session expired. Please sign in again", null);
        }
        JsonObject data = request.getAsJsonObject("data");
        long advanceId = data.has("loan_advance_id") ? data.get("loan_advance_id").getAsLong() : 0;
        JsonObject loan = advanceId != 0 ? loanOf(user, advanceId) : null;
        if (advanceId == 0) {
            JsonObject[] found = loanByNumber(text(data, "unit_code") + "/" + text(data, "ptype") + "/" + text(data, "loan_no"));
            loan = found != null && found[0] == user ? found[1] : null;
        }
        if (loan == null) {
            return reply(400, "This loan is not yours", null);
        }
        double best = 0;
        for (JsonElement element : topUpSettings().getAsJsonArray("schemes")) {
            best = Math.max(best, topUpLimit(loan, element.getAsJsonObject()));
        }
        JsonArray offers = new JsonArray();
        if (best > 0 && !loan.has("closed")) {
            JsonObject offer = new JsonObject();
            offer.addProperty("Topup_amount", String.format(java.util.Locale.ROOT, "%.0f", best));
            offers.add(offer);
        }
        return reply(OK, "Top-up", offers);
    }

    /** The uuid of the user holding this access token, or null. */
    public String tokenOwner(String token) {
        return token == null ? null : tokens.get(token);
    }
}
